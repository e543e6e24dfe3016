// Stands in for the kotlin-android-extensions synthetic views of layout activity_my_sign_in.
package kotlinx.android.synthetic.main.activity_my_sign_in

/**
 * Property names and R ids must match the layout's ids exactly, and alendar_tv is used as it
 * stands. Renaming an id in the layout without changing it here stops this file from compiling.
 */
val android.app.Activity.alendar_tv: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.alendar_tv)
val android.app.Activity.calendar_head_view: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.calendar_head_view)
val android.app.Activity.calendar_scpz_img: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.calendar_scpz_img)
val android.app.Activity.calendar_scsp_img: android.widget.ImageView get() = findViewById(com.gallevan.qianliyan.R.id.calendar_scsp_img)
val android.app.Activity.calendar_tv_adds: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.calendar_tv_adds)
val android.app.Activity.calendar_tv_calendar: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.calendar_tv_calendar)
val android.app.Activity.calendar_tv_record_list: android.widget.TextView get() = findViewById(com.gallevan.qianliyan.R.id.calendar_tv_record_list)
/**
 * The two upload containers are LinearLayouts and the three images above are ImageViews. Every
 * read goes back to the activity's tree, so after setContentView replaces the layout these
 * accessors return the new views, while references kept from earlier do not change.
 */
val android.app.Activity.my_si_upload_ll_1: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.my_si_upload_ll_1)
val android.app.Activity.my_si_upload_ll_2: android.widget.LinearLayout get() = findViewById(com.gallevan.qianliyan.R.id.my_si_upload_ll_2)
