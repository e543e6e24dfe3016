/*
 * Collects a regional price quote for one building business type: the user picks a province and
 * then a city through two address dialogs, enters offer amounts, and posts them. All of these
 * values go into one shared mRegionPriceData. initView wires the pickers, the save button and a
 * coating-size popup, initData shows the input sections that match the buildBusiness intent extra,
 * and createObserver reacts to the view model's two results. Choosing a province asks the view
 * model for reference offers, which the observer shows on screen and keeps for the size popup.
 * Address lists load asynchronously, so each dialog first receives an empty list that is filled
 * later through its adapter.
 */
package com.gallevan.xh.m_task.act

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.gallevan.lib_address.addresspickerdialog.SimpleAddressDialogFragment
import com.gallevan.lib_address.addresspickerdialog.base.BaseAddressDialogFragment
import com.gallevan.lib_address.addresspickerdialog.bean.AddressItem
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_net.api.getApiService
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.data.AddRegionPriceData
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.hjq.toast.Toaster

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class AddRegionPriceActivity : BaseVmActivity<TaskViewModel>(R.layout.activity_add_region_price)  {


    /**
     * Request body built up across the pickers, the size popup and the save button, then posted as
     * a whole by postRegionPrice.
     */
    var mRegionPriceData: AddRegionPriceData = AddRegionPriceData()
    var provinceId:String=""
    /**
     * Each dialog is held for the activity's lifetime so that the listeners set in initView and
     * the adapters filled by getProvinceList and getCityList refer to the same instance.
     */
    private val mDialogProvince = SimpleAddressDialogFragment()
    private val mDialogCity = SimpleAddressDialogFragment()
    /**
     * Reference spray offers for the 320 and 520 sizes, copied from the reference response; they
     * stay empty until that response arrives.
     */
    var spay320=""
    var spay520=""

    override fun initView() {
        setTitleName("添加报价")

        findViewById<RelativeLayout>(R.id.add_ll_province).setOnClickListener {
            mDialogProvince.setTitle("选择省")
            // Max level 1 makes the picker finish after one level, so only a province is picked.
            mDialogProvince.setMaxLevel(1)
            mDialogProvince.show(supportFragmentManager)

        }
        mDialogProvince.setOnEventListener(object : BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(level: Int, requestParam: Any?): List<AddressItem> {
                // The dialog's request parameter is passed through as the parent area id; a value
                // that is not a Long would throw here.
                return getProvinceList(level, requestParam as Long?)
            }

            override fun onGotResult(ids: String?,names: String?, items: AddressItem?) {
                // The id is converted through its string form, so a non-numeric id throws, and a
                // null item throws at the non-null assertion.
                val newProvinceId = items!!.id.toString().toLong()
                // A different province resets cityId to the default of a fresh AddRegionPriceData
                // and clears the city label, so a city from the old province is never posted with
                // the new one; picking the same province again keeps the city.
                if (mRegionPriceData.provinceId != newProvinceId) {
                    mRegionPriceData.cityId = AddRegionPriceData().cityId
                    findViewById<TextView>(R.id.add_tv_city).text = ""
                }
                mRegionPriceData.provinceId = newProvinceId
                findViewById<TextView>(R.id.add_tv_province).text =  names.toString()
                provinceId = items.id.toString()

                // The reference offers for this province arrive later in the
                // toRegionOfferPriceReferenceValue observer in createObserver.
                mViewModel.getRegionOfferPriceReferenceValue(items.id.toString().toInt())
                if (names != null) {
                    mDialogProvince.dismiss()
                }
            }
        })


        findViewById<RelativeLayout>(R.id.add_ll_city).setOnClickListener {
            // The city dialog opens only after a province id above zero has been stored; otherwise
            // a toast asks for the province first.
            if (mRegionPriceData.provinceId>0){
                mDialogCity.setTitle("选择市")
                mDialogCity.setMaxLevel(1)
                mDialogCity.show(supportFragmentManager)
            }else{
                Toaster.show("请先选择省")
            }


        }

        mDialogCity.setOnEventListener(object : BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(level: Int, requestParam: Any?): List<AddressItem> {
                //未传上级时使用已选省份
                var id=0L
                // With no parent given, the selected province is used, so the first list shown
                // holds that province's cities.
                if (requestParam==null){
                    id=mRegionPriceData.provinceId
                }else{
                    id=requestParam as Long
                }
                return getCityList(level, id)
            }

            override fun onGotResult(ids: String?, names: String?, items: AddressItem?) {
                mRegionPriceData.cityId = items!!.id.toString().toLong()
                findViewById<TextView>(R.id.add_tv_city).text =  names.toString()

                if (names != null) {
                    mDialogCity.dismiss()
                }
            }
        })
        //保存报价
        findViewById<TextView>(R.id.tv_region_price_add_bc).setOnClickListener {
            //大品牌
            mRegionPriceData.buildBigbrandOffer=findViewById<EditText>(R.id.et_bigBrand).toText()
            // Each offer is read from its input field at the moment of saving, so edits made after
            // a failed post are picked up on the next tap.
            mRegionPriceData.buildClothOffer=findViewById<EditText>(R.id.et_cloth).toText()
            //功能灯箱
            mRegionPriceData.buildLightcaseOffer=findViewById<EditText>(R.id.et_lightCase).toText()
            mRegionPriceData.buildPrintOffer=findViewById<EditText>(R.id.et_workMoney).toText()
            mRegionPriceData.buildMembraneOffer=findViewById<EditText>(R.id.et_membrane).toText()
            //大品牌
            mRegionPriceData.buildBigbrandOffer=findViewById<EditText>(R.id.et_bigBrand).toText()
            mRegionPriceData.buildSameOffer=findViewById<EditText>(R.id.et_painWall).toText()
            //店招
            mRegionPriceData.buildShopsignsOffer=findViewById<EditText>(R.id.et_dianZhao).toText()

            // The outcome comes back through toRegionPrice, observed in createObserver.
            mViewModel.postRegionPrice(mRegionPriceData)

        }

        //选择镀膜尺寸
        findViewById<TextView>(R.id.choosSize).setOnClickListener {
            // Back press and outside taps are disabled, so the popup is left through its size
            // buttons.
            QuickPopupBuilder.with(this)
                .contentView(R.layout.dialog_add_size)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .backpressEnable(false)
                        .outSideDismiss(false)
                        .backgroundColor(Color.parseColor("#55000000"))
                        .withClick(R.id.tv_region_320, {
                            // Type 1 means the 320 size and shows the stored 320 reference offer;
                            // before the reference arrives this is just a space.
                            mRegionPriceData.buildMembraneType=1
                            findViewById<TextView>(R.id.choosSize).text="320"
                            findViewById<TextView>(R.id.choosSize).setTextColor(Color.BLUE)
                            findViewById<TextView>(R.id.tv_spayTypeOffer).text=spay320+ " "

                        },true)
                        .withClick(R.id.tv_region_520, {
                            // Type 2 means the 520 size, shown the same way with the 520 reference
                            // offer.
                            mRegionPriceData.buildMembraneType=2
                            findViewById<TextView>(R.id.choosSize).text="520"
                            findViewById<TextView>(R.id.choosSize).setTextColor(Color.BLUE)
                            findViewById<TextView>(R.id.tv_spayTypeOffer).text=spay520+ " "
                        },true)
                )
                .show()
        }
    }

    override fun initData() {

        //建筑物
        mRegionPriceData.buildBusiness=intent.getIntExtra("buildBusiness",0)
        // Only values 1 to 6 change visibility. Any other value, including the default 0 when the
        // extra is missing, leaves every section as the layout declares it. Each case shows
        // exactly the sections marked VISIBLE.
        when(mRegionPriceData.buildBusiness){
            1->{
                findViewById<LinearLayout>(R.id.ll_washWall).visibility=View.VISIBLE //洗墙
                findViewById<LinearLayout>(R.id.ll_penhui).visibility=View.GONE //喷涂
                findViewById<LinearLayout>(R.id.ll_lightCase).visibility=View.GONE //功能灯箱
                findViewById<LinearLayout>(R.id.ll_bigBrand).visibility=View.GONE //大品牌
                findViewById<LinearLayout>(R.id.ll_dianZhao).visibility=View.GONE //店招

            }
            2->{
                findViewById<LinearLayout>(R.id.ll_washWall).visibility=View.GONE //洗墙
                findViewById<LinearLayout>(R.id.ll_penhui).visibility=View.VISIBLE //喷涂
                findViewById<LinearLayout>(R.id.ll_lightCase).visibility=View.GONE //功能灯箱
                findViewById<LinearLayout>(R.id.ll_bigBrand).visibility=View.GONE //大品牌
                findViewById<LinearLayout>(R.id.ll_dianZhao).visibility=View.GONE //店招

            }
            // Case 3 combines cases 1 and 2 and shows both the wash-wall and the spray sections.
            3->{
                findViewById<LinearLayout>(R.id.ll_washWall).visibility=View.VISIBLE //洗墙
                findViewById<LinearLayout>(R.id.ll_penhui).visibility=View.VISIBLE //喷涂
                findViewById<LinearLayout>(R.id.ll_lightCase).visibility=View.GONE //功能灯箱
                findViewById<LinearLayout>(R.id.ll_bigBrand).visibility=View.GONE //大品牌
                findViewById<LinearLayout>(R.id.ll_dianZhao).visibility=View.GONE //店招
            }
            4->{
                findViewById<LinearLayout>(R.id.ll_washWall).visibility=View.GONE //洗墙
                findViewById<LinearLayout>(R.id.ll_penhui).visibility=View.GONE //喷涂
                findViewById<LinearLayout>(R.id.ll_lightCase).visibility=View.VISIBLE //功能灯箱
                findViewById<LinearLayout>(R.id.ll_bigBrand).visibility=View.GONE //大品牌
                findViewById<LinearLayout>(R.id.ll_dianZhao).visibility=View.GONE //店招
            }
            5->{
                findViewById<LinearLayout>(R.id.ll_washWall).visibility=View.GONE //洗墙
                findViewById<LinearLayout>(R.id.ll_penhui).visibility=View.GONE //喷涂
                findViewById<LinearLayout>(R.id.ll_lightCase).visibility=View.GONE //功能灯箱
                findViewById<LinearLayout>(R.id.ll_bigBrand).visibility=View.VISIBLE //大品牌
                findViewById<LinearLayout>(R.id.ll_dianZhao).visibility=View.GONE //店招
            }
            6->{
                findViewById<LinearLayout>(R.id.ll_washWall).visibility=View.GONE //洗墙
                findViewById<LinearLayout>(R.id.ll_penhui).visibility=View.GONE //喷涂
                findViewById<LinearLayout>(R.id.ll_lightCase).visibility=View.GONE //功能灯箱
                findViewById<LinearLayout>(R.id.ll_bigBrand).visibility=View.GONE //大品牌
                findViewById<LinearLayout>(R.id.ll_dianZhao).visibility=View.VISIBLE //店招
            }
        }



    }
    override fun createObserver() {
        mViewModel.apply {
            // On a true result the activity shows a toast, posts the "refreshRegionPrice" string
            // event for other subscribers, and closes. A false result does nothing, and failures
            // show the error message.
            toRegionPrice.observe(this@AddRegionPriceActivity,{
                parseState(it, {
                    if (it) {
                        Toaster.show("上传成功")
                        EventBus.getDefault().post("refreshRegionPrice")
                        finish()
                    }
                },{Toaster.show(it.errorMsg)})
            })
        }

        mViewModel.toRegionOfferPriceReferenceValue.observe(this) {
            parseState(it, {
                //将获取到的参考报价显示在页面上
            findViewById<TextView>(R.id.tv_burshOffer).text = it.buildBrushOffer.toString()

            findViewById<TextView>(R.id.tv_sparyOffer).text = it.buildSprayOffer.toString()

                // These values are kept so that the size popup can show them; the popup itself
                // reads no response.
                spay320=it.buildSpray320Offer
                spay520=it.buildSpray520Offer

            // This label first shows the brush offer. A size choice later replaces it with the
            // matching spray offer, while a response that arrives after a size choice overwrites
            // that offer with the brush value again.
            findViewById<TextView>(R.id.tv_spayTypeOffer).text =it.buildBrushOffer.toString()

            findViewById<TextView>(R.id.tv_membraneOffer).text = it.buildSprayFilmyOffer.toString()

            findViewById<TextView>(R.id.tv_lightCase).text = it.buildLightcaseOffer.toString()

            findViewById<TextView>(R.id.tv_bigBrand).text = it.buildBigbrandOffer.toString()

            findViewById<TextView>(R.id.tv_dianZhao).text = it.buildShopsignsOffer.toString()

            },{Toaster.show(it.errorMsg)})
        }
    }


    /**
     * Returns an empty list at once and fills that same list later: a coroutine fetches the areas
     * on the IO dispatcher, copies them in server order, and pushes them to the province dialog's
     * adapter on the main thread. Any exception ends the coroutine silently, so the dialog keeps
     * an empty list.
     */
    private fun getProvinceList(level: Int, parentID: Long?): List<AddressItem> {
        val mAddressList = ArrayList<AddressItem>()
        GlobalScope.launch(Dispatchers.Main) {
            val result = try {
                withContext(Dispatchers.IO) {
                    getApiService().getQueryAreaList(parentID)
                }
            } catch (e: Exception) {
                return@launch
            }
            var addressItem: AddressItem
            // A null data field adds nothing, but the adapter is still given the empty list.
            result.data?.forEach {
                addressItem = AddressItem()
                addressItem.address = it.areaName
                addressItem.id = it.areaId
                addressItem.isChecked=false
                mAddressList.add(addressItem)
            }
            mDialogProvince.adapter.setData(mAddressList)
        }

        return mAddressList

    }

    /**
     * Same asynchronous pattern as getProvinceList, but the parent id is the province and the
     * results go to the city dialog's adapter.
     */
    private fun getCityList(level: Int, parentID: Long?): List<AddressItem> {
        val mAddressList = ArrayList<AddressItem>()

        GlobalScope.launch(Dispatchers.Main) {
            val result = try {
                withContext(Dispatchers.IO) {
                    getApiService().getQueryAreaList(parentID)
                }
            } catch (e: Exception) {
                return@launch
            }
            var addressItem: AddressItem
            result.data?.forEach {
                addressItem = AddressItem()
                addressItem.address = it.areaName
                addressItem.id = it.areaId
                addressItem.isChecked=false
                mAddressList.add(addressItem)
            }
            mDialogCity.adapter.setData(mAddressList)
        }

        return mAddressList

    }
}
