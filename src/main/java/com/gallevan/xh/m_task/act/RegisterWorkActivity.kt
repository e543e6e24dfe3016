/*
 * Collects a construction worker's registration profile into one AddFillBuildUserDetailData object
 * (mFillData) and posts it through TaskViewModel. Each form handler fills part of that object:
 * radio groups and bottom-list popups set numeric codes, the date picker sets the birthday, and
 * the image pickers compress, preview and upload a photo and keep the upload result. Two address
 * dialogs set the province and the city. Text fields are read only when the next button is tapped,
 * just before posting. Picking a province also requests regional reference prices, whose observer
 * fills the price labels and caches the two spray prices used by the wall radio group.
 */
package com.gallevan.xh.m_task.act

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.gallevan.lib_address.addresspickerdialog.SimpleAddressDialogFragment
import com.gallevan.lib_address.addresspickerdialog.base.BaseAddressDialogFragment
import com.gallevan.lib_address.addresspickerdialog.bean.AddressItem
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.stampToDate
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.ext.toUploadPictures
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.lib_net.api.getApiService
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.data.AddFillBuildUserDetailData
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen is bound to activity_register_work. mViewModel is not declared here, so it comes from
 * BaseVmActivity, and both submit and price requests go through it.
 */
class RegisterWorkActivity : BaseVmActivity<TaskViewModel>(R.layout.activity_register_work) {
    /**
     * These hold spray price strings from the regional price response. They stay empty until a
     * province is picked and its prices arrive, so choosing a wall option before then shows empty
     * text.
     */
    var spay320 = ""
    var spay520 = ""
    /**
     * This caps the company introduction length and is shown in the counter, for example "37/150"
     * after 37 characters.
     */
    var maxNum = 150

    // 创建弹窗管理地址数据
    private val mDialogProvince = SimpleAddressDialogFragment()
    /**
     * Two separate dialog instances keep separate listeners and adapters. getProvinceList writes
     * into mDialogProvince's adapter and getCityList into mDialogCity's, so the two lists never
     * overwrite each other.
     */
    private val mDialogCity  = SimpleAddressDialogFragment()

    /**
     * This single object is changed by every handler below and is sent whole on submit. A field
     * whose control was never touched is posted with whatever default the data class gives it.
     */
    var mFillData = AddFillBuildUserDetailData()


    /**
     * Only listeners are wired here. Nothing is loaded up front; address lists and prices are
     * fetched when the dialogs are used.
     */
    override fun initView() {
        setTitleName("完善信息")



        findViewById<LinearLayout>(R.id.ll_media).setOnClickListener {
            showBusinessPopWindow()
        }

        findViewById<TextView>(R.id.tv_construction).setOnClickListener {
            showConstructionPopWindow()
        }



        // Text fields are copied at tap time, so edits made up to the tap are captured. Codes,
        // images, birthday and region were stored earlier by their own handlers and are not
        // re-read here.
        findViewById<TextView>(R.id.tv_nextOne).setOnClickListener {

            mFillData.buildName = findViewById<EditText>(R.id.et_name).toText()
            mFillData.buildEmail = findViewById<EditText>(R.id.et_email).toText()
            mFillData.buildIdNumber = findViewById<EditText>(R.id.et_cardNum).toText()
            mFillData.buildSameOffer = findViewById<EditText>(R.id.et_painWall).toText()
            mFillData.buildShopsignsOffer = findViewById<EditText>(R.id.et_dianZhao_1).toText()

            mFillData.buildBigbrandOffer = findViewById<EditText>(R.id.et_bigBrand).toText()
            mFillData.buildLightcaseOffer = findViewById<EditText>(R.id.et_lightCase).toText()
            mFillData.buildMembraneOffer = findViewById<EditText>(R.id.et_membrane).toText()
            mFillData.buildClothOffer = findViewById<EditText>(R.id.et_cloth).toText()
            mFillData.buildPrintOffer = findViewById<EditText>(R.id.et_workMoney).toText()

            mFillData.buildCompanyName = findViewById<EditText>(R.id.et_companyName).toText()
            mFillData.buildCompanyWeb = findViewById<EditText>(R.id.et_companyWeb).toText()
            mFillData.buildCompanyContacts = findViewById<EditText>(R.id.et_companyContacts).toText()
            mFillData.buildCompanySynopsis = findViewById<EditText>(R.id.et_companyContent).toText()



            // No result is returned here. The response arrives through the toFillBuildUserDetail
            // observer set up in createObserver.
            mViewModel.postFillBuildUserDetail(mFillData)
        }


        findViewById<LinearLayout>(R.id.tv_birthday_ll).setOnClickListener {
            hideSoftInput()
            // The picker's callback formats the chosen date as yyyy-MM-dd into both the data and
            // the label. For example, 5 March 1990 becomes "1990-03-05".
            TimePickerBuilder(
                this,
                OnTimeSelectListener { date: Date?, v: View? ->
                    mFillData.buildBirthday = stampToDate(date!!.time, "yyyy-MM-dd").toString()
                    findViewById<TextView>(R.id.tv_birthday).text = stampToDate(date.time, "yyyy-MM-dd").toString()
                }).build().show()

        }

        // 选择刷墙和喷涂是进行的操作
        findViewById<RadioGroup>(R.id.rg_wall).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_three) { // 3.0-5.0
                // rb_three stores membrane type 1 and shows spay320, while rb_five stores 2 and
                // shows spay520. The label reflects the cached strings as they were at the moment
                // of checking.
                mFillData.buildMembraneType = 1
                findViewById<TextView>(R.id.tv_spayTypeOffer).text = spay320
            } else if (checkedId == R.id.rb_five) {
                mFillData.buildMembraneType = 2
                findViewById<TextView>(R.id.tv_spayTypeOffer).text = spay520
            }
        }

        // 选择性别时操作
        findViewById<RadioGroup>(R.id.rg_sex).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_man) {
                // Sex is stored as code 1 for rb_man and 2 for rb_woman. The field is unchanged
                // until the user checks one of them.
                mFillData.buildSex = 1
            } else if (checkedId == R.id.rb_woman) {
                mFillData.buildSex = 2
            }
        }

        // 选择是否开发票时操作
        findViewById<RadioGroup>(R.id.rg_invoice).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_invoiceYes) {
                // The invoice choice is stored as 1 for yes and 2 for no.
                mFillData.buildInvoiceType = 1
            } else if (checkedId == R.id.rb_invoiceNo) {
                mFillData.buildInvoiceType = 2
            }
        }




        // 身份证正面
        findViewById<ImageView>(R.id.iv_cardPicOne).setOnClickListener {
            hideSoftInput()
            // The callback gives a compressed path and a file name. The preview is shown at once,
            // but mFillData is updated only when the nested upload callback fires. A submit before
            // that sends the previous value of the field.
            ImageProcessingUtils().imageCompression(this,100){ imgPath ->
                ToolImageLoader.loadCircleCrop(this, imgPath.compressPath, findViewById(R.id.iv_cardPicOne))
                toUploadPictures(this, getDateString(),imgPath.fileName,imgPath.compressPath){imgPathsd->
                    mFillData.buildIdImageFrontOss = imgPathsd  // 上传身份证正面
                }
            }
        }

        // 身份证背面
        findViewById<ImageView>(R.id.iv_cardPicTwo).setOnClickListener {
            hideSoftInput()
            // This follows the same compress, preview and upload flow as the front side, but it
            // stores into the back-side field.
            ImageProcessingUtils().imageCompression(this,100){ imgPath ->
                ToolImageLoader.loadCircleCrop(this, imgPath.compressPath, findViewById(R.id.iv_cardPicTwo))
                toUploadPictures(this, getDateString(),imgPath.fileName,imgPath.compressPath){imgPathsd->
                    mFillData.buildIdImageBackOss = imgPathsd // 上传身份证反面
                }
            }
        }


        // 营业执照
        findViewById<ImageView>(R.id.iv_addLicense).setOnClickListener {
            hideSoftInput()
            // The license photo comes from getPictures instead of imageCompression. It is then
            // previewed and uploaded the same way, and the result is stored into the license
            // field.
            ImageProcessingUtils().getPictures(this,100){ imgPath ->
                ToolImageLoader.loadCircleCrop(this, imgPath.compressPath, findViewById(R.id.iv_addLicense))
                toUploadPictures(this, getDateString(),imgPath.fileName,imgPath.compressPath){imgPathsd->
                    mFillData.buildCompanyLicenseOss = imgPathsd
                }
            }

            // This watcher keeps the company introduction within maxNum characters and updates the
            // tv_hasnum counter on every change.
            findViewById<EditText>(R.id.et_companyContent).addTextChangedListener(object : TextWatcher{
                var temp: CharSequence? = null

                var selectionStart = 0

                var selectionEnd = 0

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The latest text is kept so that afterTextChanged can compare its length with
                    // maxNum.
                    temp = s
                }

                override fun afterTextChanged(s: Editable) {
                    // The counter is written before any trimming. When setText below runs, the
                    // watcher fires again and redraws the counter with the trimmed length.
                    findViewById<TextView>(R.id.tv_hasnum).text =  "${s.length}/$maxNum"

                    selectionStart = findViewById<EditText>(R.id.et_companyContent).selectionStart
                    selectionEnd = findViewById<EditText>(R.id.et_companyContent).selectionEnd
                    if (temp!!.length > maxNum) {
                        Toaster.show("不能超过${maxNum}个字")
                        // This removes the characters from one before the cursor up to the
                        // selection end. For example, with maxNum 150, 151 characters and the
                        // cursor at 151, delete(150, 151) removes the character just typed and
                        // leaves 150.
                        s.delete(selectionStart - 1, selectionEnd)

                        // The cursor end is saved before setText, because setText resets the
                        // selection; setSelection then restores it.
                        val tempSelection = selectionEnd
                        findViewById<EditText>(R.id.et_companyContent).setText(s)
                        findViewById<EditText>(R.id.et_companyContent).setSelection(tempSelection)
                    }
                }
            })
        }



        // 选择当前可施工城市
        findViewById<TextView>(R.id.tv_province).setOnClickListener {
            // The title and level are set again before every show on the same dialog instance.
            mDialogProvince.setTitle("选择省")
            mDialogProvince.setMaxLevel(1)
            mDialogProvince.show(supportFragmentManager)
        }

        mDialogProvince.setOnEventListener(object : BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(level: Int, parentID: Any?): List<AddressItem> {
                // The dialog receives the list that getProvinceList returns right away, which is
                // still empty. The entries appear later, when the request completes and the
                // adapter data is replaced.
                return getProvinceList(level, parentID as Long?)
            }
            override fun onGotResult(title: String?, all: String?, theLastItem: AddressItem?) {
                // The item id is converted through its string form to Long. Choosing a different
                // province resets cityId to 0 and blanks both city labels, so a city from the old
                // province is never kept. Re-choosing the same province keeps the city.
                val newProvinceId = theLastItem!!.id.toString().toLong()
                if (mFillData.provinceId != newProvinceId) {
                    mFillData.cityId = 0L
                    findViewById<TextView>(R.id.tv_city).text = ""
                    findViewById<TextView>(R.id.tv_selectAround).text = ""
                }
                mFillData.provinceId = newProvinceId
                findViewById<TextView>(R.id.tv_province).text = all.toString()
                mFillData.provinceName = all.toString()

                // The same id, converted to Int, requests regional prices. The result fills the
                // price labels through the toRegionOfferPriceReferenceValue observer.
                mViewModel.getRegionOfferPriceReferenceValue(theLastItem.id.toString().toInt())

                // The dialog closes only when a full address string came back.
                if (all != null) {
                    mDialogProvince.dismiss()
                }
            }
        })

        findViewById<TextView>(R.id.tv_city).setOnClickListener {

            // The city dialog opens only after a province has been chosen, that is, when
            // provinceId is above 0. A province change resets cityId but leaves provinceId set, so
            // the city can be picked again right away.
            if(mFillData.provinceId > 0){
                mDialogCity.setTitle("选择市")
                mDialogCity.setMaxLevel(1)
                mDialogCity.show(supportFragmentManager)
            }else{
                Toaster.show("请先选择省")
            }
        }

        mDialogCity.setOnEventListener(object : BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(level: Int, parentID: Any?): List<AddressItem> {
                // A null parent means the first level of this dialog. It falls back to the chosen
                // province, so the first list shows that province's cities.
                return if(parentID == null){
                    getCityList(level, mFillData.provinceId)
                }else{
                    getCityList(level, parentID as Long?)
                }
            }
            override fun onGotResult(title: String?, all: String?, theLastItem: AddressItem?) {
                // The city id is taken the same way as the province id, through its string form to
                // Long.
                mFillData.cityId = theLastItem!!.id.toString().toLong()
                findViewById<TextView>(R.id.tv_city).text = all.toString()

                // The region label joins the stored province name and the city text with a dash,
                // for example provinceName "P" and all "C" give "P-C".
                findViewById<TextView>(R.id.tv_selectAround).text = "${mFillData.provinceName}-$all"
                if (all != null) {
                    mDialogCity.dismiss()
                }
            }
        })

    }

    /**
     * Position 0, the enterprise construction team, stores buildType 2 and shows the enterprise
     * block. Position 1, the individual, stores 1 and hides it. Company fields are still read on
     * submit either way.
     */
    private fun showConstructionPopWindow() {
        XPopup.Builder(this)
            .asBottomList("请选择切换身份",
                arrayOf("企业施工队", "个人"),
                OnSelectListener { position, text ->
                    findViewById<TextView>(R.id.tv_construction).text = text.toString()
                    when (position) {
                        0 -> {
                            mFillData.buildType = 2
                            findViewById<LinearLayout>(R.id.ll_enterprise).visibility = View.VISIBLE
                        }
                        1 ->  {
                            mFillData.buildType = 1
                            findViewById<LinearLayout>(R.id.ll_enterprise).visibility = View.GONE
                        }
                    }

                })
            .show()
    }

    /**
     * 选择业务类型
     */
    private fun showBusinessPopWindow() {
        // Positions 0 to 5 map to buildBusiness codes 1, 2, 3, 6, 4 and 5. Position 3 maps to 6,
        // so the codes do not follow list order. Each branch shows only the matching price rows,
        // and position 2 shows both the wall and spray rows.
        XPopup.Builder(this)
            .asBottomList(
                "请选择切换身份", arrayOf(
                    "刷墙", "喷绘", "刷墙/喷绘", "店招", "灯箱",
                    "大牌"
                )
            ) { position, text ->
                findViewById<LinearLayout>(R.id.mt_type_all).visibility = View.VISIBLE
                // The business label is set from the chosen text, and mt_type_all becomes visible
                // on any choice.
                findViewById<TextView>(R.id.tv_bussiness).text = text.toString()
                when (position) {
                    0 -> {
                        mFillData.buildBusiness = 1
                        findViewById<LinearLayout>(R.id.ll_penhui).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_washWall).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_lightCase).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_bigBrand).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_dianZhao_1).visibility = View.GONE
                    }
                    1 -> {
                        mFillData.buildBusiness = 2
                        findViewById<LinearLayout>(R.id.ll_penhui).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_washWall).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_lightCase).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_bigBrand).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_dianZhao_1).visibility = View.GONE
                    }
                    2 -> {
                        mFillData.buildBusiness = 3
                        findViewById<LinearLayout>(R.id.ll_penhui).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_washWall).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_lightCase).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_bigBrand).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_dianZhao_1).visibility = View.GONE
                    }
                    3 -> {
                        mFillData.buildBusiness = 6
                        findViewById<LinearLayout>(R.id.ll_penhui).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_washWall).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_lightCase).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_dianZhao_1).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_bigBrand).visibility = View.GONE
                    }
                    4 -> {
                        mFillData.buildBusiness = 4
                        findViewById<LinearLayout>(R.id.ll_penhui).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_washWall).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_lightCase).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_bigBrand).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_dianZhao_1).visibility = View.GONE
                    }
                    5 -> {
                        mFillData.buildBusiness = 5
                        findViewById<LinearLayout>(R.id.ll_penhui).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_washWall).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_lightCase).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_bigBrand).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_dianZhao_1).visibility = View.GONE
                    }
                }
            }
            .show()
    }


    /**
     * Two LiveData observers are registered against this activity's lifecycle. parseState receives
     * a success lambda and an error lambda, and the error lambda's argument carries errorMsg,
     * which is shown as a toast.
     */
    override fun createObserver() {
        mViewModel.let {
            // 提交信息
            it.toFillBuildUserDetail.observe(this, Observer {
                // Only a true result sets the cache flag, shows success and closes the screen. A
                // false result leaves the form open with no message.
                parseState(this,it,{ success ->
                    if (success) {
                        ToolCache.buildIscheck = 3 // 标记信息已提交
                        Toaster.show("提交成功")
                        finish()
                    }
                },{
                    Toaster.show(it.errorMsg)
                })
            })

            // 获取地区报价公共
            it.toRegionOfferPriceReferenceValue.observe(this, Observer {
                // Brush, spray, membrane, light box, big brand and shop sign prices are written
                // straight to labels. The two spray strings are only cached for the wall radio
                // group.
                parseState(this,it,{
                    findViewById<TextView>(R.id.tv_burshOffer).text = it.buildBrushOffer.toString()
                    findViewById<TextView>(R.id.tv_sparyOffer).text = it.buildSprayOffer.toString()

                    spay320 = it.buildSpray320Offer
                    spay520 = it.buildSpray520Offer

                    // Until a wall option is checked, the spray type label shows the brush price.
                    // Checking rb_three or rb_five then replaces it with spay320 or spay520.
                    findViewById<TextView>(R.id.tv_spayTypeOffer).text = it.buildBrushOffer.toString()

                    findViewById<TextView>(R.id.tv_membraneOffer).text = it.buildSprayFilmyOffer.toString()
                    findViewById<TextView>(R.id.tv_lightCase).text = it.buildLightcaseOffer.toString()
                    findViewById<TextView>(R.id.tv_bigBrand).text = it.buildBigbrandOffer.toString()
                    findViewById<TextView>(R.id.dianZhao_1_bigBrand).text = it.buildShopsignsOffer.toString()

                },{
                    Toaster.show(it.errorMsg)
                })
            })
        }
    }

    /**
     * Nothing is loaded on start; all data requests come from the dialogs and the province choice.
     */
    override fun initData() {

    }

     /**
      * This returns a new empty list at once. A coroutine on Main switches to IO for
      * getQueryAreaList(parentId), converts each area into an unchecked AddressItem back on Main,
      * and then sets the list as the province adapter's data. On any exception it returns early
      * and the adapter is not updated. A null data field yields an empty list.
      */
     private fun getProvinceList(level: Int, parentId: Long?): List<AddressItem> {
            val theDataList: MutableList<AddressItem> = ArrayList<AddressItem>()

            GlobalScope.launch(Dispatchers.Main) {
                //请求地址数据
                val data = try {
                    withContext(Dispatchers.IO) {
                        getApiService().getQueryAreaList(parentId)
                    }
                } catch (e: Exception) {
                    return@launch
                }

                //将数据转换为AddressItem
                data.data?.let {
                    for (item in it) {
                        val ri = AddressItem()
                        ri.address = item.areaName
                        ri.id = item.areaId
                        ri.isChecked = false
                        theDataList.add(ri)
                    }
                }

                //显示数据
                mDialogProvince.adapter.data = theDataList
            }
            // This is the same instance that the coroutine fills later, so the caller sees it grow
            // only after the request finishes.
            return theDataList
        }

    /**
     * This works the same way as getProvinceList, but the filled list is placed into mDialogCity's
     * adapter. Its parentId is the chosen province id when the dialog asks with a null parent.
     */
    private fun getCityList(level: Int, parentId: Long?): List<AddressItem> {
        val theDataList: MutableList<AddressItem> = ArrayList<AddressItem>()

        GlobalScope.launch(Dispatchers.Main) {
            //请求地址数据
            val data = try {
                withContext(Dispatchers.IO) {
                    getApiService().getQueryAreaList(parentId)
                }
            } catch (e: Exception) {
                return@launch
            }

            //将数据转换为AddressItem
            data.data?.let {
                for (item in it) {
                    val ri = AddressItem()
                    ri.address = item.areaName
                    ri.id = item.areaId
                    ri.isChecked = false
                    theDataList.add(ri)
                }
            }

            //显示数据
            mDialogCity.adapter.data = theDataList
        }
        // The list is returned before the coroutine has added anything to it.
        return theDataList
    }



}
