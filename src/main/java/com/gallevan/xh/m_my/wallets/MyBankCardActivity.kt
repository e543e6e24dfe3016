/*
 * Shows the user's bank cards in a list, with buttons to add a card on a separate screen or to
 * unbind one after a confirmation. Every reload goes through initData to getBankCardList, and its
 * result comes back through the toBankCardList observer, which refills mAdapter. A finished add
 * (request code 789 in onActivityResult) and a finished unbind (the toUnbundlingBankCard observer)
 * both call initData again, so the list matches the server after either action.
 */
package com.gallevan.xh.m_my.wallets

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.adapter.MyBankCardAdapter
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_my_bank_card.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 标题：我的银行卡
 */
class MyBankCardActivity : BaseVmActivity<MyViewModel>(R.layout.activity_my_bank_card) {

    /**
     * The unbind handler reads the bankId from mAdapter.data at the clicked position, so this list
     * must stay in the same order as the rows on screen.
     */
    var mAdapter = MyBankCardAdapter(R.layout.item_bank_card_new)


    override fun initView() {
        titleName = "我的银行卡"

        txt_addBank_card.setOnClickListener {
            // The code 789 must match the check in onActivityResult, or the list will not reload
            // after a card is added.
            startActivityForResult(Intent(this, AddBankCardActivity::class.java),789)
        }

        tmb_c_recycler_view.layoutManager = LinearLayoutManager(this)
        tmb_c_recycler_view.addItemDecoration(SpaceItemDecoration(0, 0, 0, dp2px(10f)))
        tmb_c_recycler_view.adapter = mAdapter
        setRefreshStyle(mb_c_sr_layout)
        mb_c_sr_layout.setOnRefreshListener {
            initData()
            // The refresh indicator closes after a fixed 2000 ms, not when the list result
            // arrives; the inner async runs on lifecycleScope's main dispatcher, so finishRefresh
            // touches the view on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                lifecycleScope.async {
                    delay(2000)
                    mb_c_sr_layout.finishRefresh()
                }
            }
        }
        // Child clicks are only delivered for view ids registered here.
        mAdapter.addChildClickViewIds(R.id.tv_unbind)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_unbind){
                // Nothing is sent until the user confirms.
                XPopup.Builder(this)
                    .asConfirm("确定要解绑吗？","") { mViewModel.postUnbundlingBankCard(mAdapter.data[position].bankId) }
                    .show()
            }
        }
    }

    override fun initData() {
        mViewModel.getBankCardList()
    }

    override fun createObserver() {
        mViewModel.apply {
            toUnbundlingBankCard.observe(this@MyBankCardActivity, Observer {
                parseState(it, {
                    Toaster.show("解绑成功")
                    initData()
                }, {
                    Toaster.show(it.errorMsg)
                })
            })

            toBankCardList.observe(this@MyBankCardActivity) {
                parseState(it, {
                    // The old rows are cleared first, so an empty result shows the empty view
                    // instead of stale cards.
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    if (it.isEmpty())
                        mAdapter.setEmptyView(getEmptyView())
                    else
                        mAdapter.setList(it)

                }, {

                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled add screen or any other request code leaves the list unchanged.
        if (RESULT_OK == resultCode && requestCode == 789){
            initData()
        }
    }

}
