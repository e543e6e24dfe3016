// Stands in for the kotlin-android-extensions synthetic properties of layout activity_construction_order.
package kotlinx.android.synthetic.main.activity_construction_order

val android.app.Activity.construction_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.gallevan.qianliyan.R.id.construction_recycler_view)
val android.app.Activity.construction_refresh_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(com.gallevan.qianliyan.R.id.construction_refresh_layout)
