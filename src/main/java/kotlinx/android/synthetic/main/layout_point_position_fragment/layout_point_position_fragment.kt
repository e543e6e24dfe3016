// Stands in for the kotlin-android-extensions synthetic views of layout layout_point_position_fragment.
package kotlinx.android.synthetic.main.layout_point_position_fragment

/**
 * These accessors take an Activity receiver. They search the hosting activity's content view
 * rather than a fragment's own view, and find the ids only where that hierarchy contains them.
 */
val android.app.Activity.ppf_img_zd: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.ppf_img_zd)
val android.app.Activity.ppf_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.gallevan.qianliyan.R.id.ppf_recycler_view)
val android.app.Activity.ppf_sr_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(com.gallevan.qianliyan.R.id.ppf_sr_layout)
