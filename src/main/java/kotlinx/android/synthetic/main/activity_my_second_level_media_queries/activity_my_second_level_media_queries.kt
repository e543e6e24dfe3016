// Stands in for the kotlinx.android.synthetic properties of layout activity_my_second_level_media_queries that MySecondLevelMediaQueriesActivity uses.
package kotlinx.android.synthetic.main.activity_my_second_level_media_queries

import com.gallevan.qianliyan.R

/**
 * There are nine accessors here, all using the imported R. findViewById searches the whole content
 * view tree, so the two RecyclerViews and the NestedScrollView are found however deeply they sit.
 */
val android.app.Activity.my_sl_media_dq_tv: android.widget.TextView get() = findViewById(R.id.my_sl_media_dq_tv)
val android.app.Activity.my_sl_media_nsl_view: androidx.core.widget.NestedScrollView get() = findViewById(R.id.my_sl_media_nsl_view)
val android.app.Activity.my_sl_media_quer_et: android.widget.EditText get() = findViewById(R.id.my_sl_media_quer_et)
/**
 * my_sl_media_quer_hq_bnt and my_sl_media_quer_hq_top are both RecyclerViews. Swapping one for the
 * other still compiles and only shows up at run time, as data in the wrong list.
 */
val android.app.Activity.my_sl_media_quer_hq_bnt: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.my_sl_media_quer_hq_bnt)
val android.app.Activity.my_sl_media_quer_hq_top: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.my_sl_media_quer_hq_top)
val android.app.Activity.my_sl_media_quer_sx: android.widget.TextView get() = findViewById(R.id.my_sl_media_quer_sx)
val android.app.Activity.my_sl_media_quer_tv_search: android.widget.TextView get() = findViewById(R.id.my_sl_media_quer_tv_search)
val android.app.Activity.my_sl_media_sl_tv: android.widget.TextView get() = findViewById(R.id.my_sl_media_sl_tv)
val android.app.Activity.my_sl_mq_sr_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.my_sl_mq_sr_layout)
