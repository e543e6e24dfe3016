// Stands in for the kotlin-android-extensions synthetic properties of layout order_list_fmt_layout.
package kotlinx.android.synthetic.main.order_list_fmt_layout

/**
 * There are six LinearLayout accessors, each found in the fragment's view through requireView. A
 * listener set on a returned layout stays with that view object, so after the fragment's view is
 * recreated the accessor must be read again and the listener set again.
 */
val androidx.fragment.app.Fragment.ll_adv_order: android.widget.LinearLayout get() = requireView().findViewById(com.gallevan.qianliyan.R.id.ll_adv_order)
val androidx.fragment.app.Fragment.ll_construction_order: android.widget.LinearLayout get() = requireView().findViewById(com.gallevan.qianliyan.R.id.ll_construction_order)
val androidx.fragment.app.Fragment.ll_media_order: android.widget.LinearLayout get() = requireView().findViewById(com.gallevan.qianliyan.R.id.ll_media_order)
val androidx.fragment.app.Fragment.ll_media_query_order: android.widget.LinearLayout get() = requireView().findViewById(com.gallevan.qianliyan.R.id.ll_media_query_order)
val androidx.fragment.app.Fragment.ll_monitor_order: android.widget.LinearLayout get() = requireView().findViewById(com.gallevan.qianliyan.R.id.ll_monitor_order)
val androidx.fragment.app.Fragment.ll_point_position_list: android.widget.LinearLayout get() = requireView().findViewById(com.gallevan.qianliyan.R.id.ll_point_position_list)
