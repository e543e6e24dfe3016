/*
 * Runs a wallet withdrawal screen where the user types an amount, picks a bank card and confirms
 * with a payment password. initData shows default card text and the balances from the intent
 * extras, then asks MyViewModel for the card list. createObserver fills mList and shows the first
 * card, or offers to add a card when there is none. The card picker popup reuses mAdapter and
 * mList and sets bankId when a row is tapped. The withdraw button opens the password popup, which
 * posts bankId, the typed amount and the password; a true result closes the screen.
 */
package com.gallevan.xh.m_my.wallets

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.utils.CashierInputFilter
import com.gallevan.xh.lib_basic.utils.Utils
import com.gallevan.xh.lib_basic.view.MaxHeightRecyclerView
import com.gallevan.xh.lib_basic.view.MyEditTest
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.act.ForgetPayPasswordActivity
import com.gallevan.xh.m_my.adapter.ToMyBankCardAdapter
import com.gallevan.xh.m_my.data.BankCardListData
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class WalletWithdrawActivity : BaseVmActivity<MyViewModel>(R.layout.activity_wallet_withdraw) {

    /**
     * Set only in initData from the "cashOutBalance" extra. The text watcher compares amounts
     * against it, and wc_tv_4 copies it into the field through Double's toString, so 12.5 appears
     * as "12.5", not "12.50".
     */
    var availableBalance = 0.00  //可提现金额
    /**
     * Sent as the card id in postWithdrawals. It stays 0 until the card list loads or a card is
     * picked.
     */
    var bankId = 0 //银行卡ID
    var mAdapter: ToMyBankCardAdapter = ToMyBankCardAdapter(R.layout.to_item_bank_card_new)
    /**
     * Filled by the card list observer. The picker popup hands it to mAdapter each time it opens.
     */
    var mList = arrayListOf<BankCardListData>()
    override fun initView() {
        setTitleName("钱包提现")


        // Assigning a new array replaces any input filters the layout set on this field.
        findViewById<EditText>(R.id.wc_tv_3).filters = arrayOf(CashierInputFilter())
        findViewById<EditText>(R.id.wc_tv_3).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (start >= 0) {
                    if (s.toString().startsWith(".")) {

                        // A leading "." gets a "0" in front. setText fires this listener again with
                        // the new text, which then takes the non-empty branch below.
                        val fixedText = "0" + s.toString()
                        findViewById<EditText>(R.id.wc_tv_3).setText(fixedText)

                        findViewById<EditText>(R.id.wc_tv_3).setSelection(
                            fixedText.length
                        )

                        // The wc_tv_6 background follows the text: any non-empty text gets
                        // bg_grad_sl_y_6_ll, and empty text gets bg_grad_sl_y_6_6_ll.
                        findViewById<TextView>(R.id.wc_tv_6)
                            .background = getDrawable(R.drawable.bg_grad_sl_y_6_ll)
                    } else {
                        if (s.toString().isNotEmpty()) {
                            findViewById<TextView>(R.id.wc_tv_6)
                                .background = getDrawable(R.drawable.bg_grad_sl_y_6_ll)
                            // This only shows a toast. The typed amount is kept, and the wc_tv_6
                            // click handler does not compare it with the balance again.
                            if (s.toString().toDouble() > availableBalance) {
                                Toaster.show("提现金额输入错误，请检查")
                            }

                        } else {
                            findViewById<TextView>(R.id.wc_tv_6)
                                .background = getDrawable(R.drawable.bg_grad_sl_y_6_6_ll)
                        }
                    }
                } else {
                    findViewById<TextView>(R.id.wc_tv_6)
                        .background = getDrawable(R.drawable.bg_grad_sl_y_6_6_ll)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        findViewById<TextView>(R.id.wc_tv_4).setOnClickListener {
            findViewById<EditText>(R.id.wc_tv_3).setText("$availableBalance")
        }
        // Blank text, or a value of zero or less such as "0.00", shows a prompt. Otherwise the
        // keyboard is hidden before the password popup opens.
        findViewById<TextView>(R.id.wc_tv_6).setOnClickListener {
            if (findViewById<EditText>(R.id.wc_tv_3).toText().isNullOrEmpty() || findViewById<EditText>(
                    R.id.wc_tv_3
                ).toText()
                    .toDouble() <= 0
            ) {
                Toaster.show("请输入提现金额")
            } else {
                hideSoftInput(this)
                toPassword()
            }
        }
        findViewById<LinearLayout>(R.id.wx_rl_binding1).setOnClickListener {
            // Each tap inflates a new popup. The RecyclerView and its item decoration are
            // therefore new each time, so decorations do not pile up.
            val view = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_quad_gifts_item)
                .config(QuickPopupConfig().gravity(Gravity.BOTTOM))
                .show()
            (view.findViewById<ConstraintLayout>(R.id.shop_ru_zhu_cl)).background.alpha = 150
            view.findViewById<ConstraintLayout>(R.id.shop_ru_zhu_cl).setOnClickListener {
                view.dismiss()


            }

            //RecyclerView设置
            val mRecyclerView = view.findViewById<MaxHeightRecyclerView>(R.id.shop_ru_zhu_list)
            mRecyclerView.layoutManager = LinearLayoutManager(this)
            mRecyclerView.addItemDecoration(SpaceItemDecoration(0, dp2px(10f),0,0))

            //Adapter设置



            mRecyclerView.adapter = mAdapter
            mAdapter.setList(mList)
            mAdapter.setOnItemClickListener { _, _, position ->
                 bankId =  mAdapter.data[position].bankId
                 val mBankName =  mAdapter.data[position].bankName
                findViewById<TextView>(R.id.tv_bank_name)
                    .text = mBankName.toString()

                findViewById<TextView>(R.id.tv_bank_number)
                    .text = Utils.handleBankCard(mAdapter.data[position].cardNum).toString()


                // Only these four bank names set an icon. Any other bank clears it.
                when (mBankName) {
                    "中国银行" -> findViewById<ImageView>(R.id.iv_bank_icon).setImageResource(R.mipmap.ic_bank_china)
                    "中国农业银行" -> findViewById<ImageView>(R.id.iv_bank_icon).setImageResource(R.mipmap.ic_bank_nongye)
                    "中国工商银行" -> findViewById<ImageView>(R.id.iv_bank_icon).setImageResource(R.mipmap.ic_bank_gongshang)
                    "中国建设银行" -> findViewById<ImageView>(R.id.iv_bank_icon).setImageResource(R.mipmap.ic_bank_jianshe)
                    else -> findViewById<ImageView>(R.id.iv_bank_icon).setImageDrawable(null)
                }

                view.dismiss()
            }

        }
    }

    fun toPassword() {
        // Tapping pop_tv_3 opens ForgetPayPasswordActivity. The popup's darkened background uses a
        // translucent black.
        val view = QuickPopupBuilder.with(this)
            .contentView(R.layout.enter_password_layout)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .backgroundColor(Color.parseColor("#55000000"))
                    .withClick(R.id.pop_tv_3, { startActivity(Intent(this, ForgetPayPasswordActivity::class.java)) }, true)
            )
            .show()
            .setKeyboardAdaptive(true) //支持跟随键盘动画
        val et_my_ls: MyEditTest = view.findViewById(R.id.pop_tv_my_et) as MyEditTest
        et_my_ls.initStyle(R.drawable.bg_radius_white_p, 6, 1.0f, R.color.text_do, R.color.text_2326, 40)
        // The callback gets the finished password as it. The amount is read again from wc_tv_3 at
        // this moment, not when the button was pressed. The outcome arrives later through the
        // toWithdrawals observer.
        et_my_ls.setOnTextFinishListener {
            getMViewModel().postWithdrawals(bankId, findViewById<EditText>(R.id.wc_tv_3).toText().toDouble(), it)
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(et_my_ls.windowToken, 0)
            view.dismiss()
        }
        // Focus is set after a 100 ms delay, which gives the popup time to show before the entry
        // box takes focus.
        Handler().postDelayed(Runnable { et_my_ls.setFocus() }, 100)
    }


    override fun initData() {
        // These defaults stay until the card list observer replaces them with the first card.
        findViewById<TextView>(R.id.tv_bank_name)
            .text = "暂无银行"

        findViewById<TextView>(R.id.tv_bank_number)
            .text = Utils.handleBankCard("8888888888888888").toString()

       findViewById<ImageView>(R.id.iv_bank_icon).setImageResource(R.mipmap.ic_bank_gongshang)

        // userBalance is used only for the summary text below.
        var userBalance = intent.getDoubleExtra("userBalance", 0.00)
        availableBalance = intent.getDoubleExtra("cashOutBalance", 0.00)
        // "%.02f" prints two decimals; for example, a balance of 12.5 shows as "12.50".
        findViewById<TextView>(R.id.wc_tv_5).text =
            "本次可提现金额" + String.format("%.02f", availableBalance) + "元,账号总余额" + String.format("%.02f", userBalance) + "元"

        //初始银行卡列表 并显示
        getMViewModel().getBankCardList()

    }

    override fun createObserver() {
        getMViewModel().toBankCardList.observe(this, { mData ->
            parseState(mData,  {
                    // For a non-empty list, mList is replaced and the first card becomes the
                    // selection, using the same icon mapping as the picker.
                    if (it.size > 0) {
                        mList.clear()
                        mList.addAll(it)
                        bankId = it[0].bankId
                        findViewById<TextView>(R.id.tv_bank_name)
                            .text = it[0].bankName.toString()
                        findViewById<TextView>(R.id.tv_bank_number)
                            .text = Utils.handleBankCard(it[0].cardNum).toString()
                        when (it[0].bankName) {
                            "中国银行" -> findViewById<ImageView>(R.id.iv_bank_icon).setImageResource(R.mipmap.ic_bank_china)
                            "中国农业银行" -> findViewById<ImageView>(R.id.iv_bank_icon).setImageResource(R.mipmap.ic_bank_nongye)
                            "中国工商银行" -> findViewById<ImageView>(R.id.iv_bank_icon).setImageResource(R.mipmap.ic_bank_gongshang)
                            "中国建设银行" -> findViewById<ImageView>(R.id.iv_bank_icon).setImageResource(R.mipmap.ic_bank_jianshe)
                            else -> findViewById<ImageView>(R.id.iv_bank_icon).setImageDrawable(null)
                        }
                    } else {
                        // Confirming starts AddBankCardActivity with request code 114, which
                        // onActivityResult matches. Cancelling closes the screen, so the user
                        // cannot stay here without a card.
                        XPopup.Builder(this)
                            .asConfirm("暂无银行卡", "是否绑定银行卡", {
                                startActivityForResult(
                                    Intent(
                                        this,
                                        AddBankCardActivity::class.java
                                    ), 114
                                )  //添加银行卡

                            }) {
                                finish()
                            }.show()
                    }
                }, {
                    // A failure to load cards shows the error message and closes the screen.
                    Toaster.show(it.errorMsg)
                    finish()
                }
            )
        })
        //提现
        getMViewModel().toWithdrawals.observe(this, { mState ->
            parseState(mState,  {
                    // A false result does nothing, and the screen stays open.
                    if (it) {
                        finish()
                        Toaster.show("提交成功，请等待")
                    }
                }, {
                    Toaster.show(it.errorMsg)
                }
            )
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so the list reloads even if no card was added. The reload
        // goes through the same observer, so an empty list shows the add-card dialog again.
        when (requestCode) {
            114 -> {  //绑定银行卡返回后刷新银行卡列表
                getMViewModel().getBankCardList()

            }
        }
    }
}
