// Stands in for the kotlin-android-extensions synthetic properties of layout activity_monitor_personal_information.
package kotlinx.android.synthetic.main.activity_monitor_personal_information

/**
 * The widget types differ from one id to the next: jc_ws_1 and jc_ws_3 are EditText, and the
 * others are TextView, ImageView or LinearLayout. Code reading text must use the accessor whose
 * declared type fits.
 */
val android.app.Activity.jc_ws_1: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.jc_ws_1)
val android.app.Activity.jc_ws_10: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.jc_ws_10)
val android.app.Activity.jc_ws_2: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.jc_ws_2)
val android.app.Activity.jc_ws_3: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.jc_ws_3)
val android.app.Activity.jc_ws_4: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.jc_ws_4)
/**
 * These container and image accessors search the view tree on each read, like the rest. Code that
 * touches one of them many times can hold the result in a local instead.
 */
val android.app.Activity.jc_ws_6: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.jc_ws_6)
val android.app.Activity.jc_ws_7: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.jc_ws_7)
val android.app.Activity.jc_ws_8: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.jc_ws_8)
val android.app.Activity.jc_ws_9: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.jc_ws_9)
