/*
 * Runs a watermark camera screen: a live camera preview sits under an overlay showing the point
 * code, type name, logo, coordinates, time, address and a map of the current position. Pressing
 * the shutter decodes and rotates the JPEG, swaps the preview for the still image, then captures
 * the whole overlay layout as one bitmap, saves it and opens ImageJcPlayerActivity with the saved
 * path and file name before finishing. One location fix fills the overlay, places a map marker,
 * starts a reverse-geocode lookup and swaps the live map for a screenshot of it. The lifecycle
 * methods forward to the MapView, start and stop the camera preview, and enable or disable the
 * orientation detector, which initData must have created before onResume runs.
 */
package com.gallevan.xh.lib_basic.act

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.geocoder.RegeocodeAddress
import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.R
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.getDateJcString
import com.gallevan.xh.lib_basic.utils.BaiduLocateUtils
import com.gallevan.xh.lib_basic.utils.CameraUtils
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.lib_basic.utils.ImageUtils
import com.gallevan.xh.lib_basic.utils.MyOrientationDetector
import com.gallevan.xh.lib_basic.utils.Utils
import com.gallevan.xh.lib_basic.view.CameraSurfaceView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.internal.CancelAdapt

class MonitorCameraActivity : AppCompatActivity(),CancelAdapt {
    /**
     * AMap instance taken from the layout's MapView in initView; the location callback uses it to
     * add the marker, move the camera and take the screenshot.
     */
    private var mBaiduMap: AMap? = null
    /**
     * Rotation in degrees applied to each captured JPEG, recomputed whenever the camera is
     * switched because the front and back cameras can need different values.
     */
    var mOrientation = 0
    /**
     * Created in initData and non-null from then on; onResume, onPause and the shutter handler
     * dereference it with !!.
     */
    var mMyOrientationDetector: MyOrientationDetector? = null



    /**
     * The MapView must receive onCreate with the saved state before initData, because the location
     * callback draws on the map.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        setContentView(R.layout.activity_monitor_camera)
        initView()
        findViewById<com.amap.api.maps.MapView>(R.id.monitor_camera_map_view).onCreate(savedInstanceState)
        initData()
    }



    private fun initView() {
        mBaiduMap = findViewById<com.amap.api.maps.MapView>(R.id.monitor_camera_map_view).map
        mBaiduMap!!.apply {
            uiSettings.isZoomControlsEnabled = false //隐藏缩放控件
            uiSettings.isScaleControlsEnabled = false //隐藏比例尺
            moveCamera(CameraUpdateFactory.zoomTo(15f))
            // 设置地图类型
            mapType = AMap.MAP_TYPE_NORMAL
        }
        // Computed once for the camera active at start; the switch handler below refreshes it.
        mOrientation = CameraUtils.calculateCameraPreviewOrientation(this)
        findViewById<ImageView>(R.id.monitor_camera_button).setOnClickListener {
            // Stops orientation changes while the capture runs; only the failure branch re-enables
            // it, since success ends with finish().
            mMyOrientationDetector!!.disable()
            val loadingPopup = XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("水印生成中")
                .show()
            CameraUtils.takePicture(
                Camera.ShutterCallback { }, null,
                Camera.PictureCallback { jpgData, camera ->
                    CameraUtils.startPreview()
                    val bitmap =
                        BitmapFactory.decodeByteArray(jpgData, 0, jpgData.size)
                    if (bitmap != null) {
                        Log.i("TAG", "initView: $mOrientation")
                        // Decoded JPEG data comes in sensor orientation, so it is rotated by
                        // mOrientation to match what the preview showed.
                        val bitmap1 = ImageUtils.getRotatedBitmap(
                            bitmap,
                            mOrientation
                        )
                        // Hiding the preview and showing the still makes the captured layout
                        // contain the photo rather than a blank surface.
                        findViewById<CameraSurfaceView>(R.id.monitor_camera_record_video).visibility   =
                            View.GONE
                        findViewById<ImageView>(R.id.monitor_camera_record_img).visibility =
                            View.VISIBLE
                        findViewById<ImageView>(R.id.monitor_camera_record_img).setImageBitmap(
                            bitmap1
                        )
                        // Filled in by the coroutine and read only after saving, inside the final
                        // Main block.
                        var path = ""
                        val fileName =  "${getDateJcString()}.jpg"
                        // Three delays total four seconds: the first gives the new still image
                        // time to be drawn before the layout is captured, then the bitmap is saved
                        // off the main thread and the next screen is opened on Main.
                        lifecycleScope.launch(context = Dispatchers.IO) {
                            delay(1000)
                            val cl =
                                findViewById<ConstraintLayout>(R.id.monitor_camera_view)
                            // View drawing must run on the main thread, hence the switch back to
                            // Main for the capture only.
                            val bitmap = withContext(Dispatchers.Main) { captureView(cl) } //先截图 再存本地

                            delay(2000)
                            val imageProcessingUtils = ImageProcessingUtils()
                            path = imageProcessingUtils.saveBitmapFile(
                                this@MonitorCameraActivity,
                                bitmap, fileName
                            )

                            delay(1000)
                            withContext(Dispatchers.Main) {
                                loadingPopup.dismiss()
                                startActivity(Intent(
                                    this@MonitorCameraActivity,
                                    ImageJcPlayerActivity::class.java
                                ).apply {
                                    putExtra("imgFile", path)
                                    putExtra("imgName", fileName)
                                })
                                // Closing this screen means the orientation detector and preview
                                // are never resumed here after a successful save.
                                finish()
                            }
                        }
                    } else {
                        // A null bitmap means the JPEG bytes could not be decoded; the user is
                        // asked to shoot again with orientation tracking restored.
                        loadingPopup.dismiss()
                        mMyOrientationDetector?.enable()
                        Toaster.show("拍照失败重新拍照")
                    }
                }
            )
        }
        findViewById<LinearLayout>(R.id.monitor_camera_qx_ll).setOnClickListener {
            this.finish()
        }
        findViewById<LinearLayout>(R.id.monitor_camera_qh_ll).setOnClickListener {
            val id = CameraUtils.getCameraID()
            // Camera IDs are treated as 0 and 1, so 1 - id toggles them: id 0 switches to 1 and id
            // 1 back to 0, reusing the same preview surface holder.
            CameraUtils.switchCamera(1 - id,findViewById<CameraSurfaceView>(R.id.monitor_camera_record_video).holder)
            mOrientation = CameraUtils.calculateCameraPreviewOrientation(this)
        }


    }



    /**
     * Renders the view at its current size into a new ARGB_8888 bitmap, so the view must already
     * be laid out; a zero width or height makes Bitmap.createBitmap throw.
     */
    fun captureView(view: View): Bitmap {
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        view.draw(c)
        return b
    }

    private fun initData() {
        //初始数据
        val pointCode = intent.getStringExtra("pointCode")
        val monitorTypeName = intent.getStringExtra("monitorTypeName")
        val monitorLogo = intent.getStringExtra("monitorLogo")

        // The text is built even when the extra is missing, in which case Kotlin string templates
        // insert "null".
        findViewById<TextView>(R.id.monitor_camera_tv_sk_mx).text = "上   刊   明   细:$pointCode"
        findViewById<TextView>(R.id.monitor_camera_tv_hm_lx).text = monitorTypeName ?:""

        // Only an empty-string extra skips the loader; a missing extra passes this check and
        // reaches the loader as an empty string.
        if(monitorLogo!=""){
            ToolImageLoader.loadImageRoundeds(
                this@MonitorCameraActivity,
                monitorLogo ?: "",
                findViewById(R.id.monitor_camera_logo)
            )
        }

        // Maps device rotation to a requested orientation. Example: at 90 while the activity is
        // portrait it forces landscape; back at 0 or 180 while landscape it releases the lock with
        // UNSPECIFIED. Other readings leave the orientation unchanged.
        mMyOrientationDetector =
            MyOrientationDetector(this) { orientation: Int ->
                val orientation1 = Utils.isLandscapeOrientation(this)
                when (orientation) {
                    0 -> if (orientation1) {
                        requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                    }
                    90, 270 -> if (!orientation1) {
                        requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
                    }
                    180 -> if (orientation1) {
                        requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                    }
                }
            }


        // On the location result the overlay text, marker, camera position, address and map
        // snapshot are all updated.
        BaiduLocateUtils().startOne(BaseApp.app) { location: AMapLocation ->
            val date = Date(System.currentTimeMillis())
            // Pattern gives date, full weekday name and 24-hour time separated by double spaces,
            // formatted in the default locale.
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd  EEEE  HH:mm:ss")
            findViewById<TextView>(R.id.monitor_camera_tv_jwd).text =
                "经   度   纬   度:"+location.latitude+"°N,"+location.longitude+"°E"
            findViewById<TextView>(R.id.monitor_camera_tv_sj).text =
                simpleDateFormat.format(date)

            mBaiduMap!!.addMarker(
                MarkerOptions()
                    .icon(
                        com.amap.api.maps.model.BitmapDescriptorFactory
                            .fromResource(R.mipmap.qly_jc_dt_img)
                    )
                    .position(com.amap.api.maps.model.LatLng(
                        location.latitude,
                        location.longitude
                    ))
                    .draggable(true))

            mBaiduMap!!.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    com.amap.api.maps.model.CameraPosition(
                        com.amap.api.maps.model.LatLng(
                            location.latitude,
                            location.longitude
                        ), 15f, 0f, 0f)))

            // Reverse geocoding runs separately; if it yields no address, the address carried by
            // the location fix is shown instead.
            BaiduLocateUtils().startSearch(BaseApp.app, location.latitude, location.longitude) { address: RegeocodeAddress? ->
                if(address != null){
                    findViewById<TextView>(R.id.monitor_camera_tv_dw).text ="当   前   地   点:"+ address.formatAddress
                }else{
                    findViewById<TextView>(R.id.monitor_camera_tv_dw).text ="当   前   地   点:"+ location.address
                }
            }



            // A non-zero status swaps the live MapView for a rounded static image of it, so the
            // overlay capture later gets a plain image of the map.
            mBaiduMap!!.getMapScreenShot(object : AMap.OnMapScreenShotListener{
                override fun onMapScreenShot(bitmap: Bitmap) {

                }

                @SuppressLint("SuspiciousIndentation")
                override fun onMapScreenShot(mapBitmap: Bitmap, status: Int) {
                    // 截图成功后用静态图片替换地图
                    if (status != 0) {
                        findViewById<ImageView>(R.id.monitor_camera_map_img).visibility = View.VISIBLE
                        findViewById<com.amap.api.maps.MapView>(R.id.monitor_camera_map_view).visibility = View.GONE
                        ToolImageLoader.loadImageRoundedCorners(
                            this@MonitorCameraActivity,
                            mapBitmap, findViewById<ImageView>(R.id.monitor_camera_map_img)
                        )
                    }
                }
            })
        }


    }
    override fun onResume() {
        super.onResume()
        findViewById<com.amap.api.maps.MapView>(R.id.monitor_camera_map_view).onResume()
        CameraUtils.startPreview()
        // Needs initData to have run in onCreate, since the detector is dereferenced with !!.
        mMyOrientationDetector!!.enable()
    }


    override fun onPause() {
        super.onPause()
        findViewById<com.amap.api.maps.MapView>(R.id.monitor_camera_map_view).onPause()
        // Pairs with startPreview in onResume so the camera preview is not kept running while the
        // screen is paused.
        CameraUtils.stopPreview()
        mMyOrientationDetector!!.disable()
    }


    override fun onDestroy() {
        super.onDestroy()
        findViewById<com.amap.api.maps.MapView>(R.id.monitor_camera_map_view).onDestroy()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView needs the outgoing state bundle so its own onCreate can restore from it.
        findViewById<com.amap.api.maps.MapView>(R.id.monitor_camera_map_view).onSaveInstanceState(outState)
    }

}
