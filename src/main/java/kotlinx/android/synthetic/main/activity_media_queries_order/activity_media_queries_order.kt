// Stands in for the kotlinx.android.synthetic properties of layout activity_media_queries_order that MediaQueriesOrderActivity uses.
package kotlinx.android.synthetic.main.activity_media_queries_order

import com.gallevan.qianliyan.R

/**
 * The ids come from the app module's R through the import. The generic findViewById casts its
 * result to the declared widget type, so if the layout puts another view class under one of these
 * ids, reading the accessor fails with a ClassCastException.
 */
val android.app.Activity.media_one_et_df: android.widget.EditText get() = findViewById(R.id.media_one_et_df)
val android.app.Activity.media_one_tv_search_df: android.widget.TextView get() = findViewById(R.id.media_one_tv_search_df)
val android.app.Activity.mqo_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mqo_list)
val android.app.Activity.mqo_sr_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.mqo_sr_layout)
val android.app.Activity.mqo_tab_layout: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.mqo_tab_layout)
