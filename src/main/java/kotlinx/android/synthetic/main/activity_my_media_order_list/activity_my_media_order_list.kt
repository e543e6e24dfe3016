// Stands in for the kotlinx.android.synthetic properties of layout activity_my_media_order_list that MyMediaOrderListActivity uses.
package kotlinx.android.synthetic.main.activity_my_media_order_list

import com.gallevan.qianliyan.R

val android.app.Activity.mm_ol_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mm_ol_recycler_view)
val android.app.Activity.mm_ol_refresh_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.mm_ol_refresh_layout)
