/*
 * Builds the profile tab: a header with avatar, nickname, masked phone and referral code, a row of
 * fixed shortcuts, and a five-column grid of menu tiles whose clicks are routed by each tile's
 * numeric id. initData asks MyViewModel for user info, purchase-certificate records and
 * company-certification state. createObserver receives those results and stores checkStatus,
 * approvalStatus and myRecommendCode, which the grid click handler later reads to pick a branch.
 * Many actions first test ToolCache.login and show a toast instead of navigating when it is null
 * or empty. String events posted on EventBus trigger a full or partial reload, and logging out
 * clears the cached session and posts its own event.
 */
package com.gallevan.xh.m_my.fmt

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gallevan.xh.lib_basic.base.BaseVmFragment
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.BottomPopupAll
import com.gallevan.xh.lib_net.setToken
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.act.CarPurchaseCertificateActivity
import com.gallevan.xh.m_my.act.FeedBackActivity
import com.gallevan.xh.m_my.act.MediaManagementListActivity
import com.gallevan.xh.m_my.act.MyCodeActivity
import com.gallevan.xh.m_my.act.MyRecommendActivity
import com.gallevan.xh.m_my.act.MySignInActivity
import com.gallevan.xh.m_my.act.PersonalInformationActivity
import com.gallevan.xh.m_my.act.PlatformVideoActivity
import com.gallevan.xh.m_my.act.SystemSettingActivity
import com.gallevan.xh.m_my.adapter.NewMyAdapter
import com.gallevan.xh.m_my.data.NewMyListData
import com.gallevan.xh.m_my.vm.MyViewModel
import com.gallevan.xh.m_my.wallets.WalletActivity
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewMyFragment : BaseVmFragment<MyViewModel>(R.layout.new_my_fragment_layout) {
    /**
     * Company-certification state copied from the latest getApplyCompanyAuth result. Until that
     * result arrives it stays 0, which falls to the else branch of item 4 and offers
     * certification.
     */
    var checkStatus = 0
    /**
     * Referral code from user info, appended to the mini program path. It is empty until the
     * user-info observer runs, and a null code from the server also leaves it empty.
     */
    var myRecommendCode = ""
    private val mAdapter = NewMyAdapter(R.layout.new_my_list_layout)
    /**
     * Backing list for the grid, rebuilt in place by toListData and handed to the adapter.
     */
    var mList: ArrayList<NewMyListData> = arrayListOf()
    /**
     * Approval state of the first purchase-certificate record. The starting value 6 matches
     * neither 0 nor 1, so before any record loads, item 8 opens CarPurchaseCertificateActivity.
     */
    var approvalStatus = 6
    /**
     * Wires click handlers only and loads no data. Branches that read checkStatus, approvalStatus
     * or myRecommendCode use whatever the observers last stored at click time.
     */
    override fun initView() {
        requireView().findViewById<ImageView>(R.id.img_new_my_1).setOnClickListener {
            // Login is judged solely by the cached login string. A null or empty value blocks
            // navigation with a toast.
            if (ToolCache.login.isNullOrEmpty()) {
                Toaster.show("尚未登录，无法查看 个人信息")
            } else {
                startActivity(
                    Intent(
                        this@NewMyFragment.requireContext(),
                        PersonalInformationActivity::class.java
                    )
                )
            }
        }
        requireView().findViewById<ImageView>(R.id.img_new_my_2).setOnClickListener {
            if (ToolCache.login.isNullOrEmpty()) {
                Toaster.show("尚未登录，无法查看二维码信息")
            } else {
                startActivity(
                    Intent(
                        this@NewMyFragment.requireContext(),
                        MyCodeActivity::class.java
                    )
                )
            }
        }
        requireView().findViewById<LinearLayout>(R.id.new_my_ll_2).setOnClickListener {
            if (ToolCache.login.isNullOrEmpty()) {
                Toaster.show("尚未登录，无法查看 个人信息")
            } else {
                startActivity(
                    Intent(
                        this@NewMyFragment.requireContext(),
                        PersonalInformationActivity::class.java
                    )
                )
            }
        }
        requireView().findViewById<LinearLayout>(R.id.new_my_ll_3).setOnClickListener {
            if (ToolCache.login.isNullOrEmpty()) {
                Toaster.show("尚未登录，无法查看钱包信息")
            } else {
                startActivity(
                    Intent(
                        this@NewMyFragment.requireContext(),
                        WalletActivity::class.java
                    )
                )
            }
        }
        // Platform video, feedback, and the media and settings grid items open without a login
        // check.
        requireView().findViewById<LinearLayout>(R.id.new_my_ll_4).setOnClickListener {
            startActivity(
                Intent(
                    this@NewMyFragment.requireContext(),
                    PlatformVideoActivity::class.java
                )
            )
        }
        requireView().findViewById<LinearLayout>(R.id.new_my_ll_5).setOnClickListener {
            // Bottom sheet listing two support numbers; the callback receives the tapped row
            // index.
            XPopup.Builder(requireContext())
                .asCustom(
                    BottomPopupAll(
                        requireContext(), "联系客服",
                        arrayOf(
                            "13800000000", "13800000001"
                        )
                    ) {
                        // Index 0 dials the first entry and 1 the second. ACTION_DIAL only opens
                        // the dialer with the number filled in and places no call, so no call
                        // permission is needed. Any other index does nothing.
                        when (it) {
                            0 -> startActivity(
                                Intent(Intent.ACTION_DIAL).setData(
                                    Uri.parse("tel:" + "13800000000")
                                )
                            )
                            1 -> startActivity(
                                Intent(Intent.ACTION_DIAL).setData(
                                    Uri.parse("tel:" + "13800000001")
                                )
                            )
                        }
                    }
                )
                .show()
        }
        requireView().findViewById<LinearLayout>(R.id.new_my_ll_6).setOnClickListener {
            startActivity(
                Intent(
                    this@NewMyFragment.requireContext(),
                    FeedBackActivity::class.java
                )
            )
        }
        // Five columns, so the seven tiles added by toListData lay out as a row of five and a row
        // of two.
        requireView().findViewById<RecyclerView>(R.id.new_my_recycler_view)
            .setLayoutManager(GridLayoutManager(requireContext(), 5))
        requireView().findViewById<RecyclerView>(R.id.new_my_recycler_view).adapter =
            mAdapter
        // Branches on the tile's myId, not its position, so reordering toListData does not change
        // what each tile does.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            when (mAdapter.data.get(i).myId) {
                1 -> {
                    if (ToolCache.login.isNullOrEmpty()) {
                        Toaster.show("尚未登录，无法查看我的签到")
                    } else {
                        startActivity(
                            Intent(
                                this@NewMyFragment.requireContext(),
                                MySignInActivity::class.java
                            )
                        )
                    }
                }
                2 -> {
                    if (ToolCache.login.isNullOrEmpty()) {
                        Toaster.show("尚未登录，无法查看我的推荐")
                    } else {
                        startActivity(
                            Intent(
                                this@NewMyFragment.requireContext(),
                                MyRecommendActivity::class.java
                            )
                        )
                    }
                }
                3 -> {   //拉起微信小程序
                    // A WeChat API object is created on each click from the app id. The installed
                    // check comes before any request is sent, and a missing app ends the handler
                    // early.
                    val api: IWXAPI = WXAPIFactory.createWXAPI(
                        requireContext(),
                        "YOUR_WECHAT_APP_ID"
                    )
                    val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
                    if (!api.isWXAppInstalled) {
                        Toaster.show("您还没有安装微信")
                        return@setOnItemClickListener
                    }
                    req.userName = "YOUR_MINI_PROGRAM_ID" //拉起的小程序  原始id
                    // myRecommendCode is concatenated as is, so if user info has not loaded yet
                    // the query value is empty.
                    req.path = "pageThree/carTotal/carTotal?myRecommendCode=" + myRecommendCode
                    req.miniprogramType = 0 //可选打开 开发版，体验版和正式版
                    api.sendReq(req)
                }
                4 -> {
                    // Reads checkStatus as last set by the company-auth observer; the click
                    // triggers no fresh request.
                    when (checkStatus) {
                        1 -> {   //审核中
                            Toaster.show("审核中,请耐心等待！")
                        }

                        2 -> {  //审核通过
                            ARouter.getInstance().build("/rp/RegionPriceActivity").navigation()
                        }

                        3 -> {   //审核未通过
                            // The rejected and not-yet-certified branches both show a confirm
                            // dialog that cannot be dismissed by tapping outside, and both route
                            // to the certification screen on confirm. Only the texts differ.
                            XPopup.Builder(requireContext())
                                .dismissOnTouchOutside(false)
                                .asConfirm(
                                    "企业认证未通过", "企业认证未通过，请前往修改内容", "取消", "确认",
                                    {
                                        //跳转企业认证
                                        ARouter.getInstance()
                                            .build("/my/EnterpriseCertificationActivity")
                                            .navigation()
                                    }, null, false
                                )
                                .show()
                        }

                        else -> {  //去认证
                            XPopup.Builder(requireContext())
                                .dismissOnTouchOutside(false)
                                .asConfirm(
                                    "企业认证", "此操作需要企业认证，您还没有进行企业认证，是否去认证", "取消", "确认",
                                    {
                                        //跳转企业认证
                                        ARouter.getInstance()
                                            .build("/my/EnterpriseCertificationActivity")
                                            .navigation()
                                    }, null, false
                                )
                                .show()
                        }
                    }
                }
                5 -> {
                    startActivity(
                        Intent(
                            this@NewMyFragment.requireContext(),
                            MediaManagementListActivity::class.java
                        )
                    )
                }
                6 -> {
                    startActivity(
                        Intent(
                            this@NewMyFragment.requireContext(),
                            SystemSettingActivity::class.java
                        )
                    )
                }
                7 -> {
                    // Logout runs only on confirm. The network token and the cached login and
                    // account are cleared first, so anything reacting to the mainExit event
                    // already sees a logged-out state.
                    XPopup.Builder(requireContext())
                        .asConfirm("确定退出账号？", "") {
                            setToken("")
                            ToolCache.login = ""
                            ToolCache.account = ""
                            EventBus.getDefault().post("mainExit")
                        }.show()
                }
                8 ->{
                    // approvalStatus 0 and 1 block a new submission with a toast. Any other value,
                    // including the initial 6, opens the certificate form.
                    when (approvalStatus) {
                        0 -> {
                            Toaster.show("资料审核中!")
                        }
                        1 -> {
                            Toaster.show("不可重复提交!")
                        }
                        else -> {
                            startActivity(
                                Intent(requireContext(), CarPurchaseCertificateActivity::class.java)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Called on first load and again from several EventBus events. The three requests run
     * independently and their results come back through the observers in createObserver, so click
     * state updates only after they arrive.
     */
    override fun initData() {
        mViewModel.getNewUserBasicInfo()    //个人信息
        toListData()
        mViewModel.getBuycarCertificateList()
        mViewModel.getApplyCompanyAuth()
    }

    private fun toListData() {
        // Clearing first keeps repeated initData calls from appending duplicate tiles.
        mList.clear()
        // Each entry pairs an icon, the myId that the click handler switches on, and a label. List
        // order, not the id, sets the grid position; for example, id 8 sits third.
        mList.add(NewMyListData(R.mipmap.new_my_12_img, 2, "我的推荐"))
        mList.add(NewMyListData(R.mipmap.new_my_6_img, 3, "汽车试驾"))
        mList.add(NewMyListData(R.mipmap.new_my_13_img, 8, "购车证明"))
        mList.add(NewMyListData(R.mipmap.new_my_10_img, 4, "区域报价"))
        mList.add(NewMyListData(R.mipmap.new_my_9_img, 5, "媒体管理"))
        mList.add(NewMyListData(R.mipmap.new_my_7_img, 6, "系统设置"))
        mList.add(NewMyListData(R.mipmap.new_my_8_img, 7, "退出账号"))
        mAdapter.setList(mList)
    }

    override fun createObserver() {
        // Observers are bound to viewLifecycleOwner, so they stop with the fragment's view. The
        // error callbacks here are empty, which leaves the previous values in place.
        mViewModel.toApplyCompanyData.observe(viewLifecycleOwner) { qly ->
            parseState(
                qly,
                {
                    checkStatus = it.checkStatus
                },
                {
                }
            )
        }
        mViewModel.toBuycarCertificateList.observe(viewLifecycleOwner) { qly ->
            parseState(qly, {
                // Only the first record counts. An empty list keeps the previous approvalStatus,
                // which is 6 if nothing has loaded.
                if (it.size > 0) {
                    approvalStatus = it[0].approvalStatus
                }
            }, {
            })
        }
        //个人信息
        mViewModel.toNewUserBasicInfo.observe(viewLifecycleOwner) { qly ->
            parseState(
                qly,
                {
                    // A null avatar URL is passed to the image loader as an empty string.
                    var headerImgurl=it.headerImgurl ?: ""
                    ToolImageLoader.loadImageRounded(
                        requireContext(),
                        headerImgurl,   //头像
                        requireView().findViewById<ImageView>(R.id.img_new_my_1)
                    )
                    var nickName = it.nickname
                    if (TextUtils.isEmpty(nickName))
                        nickName = "暂无昵称"
                    requireView().findViewById<TextView>(R.id.tv_new_my_2).text =
                        nickName
                    // The raw mobile, possibly null, is cached before masking.
                    ToolCache.mobile = it.mobile
                    it.mobile?.let {
                        // Numbers of 11 or more characters are masked by replacing indices 3 to 7,
                        // so 12345678901 becomes 123*****901. Shorter or null values leave the
                        // TextView as it was.
                        if (it.length > 10) {
                            var sbs = StringBuilder(it)
                            sbs.replace(3, 8, "*****")
                            requireView().findViewById<TextView>(R.id.tv_new_my_3).text =
                                sbs.toString()
                        }
                    }
                    // The field stores an empty string for a null code, while the label below
                    // shows the no-code text instead.
                    myRecommendCode = it.myRecommendCode ?: ""
                    ToolCache.userAuthCompanyStatus = it.userAuthCompanyStatus
                    requireView().findViewById<TextView>(R.id.tv_new_my_4).text =
                        "推荐码：" + (it.myRecommendCode ?: "暂无推荐码")
                    // The referrer's number is masked the same way and wrapped in the
                    // recommended-by text; otherwise the label is not touched.
                    it.recommendMobile?.let {
                        if (it.length > 10) {
                            var sbs = StringBuilder(it)
                            sbs.replace(3, 8, "*****")
                            requireView().findViewById<TextView>(R.id.tv_new_my_5).text =
                                "由" + sbs + "推荐"
                        }
                    }
                    ToolCache.deptId = it.deptId
                    ToolCache.levelId = it.level
                    // Role ids are joined into one string with a "no" prefix and a trailing comma
                    // after each entry. Roles 1 and 3 give no1,3, and a null or empty list gives
                    // just no.
                    var roleStr = "no"
                    it.roleList?.forEach {
                        roleStr += it.toInt().toString() + ","
                    }
                    ToolCache.roleList = roleStr
                },
                {
                }
            )
        }
        //更换头像
        mViewModel.toNewChangeHeaderImgurl.observe(viewLifecycleOwner) { qly ->
            parseState(
                qly,
                {
                    // A false result is silent; only an error shows the server's message.
                    if (it)
                        Toaster.show("头像更换成功")
                },
                {
                    Toaster.show(it.errorMsg)
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, so the guard prevents a second
        // registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 订阅传来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        // Events are plain strings. Four of them rerun the whole initData, userQy refreshes only
        // certification, and refreshBuycarData refreshes only the certificate list; unknown
        // strings are ignored.
        when (types) {
            "refreshData" -> {
                initData()
            }
            "userQy" -> {
                mViewModel.getApplyCompanyAuth()
            }
            "toUserBasicInfo" -> {
                initData()
            }
            "token" -> {
                initData()
            }
            "userNames" -> {
                initData()
            }
            "refreshBuycarData" -> {
                mViewModel.getBuycarCertificateList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the subscription so events stop reaching this fragment once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

}
