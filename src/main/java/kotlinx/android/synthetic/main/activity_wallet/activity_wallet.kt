// Stands in for the kotlin-android-extensions synthetic views of layout activity_wallet.
package kotlinx.android.synthetic.main.activity_wallet

/**
 * cb_agree is the screen's CheckBox. Reading isChecked through this accessor queries the live
 * view, so it reports the current tick state rather than a stored copy.
 */
val android.app.Activity.cb_agree: android.widget.CheckBox get() = findViewById(com.gallevan.qianliyan.R.id.cb_agree)
val android.app.Activity.iv_back_wallet: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.iv_back_wallet)
/**
 * iv_withdrawal is a TextView while iv_back_wallet is an ImageView. Only the declared types here
 * tell which widget each id maps to, so the methods called on each must follow those types.
 */
val android.app.Activity.iv_withdrawal: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.iv_withdrawal)
val android.app.Activity.ll_shenSu: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.ll_shenSu)
val android.app.Activity.ll_work_my_card: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.ll_work_my_card)
val android.app.Activity.ll_work_my_record: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.ll_work_my_record)
val android.app.Activity.tv_balance: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_balance)
val android.app.Activity.tv_withdrawalsAgreement: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_withdrawalsAgreement)
