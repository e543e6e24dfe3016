/*
 * Asks for runtime permissions and reports the outcome over the default EventBus instead of
 * returning an activity result. The int extra "permissions" picks a branch. The branch makes one
 * of three panels visible and requests a fixed permission set through RxPermissions. It then posts
 * a grant or deny event and finishes the activity either way. Subscribers therefore learn the
 * outcome only by listening for the matching event: a String in cases 1–8 and a MessageEventData
 * in case 9. The isPermissions flag is shared across the branches and limits the grant event to
 * one post in every case except 4 and 5.
 */
package com.gallevan.xh.lib_basic.act

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.ACCESS_WIFI_STATE
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.view.View
import android.widget.LinearLayout
import com.gallevan.xh.lib_basic.R
import com.gallevan.xh.lib_basic.base.BaseActivity
import com.gallevan.xh.lib_basic.data.MessageEventData
import com.gallevan.xh.lib_basic.rxpermissions3.RxPermissions
import org.greenrobot.eventbus.EventBus

// Events posted per "permissions" extra:
// 1 【 myPermissions 】 / 【 myPermissionsDw 】
// 2 【 permissionsXj 】 / 【 permissionsXjNo 】
// 3 【 myPermissions3 】 / 【 myPermissions4 】
// 4 【 mtzOK 】 / 【 mtzNo 】
// 5 【 jcfOK 】 / 【 jcfNo 】
// 6-8 【 myPermissions6/7/8 】 / 【 myPermissionsNo6 】
// 9 【 cameraOk 】 / 【 cameraNo 】
class MyPermissionsActivity :BaseActivity(R.layout.activity_my_permissions) {
    /**
     * Set to true right after a grant event is posted. Cases 1–3 and 6–9 check it, so a second
     * grant callback on the same instance posts nothing and only calls finish() again. Denial
     * events never read it.
     */
    private var isPermissions:Boolean = false

    override fun initView() {
    }

    override fun initData() {
        // A missing extra falls back to case 1, the widest request. Any value outside 1–9 matches
        // no branch, so no panel is shown, nothing is requested, no event is posted and the
        // activity does not finish itself.
        when(intent.getIntExtra("permissions",1)){
            1->{
                findViewById<LinearLayout>(R.id.my_permissions_1).visibility = View.VISIBLE
                // The callback gets one Boolean for the whole group of seven permissions, so the
                // flow has a single grant path and a single deny path rather than one per
                // permission.
                RxPermissions(this)
                    .request(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,ACCESS_WIFI_STATE,ACCESS_NETWORK_STATE,CAMERA,WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            // Case 1 does not reset the flag first. It relies on the field
                            // starting at false on a fresh instance.
                            if (!isPermissions){
                                EventBus.getDefault().post("myPermissions")
                                isPermissions = true
                            }
                            finish()
                        } else {
                            // The deny path posts without consulting isPermissions, so every
                            // denial callback produces an event.
                            EventBus.getDefault().post("myPermissionsDw")
                            finish()
                        }
                    }
            }
            2->{
                // Clearing the flag before the request makes sure the grant event posts once on
                // this request, whatever an earlier branch left behind.
                isPermissions = false
                // The my_permissions_2 panel is shared by the camera-based branches (2, 4, 5 and
                // 9). The my_permissions_3 panel is shared by the location-only branches (3, 6, 7
                // and 8).
                findViewById<LinearLayout>(R.id.my_permissions_2).visibility = View.VISIBLE
                RxPermissions(this)
                    .request(CAMERA)
                    .subscribe { granted ->
                        if (granted) {
                            if (!isPermissions){
                                isPermissions = true
                                EventBus.getDefault().post("permissionsXj")
                            }
                            finish()
                        } else {
                            EventBus.getDefault().post("permissionsXjNo")
                            finish()
                        }
                    }
            }
            //定位权限
            3->{
                isPermissions = false
                // Case 3 requests only the two location permissions, unlike case 1, which also
                // asks for network, Wi-Fi, camera and storage.
                findViewById<LinearLayout>(R.id.my_permissions_3).visibility = View.VISIBLE
                RxPermissions(this)
                    .request(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                    .subscribe { granted ->
                        if (granted) {
                            if (!isPermissions){
                                isPermissions = true
                                EventBus.getDefault().post("myPermissions3")
                            }
                            finish()
                        } else {
                            EventBus.getDefault().post("myPermissions4")
                            finish()
                        }
                    }
            }
            // Cases 4 and 5 request the same three permissions and differ only in the event
            // strings. Neither touches isPermissions, so each grant callback posts again.
            4->{
                findViewById<LinearLayout>(R.id.my_permissions_2).visibility = View.VISIBLE
                // The request covers camera plus both storage permissions. A denial of any part of
                // it goes down the "mtzNo" branch.
                RxPermissions(this)
                    .request(CAMERA,WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            EventBus.getDefault().post("mtzOK")
                            finish()
                        } else {
                            EventBus.getDefault().post("mtzNo")
                            finish()
                        }
                    }
            }
            5->{
                findViewById<LinearLayout>(R.id.my_permissions_2).visibility = View.VISIBLE
                RxPermissions(this)
                    .request(CAMERA,WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            EventBus.getDefault().post("jcfOK")
                            finish()
                        } else {
                            EventBus.getDefault().post("jcfNo")
                            finish()
                        }
                    }
            }
            //定位权限
            6->{
                // Cases 6, 7 and 8 make an identical location request. The only difference is the
                // number in the grant string, which lets each subscriber react to its own request.
                isPermissions = false
                findViewById<LinearLayout>(R.id.my_permissions_3).visibility = View.VISIBLE
                RxPermissions(this)
                    .request(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                    .subscribe { granted ->
                        if (granted) {
                            if (!isPermissions){
                                isPermissions = true
                                EventBus.getDefault().post("myPermissions6")
                            }
                            finish()
                        } else {
                            // Cases 6–8 all post this same denial string, so a subscriber cannot
                            // tell from this event alone which of the three was refused.
                            EventBus.getDefault().post("myPermissionsNo6")
                            finish()
                        }
                    }
            }
            7->{
                isPermissions = false
                findViewById<LinearLayout>(R.id.my_permissions_3).visibility = View.VISIBLE
                RxPermissions(this)
                    .request(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                    .subscribe { granted ->
                        if (granted) {
                            if (!isPermissions){
                                isPermissions = true
                                EventBus.getDefault().post("myPermissions7")
                            }
                            finish()
                        } else {
                            EventBus.getDefault().post("myPermissionsNo6")
                            finish()
                        }
                    }
            }
            8->{
                isPermissions = false
                findViewById<LinearLayout>(R.id.my_permissions_3).visibility = View.VISIBLE
                RxPermissions(this)
                    .request(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                    .subscribe { granted ->
                        if (granted) {
                            if (!isPermissions){
                                isPermissions = true
                                EventBus.getDefault().post("myPermissions8")
                            }
                            finish()
                        } else {
                            EventBus.getDefault().post("myPermissionsNo6")
                            finish()
                        }
                    }
            }
            9->{
                // Case 9 makes the same camera and storage request as cases 4 and 5 but, unlike
                // them, guards the grant event with the flag.
                isPermissions = false
                findViewById<LinearLayout>(R.id.my_permissions_2).visibility = View.VISIBLE
                RxPermissions(this)
                    .request(CAMERA,WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            if (!isPermissions){
                                isPermissions = true
                                // EventBus delivers by event type, so only subscribers taking
                                // MessageEventData see this result; String subscribers for the
                                // other cases do not. The "9" mirrors the branch number.
                                EventBus.getDefault().post(MessageEventData("cameraOk","9"))
                            }
                            finish()
                        } else {
                            EventBus.getDefault().post(MessageEventData("cameraNo","9"))
                            finish()
                        }
                    }
            }
        }
    }
}
