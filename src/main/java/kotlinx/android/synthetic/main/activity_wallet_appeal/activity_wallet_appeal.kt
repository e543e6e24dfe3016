// Stands in for the kotlin-android-extensions synthetic views of layout activity_wallet_appeal.
package kotlinx.android.synthetic.main.activity_wallet_appeal

val android.app.Activity.et_order_number: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.et_order_number)
val android.app.Activity.et_reason: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.et_reason)
val android.app.Activity.tv_submit: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_submit)
