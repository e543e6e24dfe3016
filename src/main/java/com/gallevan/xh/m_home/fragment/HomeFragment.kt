/*
 * Runs the home screen: an image carousel, a two-column grid of category headers and their wall
 * entries, and a row of shortcut buttons that open other screens. initView sets up the views,
 * adapters and click handlers. initData asks the view model to load the carousel and the
 * categories, and createObserver turns the LiveData results into adapter contents. Pull-to-refresh
 * calls initData again, and both observers clear their backing list before refilling it, so a
 * refresh replaces rows instead of adding to them. Buttons check ToolCache state (login, role
 * list, level) before they navigate, and two buttons share one permission launcher through
 * currentPermissionHandler.
 */
package com.gallevan.xh.m_home.fragment

import android.content.Intent
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.MapsInitializer
import com.gallevan.xh.lib_basic.act.ViewPagerImgListActivity
import com.gallevan.xh.lib_basic.base.BaseVmFragment
import com.gallevan.xh.lib_basic.data.CarouselPicData
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.utils.GpsUtil
import com.gallevan.xh.lib_basic.utils.PermissionXHelper
import com.gallevan.xh.lib_basic.utils.getPermissionsForLocation
import com.gallevan.xh.lib_basic.utils.handlePermissionDenied
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.act.MediaDetailsActivity
import com.gallevan.xh.m_home.act.MediaQueriesActivity
import com.gallevan.xh.m_home.act.MyMediaActivity
import com.gallevan.xh.m_home.act.PointPositionOneActivity
import com.gallevan.xh.m_home.act.SecondLevelMediaQueriesActivity
import com.gallevan.xh.m_home.act.ThreeLevelMediaQueriesActivity
import com.gallevan.xh.m_home.adapter.WonderfulClassifyWallsAdapter
import com.gallevan.xh.m_home.data.WonderfulClassifyWallsData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseVmFragment<HomeViewModel>(R.layout.home_fmt_layout) {

    /**
     * Assigned in initView over bannerList. Because it is lateinit, a carousel result that reaches
     * createObserver before initView has run would throw UninitializedPropertyAccessException.
     */
    lateinit var bannerImageAdapter: BannerImageAdapter<*>
    /**
     * Holds the carousel images and is also sent whole as the "imgList" extra on a banner click.
     * The toCarousel observer refills this same object in place; it is never replaced.
     */
    var bannerList = ArrayList<CarouselPicData>()

    var mWonderfulAdapter = WonderfulClassifyWallsAdapter(R.layout.wonderful_tap_item_layout)
    /**
     * Flat row list for the grid. Each category adds one header row (first argument true),
     * followed by one row (false) for each of its wall details.
     */
    var listData = ArrayList<WonderfulClassifyWallsData>()

    // 当前权限处理器引用
    private var currentPermissionHandler: PermissionXHelper? = null

    // 注册权限请求启动器
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        // 回调会转发给当前的权限处理器
        currentPermissionHandler?.handleResult(results)
    }

    /**
     * Connects every view and listener. Handlers read ToolCache when they are clicked, not once at
     * setup, so later changes to login or role state take effect without rebuilding the view.
     */
    override fun initView() {
        val rly_home_ll_mt_cx = requireView().findViewById<LinearLayout>(R.id.qly_home_ll_mt_cx)
        rly_home_ll_mt_cx.setOnClickListener {
            // The AMap privacy-consent calls run before initialize, and only when
            // ToolCache.privacy is set. When it is not set, the activity still starts, but these
            // calls are skipped.
            if (ToolCache.privacy) {
                MapsInitializer.updatePrivacyShow(requireContext().applicationContext, true, true)
                MapsInitializer.updatePrivacyAgree(requireContext().applicationContext, true)
                MapsInitializer.initialize(requireContext().applicationContext)
            }
            startActivity(
                Intent(requireContext(), MediaQueriesActivity::class.java)
            )
        }
        // Binds each CarouselPicData by loading its wallAttachFileOss image into the holder's
        // ImageView.
        bannerImageAdapter = object : BannerImageAdapter<CarouselPicData>(bannerList) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: CarouselPicData,
                position: Int,
                size: Int
            ) {
                // requireContext throws IllegalStateException once the fragment is detached, so a
                // late bind is skipped instead of crashing.
                if (isAdded) {
                    ToolImageLoader.loadImage(
                        requireContext(),
                        data.wallAttachFileOss ?: ""
                        , holder.imageView
                    )
                }
            }
        }
        requireView().findViewById<Banner>(R.id.banner_wbd).adapter = bannerImageAdapter
        // Passing the fragment as lifecycle observer lets the banner follow the fragment's
        // lifecycle. CircleIndicator draws one dot per item.
        requireView().findViewById<Banner>(R.id.banner_wbd).addBannerLifecycleObserver(
            this
        ).indicator = CircleIndicator(requireContext())
        // Sends the full list and the tapped position, so the viewer opens on the same image. For
        // example, tapping the third banner sends imgPos 2.
        bannerImageAdapter.setOnBannerListener { data, pos ->
            startActivity(
                Intent(requireContext(), ViewPagerImgListActivity::class.java).putExtra(
                    "imgList",
                    bannerList
                ).putExtra("imgPos", pos)
            )
        }
        val rlyHomeLlMtSc = requireView().findViewById<LinearLayout>(R.id.qly_home_ll_mt_sc)
        rlyHomeLlMtSc.setOnClickListener {
            // A null or empty login token stops the flow with a toast before any permission is
            // requested.
            if (ToolCache.login.isNullOrEmpty()) {
                Toaster.show("请先登录")
                return@setOnClickListener
            }

            // A new helper is built on every click, holding this feature's callbacks. It shares
            // the fragment's single launcher, which had to be registered while the fragment was
            // being created.
            val permissionHandler = PermissionXHelper(
                requireActivity(),
                requestPermissionLauncher,
                getPermissionsForLocation(),
                object : PermissionXHelper.Callback {
                    override fun onGranted() {
                        // mediaType is 1 if userAuthCompanyStatus is 2, or if roleList contains
                        // "3"; otherwise it is 0. Example: status 1 with roleList ["1","3"] gives
                        // 1, and status 1 with ["1"] gives 0.
                        var mediaType = 0
                        if (ToolCache.userAuthCompanyStatus != 2) {
                            // When the status is not 2, this line needs roleList to be non-null;
                            // the !! throws NullPointerException otherwise.
                            if (ToolCache.roleList!!.contains("3")) {
                                mediaType = 1
                            }
                        } else {
                            mediaType = 1
                        }
                        // Location permission alone is not enough here: the system location
                        // service is also checked before navigating.
                        if (GpsUtil.isOPen(requireContext())) {
                            ARouter.getInstance()
                                .build("/mt/MediaUploadActivity")
                                .withInt("mediaType", mediaType)
                                .navigation()
                        } else {
                            // Confirm opens the system location settings and does not navigate.
                            // The other button still opens the upload route with the same
                            // mediaType, so the user can go on without GPS.
                            XPopup.Builder(requireContext())
                                .isDestroyOnDismiss(true)
                                .asConfirm(
                                    "GPS定位服务尚未打开",
                                    "请您手动打开GPS定位服务为您提供导航",
                                    {
                                        startActivity(
                                            Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS) //进入系统定位服务设置界面
                                        )
                                    },
                                    {
                                        ARouter.getInstance()
                                            .build("/mt/MediaUploadActivity")
                                            .withInt("mediaType", mediaType)
                                            .navigation()
                                    }
                                )
                                .show()
                        }
                    }

                    // Both denial paths, permanent or not, go to the shared handlePermissionDenied
                    // extension, which receives the feature label and the denied list.
                    override fun onDenied(denied: List<String>, permanently: Boolean) {
                        this@HomeFragment.handlePermissionDenied(
                            "媒体查询功能",
                            denied,
                            permanently
                        )
                    }
                },
                "权限使用说明",
                "• 定位权限：用于获取您的位置信息，以便为您提供更精准的服务。\n" +
                        "请您放心，我们承诺会保护您的个人信息安全。"
            )
            // Must be set before request(): the launcher callback forwards results to whichever
            // handler was stored last, so a second click replaces the first click's handler.
            currentPermissionHandler = permissionHandler
            permissionHandler.request()
        }

        val rly_home_ll_wd_mt = requireView().findViewById<LinearLayout>(R.id.qly_home_ll_wd_mt)
        rly_home_ll_wd_mt.setOnClickListener {
            if (ToolCache.login.isNullOrEmpty()) {
                Toaster.show("请先登录")
                return@setOnClickListener
            }
            if (ToolCache.privacy) {
                MapsInitializer.updatePrivacyShow(requireContext().applicationContext, true, true)
                MapsInitializer.updatePrivacyAgree(requireContext().applicationContext, true)
                MapsInitializer.initialize(requireContext().applicationContext)
            }
            // Unlike the media-query button, this one requires login first, then applies the same
            // privacy setup.
            startActivity(Intent(requireContext(), MyMediaActivity::class.java))
        }

        val rly_home_ll_qm_jc = requireView().findViewById<LinearLayout>(R.id.qly_home_ll_qm_jc)
        rly_home_ll_qm_jc.setOnClickListener {
            // Opens the route with no login or role check.
            ARouter.getInstance()
                .build("/dj/AwaitOrderctivity")
                .navigation()
        }
        val qly_home_ll_sg_bj = requireView().findViewById<LinearLayout>(R.id.qly_home_ll_sg_bj)
        qly_home_ll_sg_bj.setOnClickListener {
            // Checks the list's text form, so a null roleList becomes "null", fails the check and
            // shows the popup instead of throwing.
            if ("${ToolCache.roleList}".contains("3")) {
                ARouter.getInstance()
                    .build("/rw/ConstructionOrderActivity")
                    .navigation()

            } else {
                // Can't be dismissed by an outside tap. Only the confirm listener navigates to
                // certification. The cancel listener is null, and the final false keeps the cancel
                // button visible.
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        "企业认证",
                        "此操作需要企业认证，您还没有进行企业认证，是否去认证",
                        "取消",
                        "确认",
                        {
                            ARouter.getInstance().build("/my/EnterpriseCertificationActivity")
                                .navigation()
                        },
                        null,
                        false
                    ).show()
            }
        }

        val rly_home_ll_pt_sp = requireView().findViewById<LinearLayout>(R.id.qly_home_ll_pt_sp)
        rly_home_ll_pt_sp.setOnClickListener {
            ARouter.getInstance()
                .build("/my/PlatformVideoActivity")
                .navigation()
        }

        val rly_home_ll_yq_hy = requireView().findViewById<LinearLayout>(R.id.qly_home_ll_yq_hy)
        rly_home_ll_yq_hy.setOnClickListener {
            if (ToolCache.login.isNullOrEmpty()) {
                Toaster.show("请先登录")
                return@setOnClickListener
            }
            // Same login, permission and GPS sequence as the upload button, but it targets the
            // monitoring route and does not compute mediaType.
            val permissionHandler = PermissionXHelper(
                requireActivity(),
                requestPermissionLauncher,
                getPermissionsForLocation(),
                object : PermissionXHelper.Callback {
                    override fun onGranted() {
                        if (GpsUtil.isOPen(requireActivity())) {
                            ARouter.getInstance()
                                .build("/dj/MonitorPointLocationListActivity")
                                .navigation()
                        } else {
                            XPopup.Builder(requireActivity())
                                .isDestroyOnDismiss(true)
                                .asConfirm(
                                    "GPS定位服务尚未打开",
                                    "请您手动打开GPS定位服务为您提供导航",
                                    {
                                        startActivity(
                                            Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS) //进入系统定位服务设置界面
                                        )
                                    },
                                    {
                                        // As above, declining to open GPS settings still continues
                                        // to the list route.
                                        ARouter.getInstance()
                                            .build("/dj/MonitorPointLocationListActivity")
                                            .navigation()
                                    }
                                )
                                .show()
                        }
                    }

                    // Passes the same feature label as the upload button's denial handler.
                    override fun onDenied(denied: List<String>, permanently: Boolean) {
                        this@HomeFragment.handlePermissionDenied(
                            "媒体查询功能",
                            denied,
                            permanently
                        )
                    }
                },
                "权限使用说明",
                "• 定位权限：用于获取您的位置信息，以便为您提供更精准的服务。\n" +
                        "请您放心，我们承诺会保护您的个人信息安全。"
            )
            // Overwrites any handler stored by the other permission button, so only this click's
            // callbacks receive the next result.
            currentPermissionHandler = permissionHandler
            permissionHandler.request()

        }

        val rly_home_ll_dw_xq = requireView().findViewById<LinearLayout>(R.id.qly_home_ll_dw_xq)
        rly_home_ll_dw_xq.setOnClickListener {
            // Only levelId 1 and 2 have a destination, and each uses a different launch mechanism
            // (direct Intent or ARouter path). Any other value, including the default, shows the
            // certification prompt.
            when (ToolCache.levelId) {
                1 -> {
                    startActivity(
                        Intent(requireContext(), PointPositionOneActivity::class.java)
                    )
                }

                2 -> {
                    ARouter.getInstance()
                        .build("/ggs/PointPositionActivity")
                        .navigation()
                }

                else -> {
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .asConfirm(
                            "企业认证",
                            "此操作需要企业认证，您还没有进行企业认证，是否去认证",
                            "取消",
                            "确认",
                            {
                                ARouter.getInstance().build("/my/EnterpriseCertificationActivity")
                                    .navigation()
                            },
                            null,
                            false
                        ).show()
                }
            }

        }

        // Two spans per row. Header and detail rows share this grid with no custom span lookup set
        // here.
        requireView().findViewById<RecyclerView>(R.id.home_re_list).layoutManager =
            GridLayoutManager(requireContext(), 2)
        // 5dp converted to pixels for the device, e.g. 15px at a density of 3. It is used for
        // three of the decoration's arguments; the second is 0.
        val itemPaddingPixels = dp2px(5f) // dp2px 将 dp 转换为 px

        requireView().findViewById<RecyclerView>(R.id.home_re_list).addItemDecoration(
            SpaceItemDecoration(
                itemPaddingPixels,
                0,
                itemPaddingPixels,
                itemPaddingPixels
            )
        )
        requireView().findViewById<RecyclerView>(R.id.home_re_list).adapter = mWonderfulAdapter
        // Only views registered here raise setOnItemChildClickListener, which is why both the
        // header container and the detail container are added.
        mWonderfulAdapter.addChildClickViewIds(R.id.item_shop_coupon_head_ll)
        mWonderfulAdapter.addChildClickViewIds(R.id.home_list_ll_r)
        mWonderfulAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                // A header row was tapped. The chosen category is stored in ToolCache instead of
                // Intent extras, before the next activity starts.
                R.id.item_shop_coupon_head_ll -> {
                    val item = mWonderfulAdapter.data.get(i)
                    ToolCache.classifyId = item.classifyId

                    // A wallsTypeId of 0 leads to the second-level query screen with typeName set.
                    // Any other value leads to the third-level screen and also stores typeNameR
                    // and wallsTypeId.
                    if (item.wallsTypeId == 0) {
                        ToolCache.typeName = item.classifyName
                        startActivity(
                            Intent(requireContext(), SecondLevelMediaQueriesActivity::class.java)
                        )
                    } else {
                        ToolCache.typeNameR = item.classifyName
                        ToolCache.wallsTypeId = mWonderfulAdapter.data.get(i).wallsTypeId
                        startActivity(
                            Intent(requireContext(), ThreeLevelMediaQueriesActivity::class.java)
                        )
                    }
                }

                R.id.home_list_ll_r -> {
                    // wallDetailList on a row holds the single detail it was built with. It is
                    // null on header rows, so nothing starts for those.
                    val data = mWonderfulAdapter.data.get(i).wallDetailList
                    if (data != null) {
                        // Opens the detail screen for this wall id. The fixed "NoData" is sent as
                        // payOrderId.
                        startActivity(
                            Intent(requireContext(), MediaDetailsActivity::class.java)
                                .putExtra("wallId", data.id)
                                .putExtra("payOrderId", "NoData")
                        )
                    }

                }
            }
        }
        // Pulling down reruns initData. The spinner is then closed by initData's delayed job, not
        // by the data observers.
        requireView().findViewById<SmartRefreshLayout>(R.id.home_refresh_layout)
            .setOnRefreshListener {
                initData()
            }
        setRefreshStyleTop(requireView().findViewById<SmartRefreshLayout>(R.id.home_refresh_layout))
    }

    override fun initData() {
        // The outer launch runs on IO, but each async is started on lifecycleScope itself, not as
        // a child of that launch. So the calls use lifecycleScope's own dispatcher and are
        // cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            mViewModel.also {
                // The two loads run at the same time and their Deferred values are never awaited.
                // Results arrive only through the LiveData observed in createObserver.
                lifecycleScope.async { it.getCarouselPic() }
                lifecycleScope.async { it.getWonderfulClassifyWalls() }
                lifecycleScope.async {
                    // The refresh indicator is closed after a fixed 3000 ms, whether or not the
                    // requests have returned. The safe call skips this once the view is gone.
                    delay(3000)
                    view?.findViewById<SmartRefreshLayout>(R.id.home_refresh_layout)
                        ?.finishRefresh()
                }

            }
        }
    }

    override fun createObserver() {
        // Here "view" is the view model passed into also, not an Android View.
        mViewModel.also { view ->
            view.toWonderfulClassifyWalls.observe(this@HomeFragment.viewLifecycleOwner) {
                // On success the list is rebuilt. The error lambda is empty, so a failed category
                // load leaves the existing rows and shows no message.
                parseState(it, { list ->
                    listData.clear()
                    // Flattening example: categories A with 3 details and B with 1 detail give 6
                    // rows in the order A-header, A1, A2, A3, B-header, B1.
                    list.forEach { bean ->
                        listData.add(
                            WonderfulClassifyWallsData(
                                true,
                                bean.classifyId,
                                bean.classifyName ?: "",
                                bean.wallsTypeId,
                                bean.wallsTypeName ?: ""
                            )
                        )
                        // bean.wallDetailList is iterated with no null check, so this code expects
                        // the model to always supply a list, even an empty one.
                        bean.wallDetailList.forEach { detail ->
                            listData.add(
                                WonderfulClassifyWallsData(
                                    false,
                                    bean.classifyId,
                                    bean.classifyName ?: "",
                                    bean.wallsTypeId,
                                    bean.wallsTypeName ?: "", detail
                                )
                            )
                        }

                    }
                    // listData was cleared at the top of the success branch, so each result
                    // replaces all rows instead of adding to the earlier ones.
                    mWonderfulAdapter.setList(listData)
                }, {

                })
            }

            view.toCarousel.observe(viewLifecycleOwner) {
                parseState(it, { list ->
                    this.bannerList.clear()
                    this.bannerList.addAll(list)
                    // The banner's data changed in place through bannerList, so a full notify is
                    // sent.
                    bannerImageAdapter.notifyDataSetChanged()
                }, {
                    // Unlike the category load, a carousel failure shows the server's errorMsg as
                    // a toast.
                    Toaster.show(it.errorMsg)
                })
            }
        }
    }
}
