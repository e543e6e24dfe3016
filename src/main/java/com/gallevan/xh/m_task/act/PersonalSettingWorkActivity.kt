/*
 * Shows a builder's profile and invoice details and lets the user change two profile fields:
 * business type and whether an invoice is provided. initData requests both records, and
 * createObserver's three observers fill the labels when the responses arrive. The profile response
 * is also copied into mPersonalSettingWorkData, which serves as the request body for each edit.
 * Each edit changes one field of that object and posts the whole object. A successful update calls
 * initData again, so the screen is redrawn from the server's answer.
 */
package com.gallevan.xh.m_task.act

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.BottomPopupAll
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.data.PersonalSettingWorkData
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

/**
 * Builder profile screen. Each edit posts the whole mPersonalSettingWorkData, which is filled from
 * toBuilduserInfo, so edits are not opened until that load has arrived; a tap before then requests
 * the load again.
 */
class PersonalSettingWorkActivity : BaseVmActivity<TaskViewModel>(R.layout.activity_personal_setting_work_s) {
    /**
     * Request body for postUpdateBuildUserDetail, filled field by field in the toBuilduserInfo
     * observer and then changed by the two popups.
     */
    var mPersonalSettingWorkData: PersonalSettingWorkData = PersonalSettingWorkData()
    /**
     * Set once a profile load succeeds and never cleared, so later reloads only refresh the data.
     */
    private var mProfileLoaded = false
    override fun initView() {
        setTitleName("个人信息")
        findViewById<LinearLayout>(R.id.tv_bussiness_ll).setOnClickListener {
            // Before the first successful load, a tap only requests the profile again, so no popup
            // can post an unfilled object.
            if (!mProfileLoaded) {
                mViewModel.getBuilduserInfo()
                return@setOnClickListener
            }
            // The order must match the when at the end of the profile observer. Picking 灯箱 at
            // index 3 stores 4, and after the reload the when shows 灯箱 again.
            var codes: Array<String> = arrayOf("刷墙", "喷绘", "刷墙/喷绘", "灯箱", "大牌", "店招")
            XPopup.Builder(this).asCustom(
                BottomPopupAll(
                    this,
                    "切换身份",
                    codes
                ) {
                    // business types are numbered from 1 in list order
                    mPersonalSettingWorkData.buildBusiness = it + 1

                    // Posting leaves the labels as they are; they change only when the update
                    // observer sees success and reloads.
                    mViewModel.postUpdateBuildUserDetail(
                        mPersonalSettingWorkData
                    )
                }
            ).show()
        }

        findViewById<LinearLayout>(R.id.tv_invoice_type_ll).setOnClickListener {
            if (!mProfileLoaded) {
                mViewModel.getBuilduserInfo()
                return@setOnClickListener
            }
            var codes: Array<String> = arrayOf("是", "否")
            XPopup.Builder(this).asCustom(
                BottomPopupAll(
                    this,
                    "提供发票",
                    codes
                ) {
                    // Index 0 (是) stores 1 and index 1 (否) stores 2. The profile observer shows 1
                    // as 是 with the invoice block visible and any other value as 否.
                    if (it == 0) {
                        mPersonalSettingWorkData.buildInvoiceType = 1

                    } else {
                        mPersonalSettingWorkData.buildInvoiceType = 2
                    }
                    mViewModel.postUpdateBuildUserDetail(
                        mPersonalSettingWorkData
                    )
                }
            ).show()
        }
    }

    /**
     * Runs at start and again after each successful update, refreshing both the profile and the
     * invoice details.
     */
    override fun initData() {
        mViewModel.getBuilduserInfo()
        mViewModel.getInvoiceInfo()
    }

    override fun createObserver() {
        mViewModel.toInvoiceInfo.observe(this) {

            // The failure branch is empty, so on error the invoice labels keep their previous text
            // without a message.
            parseState(it, {
                findViewById<TextView>(R.id.tv_incoiceCompanyName).text = it.wallInvoiceCompanyname.toString()
                findViewById<TextView>(R.id.tv_company_bank).text = it.wallInvoiceBankname.toString()
                findViewById<TextView>(R.id.tv_wall_invoice_bankaccount).text = it.wallInvoiceBankaccount.toString()
                findViewById<TextView>(R.id.tv_wall_invoice_identification_number).text = it.wallInvoiceIdentificationNumber.toString()
                findViewById<TextView>(R.id.tv_telOhone).text = it.wallInvoicePhone.toString()
                findViewById<TextView>(R.id.tv_address).text = it.wallInvoiceAddress.toString()
                findViewById<TextView>(R.id.tv_emailAddress).text = it.wallMailingAddresses.toString()
            }, {
            })
        }
        mViewModel.toUpdateBuildUserDetail.observe(this) {
            parseState(it, {
                // A false result shows nothing and does not reload.
                if (it) {
                    initData()
                    Toaster.show("修改成功")
                }
            }, {
                Toaster.show(it.errorMsg)
            })
        }
        mViewModel.toBuilduserInfo.observe(this) {
            parseState(it, {
                // Null birthday and email are replaced with fixed strings only in the posted data.
                // The labels below read the raw response values.
                mPersonalSettingWorkData.buildBirthday = it.buildBirthday ?: "2023-07-13"
                mPersonalSettingWorkData.buildBusiness = it.buildBusiness
                mPersonalSettingWorkData.buildEmail = it.buildEmail ?: "1325"
                mPersonalSettingWorkData.buildIdImageBackOss = it.buildIdImageBackOss
                mPersonalSettingWorkData.buildIdImageFrontOss = it.buildIdImageFrontOss
                mPersonalSettingWorkData.buildIdNumber = it.buildIdNumber
                mPersonalSettingWorkData.buildInvoiceType = it.buildInvoiceType

                mPersonalSettingWorkData.buildName = it.buildName
                mPersonalSettingWorkData.buildSex = it.buildSex
                mPersonalSettingWorkData.buildType = it.buildType
                // Set only after every field has been copied, so the next tap posts a complete
                // object.
                mProfileLoaded = true
                // The business type is also copied into ToolCache on each successful load.
                ToolCache.buildBusiness = it.buildBusiness
                findViewById<TextView>(R.id.tv_name).text = it.buildName.toString()
                findViewById<TextView>(R.id.tv_birthday).text = it.buildBirthday.toString()

                findViewById<TextView>(R.id.tv_email).text = it.buildEmail.toString()

                // Any value other than 1 is shown as 女.
                if (it.buildSex == 1) {
                    findViewById<TextView>(R.id.tv_sex).text = "男"
                } else {
                    findViewById<TextView>(R.id.tv_sex).text = "女"
                }

                // A buildType of 1 hides the company block; any other value shows it with the
                // company fields.
                if (it.buildType == 1) {
                    findViewById<LinearLayout>(R.id.ll_company).visibility = View.GONE

                } else {
                    findViewById<LinearLayout>(R.id.ll_company).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_companyName).text = it.buildCompanyName.toString()
                    findViewById<TextView>(R.id.tv_companyPeople).text = it.buildCompanyContacts.toString()
                    findViewById<TextView>(R.id.tv_companyAdress).text = it.buildCompanyWeb.toString()
                    findViewById<TextView>(R.id.tv_conmpanyInfo).text = it.buildCompanySynopsis.toString()
                }
                // Only 1 shows the invoice block. Any other value, including 2, hides it.
                if (it.buildInvoiceType == 1) {
                    findViewById<LinearLayout>(R.id.ll_invice).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_invoice_type).text = "是"

                } else {
                    findViewById<LinearLayout>(R.id.ll_invice).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_invoice_type).text = "否"
                }
                // There is no else branch, so a value outside 1..6 leaves the business label as it
                // was.
                when (it.buildBusiness) {
                    1 -> {
                        findViewById<TextView>(R.id.tv_bussiness).text = "刷墙"
                    }

                    2 -> {
                        findViewById<TextView>(R.id.tv_bussiness).text = "喷绘"
                    }

                    3 -> {
                        findViewById<TextView>(R.id.tv_bussiness).text = "刷墙/喷绘"
                    }

                    4 -> {
                        findViewById<TextView>(R.id.tv_bussiness).text = "灯箱"
                    }

                    5 -> {
                        findViewById<TextView>(R.id.tv_bussiness).text = "大牌"
                    }

                    6 -> {
                        findViewById<TextView>(R.id.tv_bussiness).text = "店招"
                    }
                }
            }, {
                // A failed load leaves mProfileLoaded unchanged, so before the first success each
                // edit tap just requests the profile again.
                Toaster.show(it.errorMsg)
            })
        }
    }

}
