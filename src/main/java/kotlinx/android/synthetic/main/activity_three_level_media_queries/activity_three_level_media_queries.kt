// Stands in for the kotlinx.android.synthetic properties of layout activity_three_level_media_queries that ThreeLevelMediaQueriesActivity uses.
package kotlinx.android.synthetic.main.activity_three_level_media_queries

import com.gallevan.qianliyan.R

/**
 * There are eight accessors for this screen, all through the imported R. Each declares a non-null
 * widget type, so callers use the result as present without a null check.
 */
val android.app.Activity.tl_mq_dq_tv: android.widget.TextView get() = findViewById(R.id.tl_mq_dq_tv)
val android.app.Activity.tl_mq_et: android.widget.EditText get() = findViewById(R.id.tl_mq_et)
/**
 * tl_mq_img_zd is the only ImageView here. The rest are text widgets, the list and the refresh
 * layout, and each is looked up again on every access.
 */
val android.app.Activity.tl_mq_img_zd: android.widget.ImageView get() = findViewById(R.id.tl_mq_img_zd)
val android.app.Activity.tl_mq_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.tl_mq_recycler_view)
val android.app.Activity.tl_mq_sl_tv: android.widget.TextView get() = findViewById(R.id.tl_mq_sl_tv)
val android.app.Activity.tl_mq_sr_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.tl_mq_sr_layout)
val android.app.Activity.tl_mq_sx: android.widget.TextView get() = findViewById(R.id.tl_mq_sx)
val android.app.Activity.tl_mq_tv_search: android.widget.TextView get() = findViewById(R.id.tl_mq_tv_search)
