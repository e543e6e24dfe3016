/*
 * Collects a monitor's profile (name, ID number, birthday, sex and two ID card photos) into the
 * activity's fields and submits it through the view model. The birthday comes from a date picker.
 * Each photo is compressed, shown in its image view and uploaded, and the returned path is stored
 * when the upload callback runs. Tapping the next button reads the two text fields and posts
 * everything, and the observer reacts to the result.
 */
package com.gallevan.xh.m_orderlist.act

import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.toUploadPictures
import com.gallevan.xh.lib_basic.ext.stampToDate
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.hjq.toast.Toaster

class RegisterMonitorActivity :BaseVmActivity<OrderListViewModel>(R.layout.activity_register_monitor) {
    var monitorBirthday=""
    var monitorIdcard=""
    var monitorIdcardPicBackOss=""
    var monitorIdcardPicFrontOss=""
    var monitorNickname=""
    /**
     * Changes only when the radio group reports rb_man or rb_woman, so a submission with no
     * selection sends 1.
     */
    var monitorSex=1//1男2女
    override fun initView() {
        setTitleName("完善资料")
        findViewById<TextView>(R.id.tv_nextOne).setOnClickListener {
            // The text fields are read only at tap time, while birthday and picture paths come
            // from fields set earlier. Any field not yet set is sent as an empty string.
            monitorNickname=findViewById<EditText>(R.id.et_name).toText()
            monitorIdcard=findViewById<EditText>(R.id.et_cardNum).toText()
            mViewModel.postAddMonitorUserinfo(monitorBirthday,monitorIdcard,monitorIdcardPicBackOss,monitorIdcardPicFrontOss,monitorNickname,monitorSex,)
        }
        findViewById<TextView>(R.id.tv_birthday).setOnClickListener {
            hideSoftInput()
            TimePickerBuilder(this@RegisterMonitorActivity) { date, _ ->

                monitorBirthday = stampToDate(date.time, "yyyy-MM-dd").toString()
                findViewById<TextView>(R.id.tv_birthday).text = monitorBirthday

            }
                .build()
                .show()
        }
        findViewById<ImageView>(R.id.iv_cardPicOne).setOnClickListener {
            hideSoftInput()
            ImageProcessingUtils().imageCompression(this@RegisterMonitorActivity, 100) {
                ToolImageLoader.loadCircleCrop(
                    this@RegisterMonitorActivity,
                    it.compressPath,
                    findViewById(R.id.iv_cardPicOne)
                )
                this@RegisterMonitorActivity.toUploadPictures(
                    getDateString(),
                    it.fileName,
                    it.compressPath
                ) { imgPaths ->
                    monitorIdcardPicFrontOss=imgPaths
                }
            }
        }
        findViewById<ImageView>(R.id.iv_cardPicTwo).setOnClickListener {
            hideSoftInput()
            ImageProcessingUtils().imageCompression(this@RegisterMonitorActivity, 100) {
                ToolImageLoader.loadCircleCrop(
                    this@RegisterMonitorActivity,
                    it.compressPath,
                    findViewById(R.id.iv_cardPicTwo)
                )
                this@RegisterMonitorActivity.toUploadPictures(
                    getDateString(),
                    it.fileName,
                    it.compressPath
                ) { imgPaths ->
                    monitorIdcardPicBackOss=imgPaths
                }
            }
        }
        findViewById<RadioGroup>(R.id.rg_sex).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_man -> {
                    monitorSex=1
                }
                R.id.rb_woman -> {
                    monitorSex=2
                }
            }
        }
    }
    override fun initData() {

    }

    override fun createObserver() {
        mViewModel.toAddMonitorUserinfo.observe(this){
            parseState(it,{
                // Only a true result shows the review notice and closes the screen. A false result
                // leaves the form open with no message.
                if(it){
                    Toaster.show("正在审核,请稍等。")
                    finish()
                }
            },{
                // Failures show the error message and keep the screen open so the user can retry.
                Toaster.show(it.errorMsg)
            })

        }

    }
}
