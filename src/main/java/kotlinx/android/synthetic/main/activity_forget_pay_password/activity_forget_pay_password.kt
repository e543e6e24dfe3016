// Stands in for the kotlin-android-extensions synthetic views of layout activity_forget_pay_password.
package kotlinx.android.synthetic.main.activity_forget_pay_password

val android.app.Activity.fp_pa_tv_1: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.fp_pa_tv_1)
/**
 * fp_pa_tv_2, fp_pa_tv_4 and fp_pa_tv_5 are declared EditText and the other fp_pa_tv getters
 * TextView, so a change to these ids' view classes in the layout must be mirrored here or the read
 * throws ClassCastException.
 */
val android.app.Activity.fp_pa_tv_2: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.fp_pa_tv_2)
val android.app.Activity.fp_pa_tv_3: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.fp_pa_tv_3)
val android.app.Activity.fp_pa_tv_4: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.fp_pa_tv_4)
val android.app.Activity.fp_pa_tv_5: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.fp_pa_tv_5)
val android.app.Activity.fp_pa_tv_6: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.fp_pa_tv_6)
/**
 * Looked up on every read like the rest; not cached.
 */
val android.app.Activity.iv_back_1: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.iv_back_1)
