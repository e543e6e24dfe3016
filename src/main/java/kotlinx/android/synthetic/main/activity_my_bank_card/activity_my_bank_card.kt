// Stands in for the kotlin-android-extensions synthetic views of layout activity_my_bank_card.
package kotlinx.android.synthetic.main.activity_my_bank_card

/**
 * There are three lookups for this layout: a SmartRefreshLayout, a RecyclerView and a TextView.
 * Each is found by id in the activity's current content view on every access.
 */
val android.app.Activity.mb_c_sr_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(com.gallevan.qianliyan.R.id.mb_c_sr_layout)
val android.app.Activity.tmb_c_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.gallevan.qianliyan.R.id.tmb_c_recycler_view)
val android.app.Activity.txt_addBank_card: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.txt_addBank_card)
