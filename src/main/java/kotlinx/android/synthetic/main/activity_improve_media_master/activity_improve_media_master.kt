// Stands in for the kotlin-android-extensions synthetic views of layout activity_improve_media_master.
package kotlinx.android.synthetic.main.activity_improve_media_master

/**
 * new_wc_img_1 and new_wc_img_2 are ImageView and the new_wc_ll getters LinearLayout; a different
 * view class in the layout makes the read throw ClassCastException.
 */
val android.app.Activity.new_wc_img_1: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.new_wc_img_1)
val android.app.Activity.new_wc_img_2: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.new_wc_img_2)
val android.app.Activity.new_wc_ll_1: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.new_wc_ll_1)
val android.app.Activity.new_wc_ll_2: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.new_wc_ll_2)
/**
 * The six new_wc_mm_et getters are EditText, one id each; reading all six performs six separate
 * hierarchy searches every time, as nothing is cached.
 */
val android.app.Activity.new_wc_mm_et_1: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.new_wc_mm_et_1)
val android.app.Activity.new_wc_mm_et_2: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.new_wc_mm_et_2)
val android.app.Activity.new_wc_mm_et_3: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.new_wc_mm_et_3)
val android.app.Activity.new_wc_mm_et_4: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.new_wc_mm_et_4)
val android.app.Activity.new_wc_mm_et_5: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.new_wc_mm_et_5)
val android.app.Activity.new_wc_mm_et_6: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.new_wc_mm_et_6)
/**
 * Declared TextView; like the rest, it needs the layout set first or the non-null check fails on
 * read.
 */
val android.app.Activity.new_wc_tv_tj: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.new_wc_tv_tj)
