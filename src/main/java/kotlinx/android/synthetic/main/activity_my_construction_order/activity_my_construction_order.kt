// Stands in for the kotlin-android-extensions synthetic properties of layout activity_my_construction_order.
package kotlinx.android.synthetic.main.activity_my_construction_order

/**
 * Each accessor is a plain extension property on any Activity. It compiles in every activity, but
 * it yields a view only in one whose content view holds these ids.
 */
val android.app.Activity.mco_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.gallevan.qianliyan.R.id.mco_recycler_view)
val android.app.Activity.mco_refresh_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(com.gallevan.qianliyan.R.id.mco_refresh_layout)
val android.app.Activity.mco_tab_layout: com.google.android.material.tabs.TabLayout get() = findViewById(com.gallevan.qianliyan.R.id.mco_tab_layout)
