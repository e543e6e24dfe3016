// Stands in for the kotlin-android-extensions synthetic properties of layout my_monitor_order_fragment_layout.
package kotlinx.android.synthetic.main.my_monitor_order_fragment_layout

/**
 * There are five lookups here, each through requireView. They work from onViewCreated onward,
 * because by then the fragment's view exists, but not from onCreate.
 */
val androidx.fragment.app.Fragment.my_monitor_order_all: android.widget.TextView get() = requireView().findViewById(com.gallevan.qianliyan.R.id.my_monitor_order_all)
/**
 * my_monitor_order_et is the only EditText. my_monitor_order_all and the search entry are
 * TextViews, so text set on them is display text, not editable input.
 */
val androidx.fragment.app.Fragment.my_monitor_order_et: android.widget.EditText get() = requireView().findViewById(com.gallevan.qianliyan.R.id.my_monitor_order_et)
val androidx.fragment.app.Fragment.my_monitor_order_recycler_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(com.gallevan.qianliyan.R.id.my_monitor_order_recycler_view)
val androidx.fragment.app.Fragment.my_monitor_order_refresh_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = requireView().findViewById(com.gallevan.qianliyan.R.id.my_monitor_order_refresh_layout)
val androidx.fragment.app.Fragment.my_monitor_order_tv_search: android.widget.TextView get() = requireView().findViewById(com.gallevan.qianliyan.R.id.my_monitor_order_tv_search)
