// Stands in for the kotlin-android-extensions synthetic views of layout activity_feed_back.
package kotlinx.android.synthetic.main.activity_feed_back

/**
 * cm_na_tv_2 is declared EditText while cm_na_tv_5 is TextView; every getter repeats findViewById
 * on each read and fails on a missing id through the non-null check.
 */
val android.app.Activity.cm_na_tv_2: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.cm_na_tv_2)
val android.app.Activity.cm_na_tv_5: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.cm_na_tv_5)
val android.app.Activity.fba_back: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.fba_back)
val android.app.Activity.fba_tv_title: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.fba_tv_title)
