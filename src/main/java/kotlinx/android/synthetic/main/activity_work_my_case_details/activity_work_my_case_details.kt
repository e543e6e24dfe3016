// Stands in for the kotlin-android-extensions synthetic properties of layout activity_work_my_case_details.
package kotlinx.android.synthetic.main.activity_work_my_case_details

/**
 * There are fourteen accessors here. bmapView returns an AMap TextureMapView and bmapView_rl
 * returns the MapRelativelayout type from lib_basic; both are found in the activity's tree in the
 * same way as the plain widgets.
 */
val android.app.Activity.bmapView: com.amap.api.maps.TextureMapView get() = findViewById(com.gallevan.qianliyan.R.id.bmapView)
val android.app.Activity.bmapView_rl: com.gallevan.xh.lib_basic.view.MapRelativelayout get() = findViewById(com.gallevan.qianliyan.R.id.bmapView_rl)
val android.app.Activity.ev_work_seek: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.ev_work_seek)
val android.app.Activity.lv_wallOrder: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.gallevan.qianliyan.R.id.lv_wallOrder)
/**
 * myListView__sr_layout keeps its double underscore. The property name has to match the id in R
 * exactly.
 */
val android.app.Activity.myListView__sr_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(com.gallevan.qianliyan.R.id.myListView__sr_layout)
val android.app.Activity.scroll_view: androidx.core.widget.NestedScrollView get() = findViewById(com.gallevan.qianliyan.R.id.scroll_view)
/**
 * The TextViews from tv_caseOrder through tv_work_seek are each looked up again on every read.
 * Setting text through them repeatedly repeats the search of the view tree each time.
 */
val android.app.Activity.tv_caseOrder: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_caseOrder)
val android.app.Activity.tv_companyName: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_companyName)
val android.app.Activity.tv_conmpanyInfo: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_conmpanyInfo)
val android.app.Activity.tv_delivery_time: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_delivery_time)
val android.app.Activity.tv_money: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_money)
val android.app.Activity.tv_state: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_state)
val android.app.Activity.tv_time: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_time)
val android.app.Activity.tv_work_seek: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_work_seek)
