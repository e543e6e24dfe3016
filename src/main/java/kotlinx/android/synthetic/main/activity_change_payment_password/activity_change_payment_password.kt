// Stands in for the kotlin-android-extensions synthetic views of layout activity_change_payment_password.
package kotlinx.android.synthetic.main.activity_change_payment_password

/**
 * Each getter looks the view up again on every read; nothing is cached.
 */
val android.app.Activity.cp_pa_back: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.cp_pa_back)
/**
 * cp_pa_tv_1, cp_pa_tv_4 and cp_pa_tv_5 are declared EditText and the other tv-named ones
 * TextView, so the declared type, not the name, tells which ones accept input.
 */
val android.app.Activity.cp_pa_tv_1: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.cp_pa_tv_1)
val android.app.Activity.cp_pa_tv_4: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.cp_pa_tv_4)
val android.app.Activity.cp_pa_tv_5: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.cp_pa_tv_5)
val android.app.Activity.cp_pa_tv_6: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.cp_pa_tv_6)
val android.app.Activity.cp_pa_tv_title: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.cp_pa_tv_title)
