// Stands in for the kotlin-android-extensions synthetic views of layout activity_advertise_case_list.
package kotlinx.android.synthetic.main.activity_advertise_case_list

val android.app.Activity.al_c_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.gallevan.qianliyan.R.id.al_c_recycler_view)
val android.app.Activity.al_c_refresh_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(com.gallevan.qianliyan.R.id.al_c_refresh_layout)
