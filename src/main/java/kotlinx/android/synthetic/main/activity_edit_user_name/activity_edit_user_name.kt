// Stands in for the kotlin-android-extensions synthetic views of layout activity_edit_user_name.
package kotlinx.android.synthetic.main.activity_edit_user_name

val android.app.Activity.eun_act_te_1: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.eun_act_te_1)
val android.app.Activity.eun_act_tv_1: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.eun_act_tv_1)
