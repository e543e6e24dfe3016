// Stands in for the kotlin-android-extensions synthetic views of layout activity_trading_record_list.
package kotlinx.android.synthetic.main.activity_trading_record_list

val android.app.Activity.tr_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.gallevan.qianliyan.R.id.tr_recycler_view)
val android.app.Activity.tr_sr_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(com.gallevan.qianliyan.R.id.tr_sr_layout)
