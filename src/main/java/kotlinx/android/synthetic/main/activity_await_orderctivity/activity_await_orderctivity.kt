// Stands in for the kotlin-android-extensions synthetic properties of layout activity_await_orderctivity.
package kotlinx.android.synthetic.main.activity_await_orderctivity

/**
 * Each access runs a fresh findViewById over the activity's views, nothing cached; a missing id
 * fails at the read because the non-null type is checked.
 */
val android.app.Activity.await_order_et: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.await_order_et)
val android.app.Activity.await_order_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.gallevan.qianliyan.R.id.await_order_recycler_view)
val android.app.Activity.await_order_refresh_layout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(com.gallevan.qianliyan.R.id.await_order_refresh_layout)
/**
 * Declared TextView, unlike await_order_et, so edit-specific calls on it need a cast.
 */
val android.app.Activity.await_order_tv_search: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.await_order_tv_search)
