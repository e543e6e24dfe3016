package com.gallevan.xh.m_my.act

import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_feed_back.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *   desc   : 意见反馈
 *
 */
class FeedBackActivity : BaseVmActivity<MyViewModel>(R.layout.activity_feed_back) {
    private var submitJob: Job? = null

    override fun initView() {
        fba_back.setOnClickListener { finish() }
        fba_tv_title.text="意见反馈"

        cm_na_tv_5.setOnClickListener {
            if (cm_na_tv_2.toText().isNullOrEmpty()) {
                Toaster.show("请填写反馈内容")
                return@setOnClickListener
            }
            showLoading("请等待")
            // feedback is not sent anywhere; only a short delay before closing
            submitJob?.cancel()
            submitJob = GlobalScope.launch {
                // GlobalScope is not tied to this activity, so the job is cancelled in onDestroy
                // and the toast and finish do not run once the screen was left.
                delay(1200)
                Toaster.show("提交成功")
                finish()
            }
        }
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    override fun onDestroy() {
        submitJob?.cancel()
        submitJob = null
        super.onDestroy()
    }
}
