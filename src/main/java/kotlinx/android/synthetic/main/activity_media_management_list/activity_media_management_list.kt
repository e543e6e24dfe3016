// Stands in for the kotlin-android-extensions synthetic views of layout activity_media_management_list.
package kotlinx.android.synthetic.main.activity_media_management_list

/**
 * Each accessor in this file calls findViewById again on every read and keeps nothing. It
 * therefore searches whatever content view the activity holds at that moment, and before
 * setContentView it has no tree to search.
 */
val android.app.Activity.mm_list_et: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.mm_list_et)
val android.app.Activity.mm_list_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.gallevan.qianliyan.R.id.mm_list_recycler_view)
val android.app.Activity.mm_list_search: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.mm_list_search)
val android.app.Activity.mm_list_sr_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(com.gallevan.qianliyan.R.id.mm_list_sr_layout)
