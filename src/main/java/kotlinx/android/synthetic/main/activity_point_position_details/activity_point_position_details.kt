// Stands in for the kotlin-android-extensions synthetic views of layout activity_point_position_details.
package kotlinx.android.synthetic.main.activity_point_position_details

/**
 * The six getters share no state. Each returns whichever view carries its id at the moment of the
 * call, so a read made before setContentView finds no view.
 */
val android.app.Activity.pp_da_sr_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(com.gallevan.qianliyan.R.id.pp_da_sr_layout)
val android.app.Activity.pp_da_sr_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.gallevan.qianliyan.R.id.pp_da_sr_list)
val android.app.Activity.pp_da_tv_lx: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.pp_da_tv_lx)
val android.app.Activity.pp_da_tv_qy: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.pp_da_tv_qy)
val android.app.Activity.pp_da_tv_sj: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.pp_da_tv_sj)
val android.app.Activity.pp_da_tv_sl: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.pp_da_tv_sl)
