// Stands in for the kotlin-android-extensions synthetic properties of layout activity_construction_upload_view.
package kotlinx.android.synthetic.main.activity_construction_upload_view

/**
 * These getters repeat the same-named ones in activity_construction_order_upload and find the same
 * ids, so either package's getter reaches the same view.
 */
val android.app.Activity.ev_build_num: android.widget.EditText get() = findViewById(com.gallevan.qianliyan.R.id.ev_build_num)
val android.app.Activity.iv_takePhoto: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.iv_takePhoto)
val android.app.Activity.iv_takePhoto2: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.iv_takePhoto2)
val android.app.Activity.iv_wallVideo: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.iv_wallVideo)
/**
 * tv_latitude and tv_location have no counterpart in the other package, which has
 * tv_latitudelocation and tv_lontitudelocation instead.
 */
val android.app.Activity.tv_latitude: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_latitude)
val android.app.Activity.tv_location: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_location)
val android.app.Activity.tv_locationName: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_locationName)
val android.app.Activity.tv_locationTime: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.tv_locationTime)
