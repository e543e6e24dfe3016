// Stands in for the kotlin-android-extensions synthetic properties of layout activity_construction_order_upload.
package kotlinx.android.synthetic.main.activity_construction_order_upload

/**
 * The same names ev_build_num, iv_takePhoto, iv_takePhoto2, iv_wallVideo, tv_locationName and
 * tv_locationTime also exist in the activity_construction_upload_view package with the same ids,
 * so which package is imported decides only which getter is used, not which view is found.
 */
val android.app.Activity.ev_build_num: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.ev_build_num)
val android.app.Activity.iv_takePhoto: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.iv_takePhoto)
val android.app.Activity.iv_takePhoto2: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.iv_takePhoto2)
val android.app.Activity.iv_wallVideo: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.iv_wallVideo)
/**
 * keyboardParent_3 and the ll_ getters are typed LinearLayout; if the layout declares another
 * class for these ids, the cast fails when the property is read.
 */
val android.app.Activity.keyboardParent_3: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.keyboardParent_3)
val android.app.Activity.ll_addVideo: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.ll_addVideo)
val android.app.Activity.ll_case_photo_one: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.ll_case_photo_one)
val android.app.Activity.ll_case_photo_two: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.ll_case_photo_two)
val android.app.Activity.tv_latitudelocation: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_latitudelocation)
val android.app.Activity.tv_locationName: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_locationName)
val android.app.Activity.tv_locationTime: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_locationTime)
/**
 * Each getter reads the activity's current content, so a read before setContentView finds nothing
 * and fails the non-null check.
 */
val android.app.Activity.tv_lontitudelocation: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_lontitudelocation)
val android.app.Activity.tv_sure: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_sure)
