/*
 * Shows one regional price offer and lets the user edit or delete it. initData reads the offer id
 * from the launching intent and asks TaskViewModel for the details. The detail observer fills the
 * form, picks which offer sections are visible, and copies the id and membrane type into
 * mUpdateRegionPriceData. That object is the state the rest of the screen shares: the size popup
 * changes its membrane type, the submit button copies the edit fields into it and posts it, and
 * the delete confirmation sends its offerPriceId. Update and delete results come back through
 * their own observers, which on success show a toast, post "refreshRegionPrice" on the default
 * EventBus and close the screen.
 */
package com.gallevan.xh.m_task.act

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.data.UpdateRegionPriceData
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class RegionPriceDetailActivity : BaseVmActivity<TaskViewModel>(R.layout.activity_region_price_detail) {
    /**
     * Read from the "offerPriceId" intent extra, which defaults to 0 when the extra is absent;
     * that 0 is still sent to the detail request.
     */
    var offerPriceId = 0
    lateinit var textView: TextView
    /**
     * Request body for the update, filled from two sources: the loaded detail supplies the id and
     * membrane type, and the edit fields are read at submit time. Delete and update carry the
     * right id only after the detail observer has copied it in.
     */
    var mUpdateRegionPriceData: UpdateRegionPriceData = UpdateRegionPriceData()
    /**
     * Spray prices for the 320 and 520 sizes, cached from the detail so the size popup can switch
     * the shown price without another request; they stay empty until the detail arrives.
     */
    var spay320 = ""
    var spay520 = ""
    override fun initView() {
        setTitleName("报价详情")
        textView = findViewById(R.id.tv_titleRight)
        textView.text = "删除"
        textView.setOnClickListener {
            // The delete request runs only after the user confirms, and its result arrives through
            // toDelRegionPrice.
            XPopup.Builder(this).isDestroyOnDismiss(true).asConfirm("确定要删除吗？","") {
                mViewModel.postDelRegionPrice(mUpdateRegionPriceData.offerPriceId)
            }.show()

        }
        // The size picker is a centred modal popup that neither back press nor an outside tap
        // dismisses; the trailing true on each option asks the popup to close after that click.
        findViewById<TextView>(R.id.choosSize).setOnClickListener {
            QuickPopupBuilder.with(this)
                .contentView(R.layout.dialog_add_size) //设置contentView
                .config(
                    QuickPopupConfig().gravity(Gravity.CENTER)
                        .backpressEnable(false).outSideDismiss(false)
                        .backgroundColor(Color.parseColor("#55000000"))
                        .withClick(R.id.tv_region_320, {
                            // Type 1 goes with the "320" label, matching the mapping in the detail
                            // observer, and the shown price switches to the cached spay320 with a
                            // trailing space.
                            mUpdateRegionPriceData.buildMembraneType = 1
                            findViewById<TextView>(R.id.choosSize).text = "320"
                            findViewById<TextView>(R.id.choosSize).setTextColor(Color.BLUE)
                            findViewById<TextView>(R.id.tv_spayTypeOffer).text = "$spay320 "
                        }, true).withClick(R.id.tv_region_520, {
                            // Type 2 goes with "520" and the cached spay520.
                            mUpdateRegionPriceData.buildMembraneType = 2
                            findViewById<TextView>(R.id.choosSize).text = "520"
                            findViewById<TextView>(R.id.choosSize).setTextColor(Color.BLUE)
                            findViewById<TextView>(R.id.tv_spayTypeOffer).text = "$spay520 "
                        }, true)
                )


                .show()
        }
        // Submit copies every edit field into the request and overwrites earlier values. Fields in
        // sections hidden by buildOfferType are still read and sent, and the membrane type is not
        // touched here.
        findViewById<TextView>(R.id.tv_region_price_add_bc).setOnClickListener {
            mUpdateRegionPriceData.buildBigbrandOffer =
                findViewById<EditText>(R.id.et_bigBrand).toText()
            mUpdateRegionPriceData.buildClothOffer = findViewById<EditText>(R.id.et_cloth).toText()
            mUpdateRegionPriceData.buildLightcaseOffer =
                findViewById<EditText>(R.id.et_lightCase).toText()
            mUpdateRegionPriceData.buildMembraneOffer =
                findViewById<EditText>(R.id.et_membrane).toText()
            mUpdateRegionPriceData.buildPrintOffer =
                findViewById<EditText>(R.id.et_workMoney).toText()
            mUpdateRegionPriceData.buildSameOffer = findViewById<EditText>(R.id.et_painWall).toText()
            // The light-case, big-brand and shop-sign edit fields are loaded from the detail's
            // *Price properties but written here into the request's *Offer properties.
            mUpdateRegionPriceData.buildShopsignsOffer =
                findViewById<EditText>(R.id.et_dianZhao).toText()

            // The outcome is handled by the toUpdateRegionPrice observer in createObserver.
            mViewModel.postUpdateRegionPrice(mUpdateRegionPriceData)
        }


    }

    override fun initData() {
        offerPriceId = intent.getIntExtra("offerPriceId", 0)
        // This is the screen's only detail request; the form keeps its layout defaults until
        // toRegionOfferPriceDetail delivers a result.
        mViewModel.getRegionOfferPriceDetail(offerPriceId)
    }

    override fun createObserver() {
        mViewModel.toRegionOfferPriceDetail.observe(this) {
            // A failed load shows the error message and closes the screen.
            parseState(it, {
                // For buildOfferType values 1 to 6 a fixed set of sections stays visible: 1
                // ll_washWall, 2 ll_penhui, 3 both of those, 4 ll_lightCase, 5 ll_bigBrand, 6
                // ll_dianZhao. Any other value leaves every section as the layout declared it.
                when (it.buildOfferType) {
                    1 -> {
                        findViewById<LinearLayout>(R.id.ll_washWall).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_penhui).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_lightCase).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_bigBrand).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_dianZhao).visibility = View.GONE
                    }
                    2 -> {
                        findViewById<LinearLayout>(R.id.ll_washWall).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_penhui).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_lightCase).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_bigBrand).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_dianZhao).visibility = View.GONE
                    }
                    3 -> {
                        findViewById<LinearLayout>(R.id.ll_washWall).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_penhui).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_lightCase).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_bigBrand).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_dianZhao).visibility = View.GONE
                    }
                    4 -> {
                        findViewById<LinearLayout>(R.id.ll_washWall).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_penhui).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_lightCase).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_bigBrand).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_dianZhao).visibility = View.GONE
                    }
                    5 -> {
                        findViewById<LinearLayout>(R.id.ll_washWall).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_penhui).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_lightCase).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_bigBrand).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_dianZhao).visibility = View.GONE
                    }
                    6 -> {
                        findViewById<LinearLayout>(R.id.ll_washWall).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_penhui).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_lightCase).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_bigBrand).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_dianZhao).visibility = View.VISIBLE
                    }
                }
                // Copying the id here is what lets the later delete and update calls address this
                // offer.
                mUpdateRegionPriceData.offerPriceId = it.offerPriceId
                // Each string template turns its value into text whatever the property's type.
                findViewById<TextView>(R.id.add_tv_province).text = "${it.provinceName}"
                findViewById<TextView>(R.id.add_tv_city).text = "${it.cityName}"
                findViewById<EditText>(R.id.et_painWall).setText("${it.buildSameOffer}")
                findViewById<TextView>(R.id.tv_burshOffer).text = "${it.buildBrushOffer}"
                findViewById<EditText>(R.id.et_workMoney).setText("${it.buildPrintOffer}")
                findViewById<TextView>(R.id.tv_sparyOffer).text = "${it.buildSprayOffer}"
                findViewById<EditText>(R.id.et_cloth).setText("${it.buildClothOffer}")
                mUpdateRegionPriceData.buildMembraneType = it.buildMembraneType
                // Any type other than 1 is displayed as 520 with the 520 price, yet the raw type
                // is kept in the request. For example, type 0 shows "520" while buildMembraneType
                // stays 0 until the user picks a size in the popup.
                if (it.buildMembraneType == 1) {
                    findViewById<TextView>(R.id.choosSize).text = "320"
                    findViewById<TextView>(R.id.tv_spayTypeOffer).text = "${it.buildSpray320Offer}"
                } else {
                    findViewById<TextView>(R.id.choosSize).text = "520"
                    findViewById<TextView>(R.id.tv_spayTypeOffer).text = "${it.buildSpray520Offer}"
                }
                // These two are cached after the label is set, so the popup always switches
                // between the prices from the latest load.
                spay320 = it.buildSpray320Offer
                spay520 = it.buildSpray520Offer
                findViewById<EditText>(R.id.et_membrane).setText("${it.buildMembraneOffer}")
                findViewById<TextView>(R.id.tv_membraneOffer).text =
                    "${it.buildSprayFilmyOffer}"
                findViewById<EditText>(R.id.et_lightCase).setText("${it.buildLightcasePrice}")
                findViewById<TextView>(R.id.tv_lightCase).text = "${it.buildLightcaseOffer}"
                findViewById<EditText>(R.id.et_bigBrand).setText("${it.buildBigbrandPrice}")
                findViewById<TextView>(R.id.tv_bigBrand).text = "${it.buildBigbrandOffer}"
                findViewById<EditText>(R.id.et_dianZhao).setText("${it.buildShopsignsPrice}")
                findViewById<TextView>(R.id.tv_dianZhao).text = "${it.buildShopsignsOffer}"
            }, {
                Toaster.show(it.errorMsg)
                finish()
            })
        }
        // Only a true result acts. A false result is ignored without a message, and the screen
        // stays open.
        mViewModel.toUpdateRegionPrice.observe(this) {
            parseState(it, {
                if (it) {
                    Toaster.show("修改成功")
                    // The event is a plain string, so subscribers must match this exact text to
                    // refresh their lists.
                    EventBus.getDefault().post("refreshRegionPrice")
                    finish()
                }
            }, {
                // Unlike a failed load, a failed update keeps the screen open so the user can edit
                // and submit again.
                Toaster.show(it.errorMsg)
            })
        }
        // Delete results are handled like update results and post the same refresh event string,
        // so listeners cannot tell the two apart.
        mViewModel.toDelRegionPrice.observe(this) {
            parseState(it, {
                if (it) {
                    Toaster.show("删除成功")
                    EventBus.getDefault().post("refreshRegionPrice")

                    finish()
                }
            }, {
                Toaster.show(it.errorMsg)
            })
        }
    }
}
