/*
 * Main screen: it reads the saved user, then shows either a scrolling home page or a fragment
 * container chosen from intent extras and the user's role. Home data comes from several HTTP
 * endpoints posted through xUtils and parsed with fastjson. onCreate wires the views, locks the
 * side drawer, checks for an app update and loads a notice list. It then starts a pull-to-refresh
 * whose handler reloads the order list, the shop list and the prize list. Tab clicks switch the
 * two root layouts and call showFragment, which hides every fragment already created and shows or
 * lazily adds one. The shop-list response also picks the first shop, stores it on the saved user
 * and loads that shop's goods.
 */
package com.gallevan.qianliyan.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.InfiniteIndicator;
import cn.lightsky.infiniteindicator.OnPageClickListener;
import cn.lightsky.infiniteindicator.Page;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.GoodsListAdapter;
import com.gallevan.qianliyan.adapter.HomeEyeAdapter;
import com.gallevan.qianliyan.adapter.HomeOrderCaseListViewAdapter;
import com.gallevan.qianliyan.adapter.LuckdrawMainListAdapter;
import com.gallevan.qianliyan.adapter.NoticeAdapter;
import com.gallevan.qianliyan.adapter.ShopListAdapter;
import com.gallevan.qianliyan.adapter.ShopListMainAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.fragment.AllCaseFragment;
import com.gallevan.qianliyan.fragment.CaseAdvertiseFragment;
import com.gallevan.qianliyan.fragment.CaseMonitorFragment;
import com.gallevan.qianliyan.fragment.CaseWallFragment;
import com.gallevan.qianliyan.fragment.WorkCaseFragment;
import com.gallevan.qianliyan.fragment.EyeFragment;
import com.gallevan.qianliyan.fragment.HomePageFragment;
import com.gallevan.qianliyan.fragment.PersonalFragmentNew;
import com.gallevan.qianliyan.fragment.TaskHallFragment;
import com.gallevan.qianliyan.modle.AdsIsShop;
import com.gallevan.qianliyan.modle.Eye;
import com.gallevan.qianliyan.modle.GoodsListModel;
import com.gallevan.qianliyan.modle.HomeOrderCaseList;
import com.gallevan.qianliyan.modle.LaXinListResult;
import com.gallevan.qianliyan.modle.LuckDrawListMain;
import com.gallevan.qianliyan.modle.NoticeEntity;
import com.gallevan.qianliyan.modle.ShopList;
import com.gallevan.qianliyan.modle.ShopListModel;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.modle.Version;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.ProjectUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.ConfirmDialog;
import com.gallevan.qianliyan.view.FadingScrollView;
import com.gallevan.qianliyan.view.MyGridView;
import com.gallevan.qianliyan.view.MyListView;
import com.gallevan.qianliyan.view.NoticeView;
import com.gallevan.qianliyan.view.RefreshLayout;
import com.gallevan.qianliyan.view.TextViewSwitcher;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click, page-change, banner-click, list-item and scroll listener. Every
 * bottom-tab view and the release-dialog buttons route into the single onClick switch.
 */
public class MainActivityNew extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, OnPageClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    private Context context;
    /**
     * Reassigned at the start of every showFragment call, so it always holds the support fragment
     * manager of this activity.
     */
    private FragmentManager fm;
    /**
     * 监督
     */
    private static final int CASE = 1;
    /**
     * 监测
     */
    private static final int EYE = 2;
    /**
     * 我的
     */
    private static final int PERSONAL = 3;
    /**
     * 新开工提醒
     */
    private static final int CASE_WORK_WAIT = 7;
    /**
     * 新合作商户
     */
    private static final int CASE_WALL_WAIT = 9;
    /**
     * 已开工提醒
     */
    private static final int CASE_WORK_RECEIVED = 8;
    /**
     * 已合作商户
     */
    private static final int CASE_WALL_RECEIVED = 10;
    /**
     * 墙体
     */
    private static final int CASE_WALL = 6;
    /**
     * 施工
     */
    private static final int CASE_WORK = 5;
    /**
     * 推广
     */
    private static final int CASE_TWO = 4;
    /**
     * 首页
     */
    private static final int HOME_PAGE = 0;
    /**
     * 监督
     */
    private static final int ALL_CASE = 10086;
    /**
     * First set of bottom-tab labels. showFragment recolours only this set and its icons.
     */
    private TextView txt_home_page;
    // 监督
    private TextView txt_case;
    // 监测
    private TextView txt_eye;
    // 我的
    private TextView txt_personal;
    private ImageView iv_homePage;
    private ImageView iv_case;
    private ImageView iv_Eye;
    private ImageView iv_personal;
    /**
     * Second set of bottom-tab views. Clicks on them run the same branches in onClick as the first
     * set, but showFragment never changes their colours or icons.
     */
    private TextView txt_home_page1;
    //监督
    private TextView txt_case1;
    // 监测
    private TextView txt_eye1;
    // 我的
    private TextView txt_personal1;
    private ImageView iv_homePage1;
    private ImageView iv_case1;
    private ImageView iv_Eye1;
    private ImageView iv_personal1;
    private ImageView iv_close;
    private ImageView iv_topRight;
    //标题
    private TextView tv_toptTitle;
    //无任务的隐藏界面
    private LinearLayout tv_noInfo;
    //监督
    private TextView tv_more_case;
    //返回按钮
    private ImageView iv_goBack;
    private ImageView iv_location;
    private DrawerLayout drawer_layout;
    private HomePageFragment homePageFragment;
    private EyeFragment eyeFragment;
    private TaskHallFragment taskHallFragment;
    private CaseMonitorFragment mCaseMonitorFragment;
    private CaseAdvertiseFragment mCaseAdvertiseFragment;
    private PersonalFragmentNew personalFragment;
    private WorkCaseFragment caseWorkFragment;
    private CaseWallFragment caseWallFragment;
    private AllCaseFragment allCaseFragment;
    private LayoutInflater inflater;
    /**
     * Double-back-to-exit flag. It is set on the first back press and cleared by a timer 2 s
     * later.
     */
    private boolean quit = false;
    /**
     * 是否为首页
     */
    private String Fm = "0";
    private TextView tv_location_address;
    //====首页四个按钮
    private LinearLayout ll_main_upMedia;
    private LinearLayout ll_main_shigong;
    private LinearLayout ll_main_jiance;
    private LinearLayout ll_main_laxin;
    private MyListView lv_home_order_case;
    private HomeOrderCaseListViewAdapter homeOrderCaseListViewAdapter;
    private RelativeLayout ll_no_home_fragment;
    private RelativeLayout rl_home_fragment;
    private HomeEyeAdapter homeEyeAdapter;
    private List<Eye> eyeList = new ArrayList<>();
    /**
     * Holds only the page parsed by the most recent initDataNew response. Its items are then
     * copied into orderList_all.
     */
    private List<HomeOrderCaseList> orderList = new ArrayList<>();
    /**
     * Accumulates order items across loads and is the list the home order adapter displays.
     * onRefreshBegin empties it, so a refresh does not append to stale items.
     */
    private List<HomeOrderCaseList> orderList_all = new ArrayList<>();
    private GoodsListAdapter laXinGoodsAdapter;
    private int i = 0;
    Eye eye = new Eye();

    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Page counter for the order list. It starts at 1 and is raised by one on each onLoad.
     */
    private int page = 1;
    private InfiniteIndicator mAnimCircleIndicator;
    private ArrayList<Page> pageViews;
    private ArrayList<Integer> pageView;
    private ArrayList<String> pageTitle;
    private TextViewSwitcher tv_switcher;
    private MyListView lv_shoppingList;
    private TextView tv_shop_list_more;
    private ImageView iv_coupon_main;
    private RefreshLayout myRefreshListView;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private View loadmoreView;
    /**
     * Guards onScrollStateChanged so that only one onLoad starts until loadComplete resets it.
     */
    public boolean isLoading = false;
    private MyListView lv_choujiang;
    private LuckdrawMainListAdapter luckdrawMainListAdapter;
    private LuckDrawListMain luckDrawListMain;
    /**
     * Prize list. Each successful initLuckDrawData replaces it, and the row click listener reads
     * it at click time, so it always indexes the latest response.
     */
    private List<LuckDrawListMain> list = new ArrayList<>();
    private List<ShopList> shopLists = new ArrayList<>();
    private ShopListAdapter shopListAdapter;
    private List<ShopListModel> shopListModelList;
    private FadingScrollView nac_root;
    private RelativeLayout layout;
    private TextView tv_hight_home_null;
    private String role;
    private RelativeLayout rel_home_fragment_title, rl_home_top;
    private TextView mNoticeTextView;
    private AdsIsShop adsIsShop;
    private LinearLayout root_choice;
    private Dialog purchaseDialog;
    private LinearLayout ll_release_demand_main;
    private LinearLayout ll_release_demand_main1;
    private LinearLayout ll_release_ads;
    private LinearLayout ll_release_monitor;
    private LinearLayout ll_release_stock;
    private LinearLayout ll_release_laxin;
    private NoticeView mNoticeView;
    private NoticeEntity noticeEntity;
    private Banner home_fragment_banner;
    private MyImageLoader mMyImageLoader;
    private MyGridView grd_homeInfo;
    /**
     * Written by onScroll: last_index is first visible position plus visible count, total_index is
     * the adapter item count. onScrollStateChanged compares them.
     */
    public int last_index;
    public int total_index;
    private ShopListMainAdapter shopListMainAdapter;
    private List<GoodsListModel> laXinListResultList = new ArrayList<>();
    private LaXinListResult.Result laXinListResult;

    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        // The role is cached once here. initView and onClick compare this copy, while showDialog
        // reads user.getRole() again.
        user = (User) UserSaveUtil.readUser(MainActivityNew.this);
        role = user.getRole();
        // Must run before closeDrawer and pullRefresh, because those dereference drawer_layout and
        // ptrClassicFrameLayout, which are only assigned inside initView.
        initView();

        closeDrawer();
        updataApp();
        initnvNoticeData();
        pullRefresh();
    }

    /**
     * Schedules an automatic refresh and installs the refresh handler. Both run on the main
     * thread, and the handler is set right after posting, so it is in place before the 150 ms
     * runnable fires.
     */
    public void pullRefresh() {
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Empties the accumulated orders before reloading, otherwise initDataNew would
                // append the fresh page to the old items.
                if (orderList_all != null && orderList_all.isEmpty() == false) {
                    orderList_all.clear();
                }
                if (shopLists != null && shopLists.isEmpty()) {
                    shopLists.clear();
                }
                if (list != null && list.isEmpty()) {
                    list.clear();
                }
                // The three loads run in parallel as independent asynchronous posts. Only the
                // order request calls refreshComplete, so the pull header closes when that one
                // answers, whatever the other two do.
                initDataNew("" + page);
                initShopList();
                initLuckDrawData();
            }

        });
    }

    /**
     * Posts with no body parameters. On error code 0, the data object is parsed as NoticeEntity
     * and its result list drives a new NoticeAdapter on the notice view. On any other code the
     * server message is logged and toasted.
     */
    private void initnvNoticeData() {
        RequestParams param = new RequestParams("http://service.example/index.php/Api/Renovation/user_list");
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                final int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                if (0 == errCode) {
                    noticeEntity = JSON.parseObject(data, NoticeEntity.class);
                    // Replaces the field declared below, so the rotation handler reads this newest
                    // list.
                    mDataList = noticeEntity.getResult();
                    //启动View
                    mNoticeAdapter = new NoticeAdapter(mDataList);
                    mNoticeView.setAdapter(mNoticeAdapter);
                    mNoticeView.start();

                } else {
                    Dlog.e(errMsg);
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e(ex + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    // 每 2 秒轮到下一条公告，到末尾后从头开始
    private Handler mHandler1 = new Handler() {
        // Message code 1 carries the current notice index in arg1 and reposts itself 2000 ms later
        // with the next index.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                // Wraps the index to 0 at the end of the list. With 3 notices, arg1 = 2 gives 3 >=
                // 3, so the next message carries 0. With an empty list the test is always true and
                // the index stays 0.
                if (msg.arg1 + 1 >= mDataList.size()) {
                    mHandler1.sendMessageDelayed(mHandler1.obtainMessage(1, 0, 0), 2000);
                } else {
                    mHandler1.sendMessageDelayed(mHandler1.obtainMessage(1, msg.arg1 + 1, 0), 2000);
                }
            }
        }
    };

    private List<NoticeEntity.Result> mDataList = new ArrayList<>();
    private NoticeAdapter mNoticeAdapter;

    /**
     * 禁止滑动出来
     */
    private void closeDrawer() {
        // Locked closed so a swipe cannot open the drawer. When it opens by other means it is
        // unlocked so the user can swipe it shut, and closing locks it again.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Looks up the platform dimension named status_bar_height in the android package.
     * getIdentifier returns 0 when no such resource exists, so the result is then 0 px.
     */
    private int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Measures a view before layout. A MeasureSpec of plain 0 has mode UNSPECIFIED and size 0, so
     * both axes are effectively unconstrained and the result is the view's natural content size. A
     * null view yields 0.
     */
    public static int getViewHeight(View view, boolean isHeight) {
        if (view == null) {
            return 0;
        }
        int resout;
        int w;
        int h;
        if (isHeight) {
            w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            h = 0;
            view.measure(w, h);
            resout = view.getMeasuredHeight();
        } else {
            h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            w = 0;
            view.measure(w, h);
            resout = view.getMeasuredWidth();
        }
        return resout;
    }

    private void initView() {

        inflater = LayoutInflater.from(MainActivityNew.this);
        // Footer shown while more orders load. It is inflated without a parent, so its root layout
        // params are not applied.
        loadmoreView = inflater.inflate(R.layout.load_more_view, null);
        loadmoreView.setVisibility(View.VISIBLE);
        tv_switcher = (TextViewSwitcher) findViewById(R.id.tv_switcher);
        iv_coupon_main = (ImageView) findViewById(R.id.iv_coupon_main);
        iv_coupon_main.setOnClickListener(this);
        ptrClassicFrameLayout = findViewById(R.id.test_list_view_frame);
        tv_more_case = (TextView) findViewById(R.id.tv_more_case);
        tv_more_case.setOnClickListener(this);
        rl_home_top = (RelativeLayout) findViewById(R.id.rl_home_top);
        rel_home_fragment_title = (RelativeLayout) findViewById(R.id.rel_home_fragment_title);
        tv_hight_home_null = (TextView) findViewById(R.id.tv_hight_home_null);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rel_home_fragment_title.getLayoutParams();
        // The home title bar is sized to cover the status bar plus the natural height of the top
        // bar. For example, a 72 px status bar and a 144 px top bar give 216 px.
        layoutParams.height = getStatusBarHeight(this) + getViewHeight(rl_home_top, true);
        rel_home_fragment_title.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tv_hight_home_null.getLayoutParams();
        // Spacer that pushes content below the status bar by exactly its height.
        layoutParams1.height = getStatusBarHeight(this);
        tv_hight_home_null.setLayoutParams(layoutParams1);
        ll_no_home_fragment = (RelativeLayout) findViewById(R.id.ll_no_home_fragment);
        rl_home_fragment = (RelativeLayout) findViewById(R.id.rl_home_fragment);
        layout = (RelativeLayout) findViewById(R.id.nac_layout);
        // The floating top bar starts fully transparent.
        layout.setAlpha(0f);
        tv_location_address = (TextView) findViewById(R.id.tv_location_address);
        tv_location_address.setVisibility(View.GONE);
        tv_location_address.setOnClickListener(this);
        lv_home_order_case = (MyListView) findViewById(R.id.lv_home_order_case);
        lv_home_order_case.setOnItemClickListener(this);
        lv_home_order_case.setFocusable(false);
        // iv_location and iv_goBack are both bound to the same R.id.iv_goBack view. The listener
        // set through iv_location below therefore applies to that one view, which is hidden here.
        iv_location = (ImageView) findViewById(R.id.iv_goBack);
        iv_location.setVisibility(View.GONE);
        tv_toptTitle = (TextView) findViewById(R.id.tv_topTitle);
        iv_topRight = (ImageView) findViewById(R.id.iv_topRight);
        iv_topRight.setVisibility(View.VISIBLE);
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setVisibility(View.GONE);
        tv_noInfo = (LinearLayout) findViewById(R.id.tv_noInfo);
        iv_location.setOnClickListener(this);
        iv_topRight.setOnClickListener(this);
        /************* 监督（主界面） ****************************************************/
        // 首页
        txt_home_page = (TextView) findViewById(R.id.txt_home_page);
        // 监督
        txt_case = (TextView) findViewById(R.id.txt_case);
        // 监测
        txt_eye = (TextView) findViewById(R.id.txt_eye);
        // 我的
        txt_personal = (TextView) findViewById(R.id.txt_personal);

        txt_home_page.setOnClickListener(this);
        txt_case.setOnClickListener(this);
        txt_eye.setOnClickListener(this);
        txt_personal.setOnClickListener(this);
        iv_homePage = (ImageView) findViewById(R.id.iv_home_page);
        iv_case = (ImageView) findViewById(R.id.iv_case);
        iv_Eye = (ImageView) findViewById(R.id.iv_eye);
        iv_personal = (ImageView) findViewById(R.id.iv_personal);

        iv_homePage.setOnClickListener(this);
        iv_case.setOnClickListener(this);
        iv_Eye.setOnClickListener(this);
        iv_personal.setOnClickListener(this);
        txt_home_page1 = (TextView) findViewById(R.id.txt_home_page1);
        // 监督
        txt_case1 = (TextView) findViewById(R.id.txt_case1);
        // 监测
        txt_eye1 = (TextView) findViewById(R.id.txt_eye1);
        // 我的
        txt_personal1 = (TextView) findViewById(R.id.txt_personal1);

        txt_home_page1.setOnClickListener(this);
        txt_case1.setOnClickListener(this);
        txt_eye1.setOnClickListener(this);
        txt_personal1.setOnClickListener(this);
        iv_homePage1 = (ImageView) findViewById(R.id.iv_home_page1);
        iv_case1 = (ImageView) findViewById(R.id.iv_case1);
        iv_Eye1 = (ImageView) findViewById(R.id.iv_eye1);
        iv_personal1 = (ImageView) findViewById(R.id.iv_personal1);

        iv_homePage1.setOnClickListener(this);
        iv_case1.setOnClickListener(this);
        iv_Eye1.setOnClickListener(this);
        iv_personal1.setOnClickListener(this);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mMyImageLoader = new MyImageLoader();
        home_fragment_banner = (Banner) findViewById(R.id.home_fragment_banner);
        lv_choujiang = (MyListView) findViewById(R.id.lv_choujiang);
        lv_shoppingList = (MyListView) findViewById(R.id.lv_shoppingList);
        tv_shop_list_more = (TextView) findViewById(R.id.tv_shop_list_more);
        tv_shop_list_more.setOnClickListener(this);
        ll_release_demand_main = (LinearLayout) findViewById(R.id.ll_release_demand_main);
        ll_release_demand_main.setOnClickListener(this);
        ll_release_demand_main1 = (LinearLayout) findViewById(R.id.ll_release_demand_main1);
        ll_release_demand_main1.setOnClickListener(this);
        mNoticeView = findViewById(R.id.nv_mNoticeView);
        // getStringExtra returns null when the "case" extra is absent, so equals throws and the
        // empty catch skips this block. Only an explicit "case" value opens the role-based
        // fragment.
        try {
            String ccc = getIntent().getStringExtra("case");
            if (ccc.equals("case")) {
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                if ("1".equals(role)) {
                    showFragment(CASE_TWO);
                } else if ("2".equals(role)) {
                    showFragment(CASE);
                } else if ("3".equals(role)) {
                    showFragment(CASE_WORK);
                } else {
                    showFragment(CASE_WALL);
                }
            }
        } catch (Exception e) {
        }
        // Three outcomes. With no "Fm" extra, equals on null throws and the catch adds
        // HomePageFragment without changing either root's visibility. Any value other than "1"
        // shows the scrolling home page. "1" switches to the fragment container with the role's
        // fragment.
        try {
            Fm = getIntent().getStringExtra("Fm");
            Dlog.e(Fm + "--0000++ " + role);
            if (!Fm.equals("1")) {  // 首页
                ll_no_home_fragment.setVisibility(View.GONE);
                rl_home_fragment.setVisibility(View.VISIBLE);
            } else {
                Dlog.e(Fm + "--8888++ " + role);
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                // Role mapping: "1" opens the advertise fragment (CASE_TWO), "2" the monitor
                // fragment (CASE), "3" the work fragment (CASE_WORK), and any other role the wall
                // fragment (CASE_WALL).
                if ("1".equals(role)) {
                    Dlog.e(Fm + "--2222++ " + role);
                    showFragment(CASE_TWO);
                } else if ("2".equals(role)) {
                    Dlog.e(Fm + "--3333++ " + role);
                    showFragment(CASE);
                } else if ("3".equals(role)) {
                    Dlog.e(Fm + "--4444++ " + role);
                    showFragment(CASE_WORK);
                } else {
                    Dlog.e(Fm + "--5555++ " + role);
                    showFragment(CASE_WALL);
                }
            }
        } catch (Exception e) {
            showFragment(HOME_PAGE);
        }

        // The release dialog is inflated and built once here. showDialog reuses this view and only
        // looks up its children each time it opens.
        root_choice = (LinearLayout) LayoutInflater.from(MainActivityNew.this).inflate(R.layout.dialog_release_demand_layout, null);
        purchaseDialog = new Dialog(MainActivityNew.this, R.style.Theme_Light_Dialog);
        purchaseDialog.setContentView(root_choice);
        //四个按钮
        ll_main_upMedia = (LinearLayout) findViewById(R.id.ll_main_upMedia);
        ll_main_upMedia.setOnClickListener(this);
        ll_main_shigong = (LinearLayout) findViewById(R.id.ll_main_shigong);
        ll_main_shigong.setOnClickListener(this);
        ll_main_jiance = (LinearLayout) findViewById(R.id.ll_main_jiance);
        ll_main_jiance.setOnClickListener(this);
        ll_main_laxin = (LinearLayout) findViewById(R.id.ll_main_laxin);
        ll_main_laxin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click first resets the four first-set tab icons to unselected. The branches that
        // call showFragment then highlight their own tab. The home-page branches do not, so after
        // them no icon is highlighted.
        initBottomBtn();
        switch (view.getId()
                ) {
            // The two ll_drawerlayout cases both switch to the fragment container and pick a
            // fragment by role. Their codes differ only for roles "2" and "3".
            case R.id.ll_drawerlayout_received:  // 已接收
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                if ("1".equals(role)) {
                    showFragment(CASE_TWO);  // 推广
                } else if ("2".equals(role)) {  //监工
                    showFragment(CASE_WALL_RECEIVED);  // 已合作商户
                } else if ("3".equals(role)) {  //施工
                    showFragment(CASE_WORK_RECEIVED);  // 已开工提醒
                } else {  // 墙体
                    showFragment(CASE_WALL);
                }
                break;

            case R.id.ll_drawerlayout_waiting:  // 待提示
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                // The CASE_WORK transaction runs first, then the role branch commits another
                // transaction that hides everything and shows its choice. For roles other than
                // "3", the work fragment is created but left hidden.
                showFragment(CASE_WORK);
                if ("1".equals(role)) {
                    showFragment(CASE_TWO);  // 推广
                } else if ("2".equals(role)) {  //监工
                    showFragment(CASE_WALL_WAIT);  // 新合作商户
                } else if ("3".equals(role)) {  //施工
                    showFragment(CASE_WORK_WAIT);  // 新开工提醒
                } else {  // 墙体
                    showFragment(CASE_WALL);
                }
                break;

            case R.id.ll_drawerlayout_message:
                toast("消息");
                break;
            case R.id.tv_shop_list_more:
                overlay(ShopListAllActivity.class);
                break;
            case R.id.ll_release_demand_main:
                showDialog();
                break;
            case R.id.ll_release_demand_main1:
                showDialog();
                break;
            //底部
            case R.id.iv_home_page:
                // Home tab: it only swaps which root layout is visible. The fragments keep their
                // current shown or hidden state underneath.
                ll_no_home_fragment.setVisibility(View.GONE);
                rl_home_fragment.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_home_page:
                ll_no_home_fragment.setVisibility(View.GONE);
                rl_home_fragment.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_case:
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                showFragment(ALL_CASE);
                break;
            case R.id.iv_case:
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                showFragment(ALL_CASE);
                break;
            case R.id.txt_eye:
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                showFragment(EYE);
                break;
            case R.id.iv_eye:
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                showFragment(EYE);
                break;
            case R.id.txt_personal:
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                showFragment(PERSONAL);
                break;
            case R.id.iv_personal:
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                showFragment(PERSONAL);
                break;
            //第二个底部
            case R.id.iv_home_page1:
                ll_no_home_fragment.setVisibility(View.GONE);
                rl_home_fragment.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_home_page1:
                ll_no_home_fragment.setVisibility(View.GONE);
                rl_home_fragment.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_case1:
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                showFragment(ALL_CASE);
                break;
            case R.id.iv_case1:
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                showFragment(ALL_CASE);
                break;
            case R.id.txt_eye1:
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                showFragment(EYE);
                break;
            case R.id.iv_eye1:
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                showFragment(EYE);
                break;
            case R.id.txt_personal1:
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                showFragment(PERSONAL);
                break;
            case R.id.iv_personal1:
                ll_no_home_fragment.setVisibility(View.VISIBLE);
                rl_home_fragment.setVisibility(View.GONE);
                showFragment(PERSONAL);
                break;
            case R.id.iv_close:
                purchaseDialog.cancel();
                break;
            case R.id.ll_release_ads:
                toast("请移动至PC官网发布");
                break;
            case R.id.ll_release_monitor:
                toast("请移动至PC官网发布");
                break;
            case R.id.ll_release_stock:
                // Asks the server whether the user is a shop before opening any stock-release
                // screen.
                ads_isShop();
                break;
            case R.id.ll_release_laxin:
                purchaseDialog.cancel();
                overlay(ReleaseRequirementsActivity.class);
                break;
            // Opens a fresh instance of this activity with Fm "1". initView there reads it and
            // shows the role fragment instead of the home page.
            case R.id.tv_more_case:
                Bundle bundle = new Bundle();
                bundle.putString("Fm", "1");
                overlay(MainActivityNew.class, bundle);
                break;
            // 首页四个按钮
            case R.id.ll_main_upMedia:
                // Each of the four home buttons is gated by the cached role: "4" opens wall
                // management, "3" and "2" open the task hall fragment (EYE). The last button is
                // the reverse: role "1" gets the mismatch toast and every other role opens
                // LaXinActivityNew.
                if (role.equals("4")) {
                    overlay(WallManagerActivity.class);
                } else {
                    toast("角色不符");
                }
                break;
            case R.id.ll_main_shigong:
                if (role.equals("3")) { // 施工
                    ll_no_home_fragment.setVisibility(View.VISIBLE);
                    rl_home_fragment.setVisibility(View.GONE);
                    showFragment(EYE);
                } else {
                    toast("角色不符");
                }
                break;
            case R.id.ll_main_jiance:
                if (role.equals("2")) {
                    ll_no_home_fragment.setVisibility(View.VISIBLE);
                    rl_home_fragment.setVisibility(View.GONE);
                    showFragment(EYE);
                } else {
                    toast("角色不符");
                }
                break;
            case R.id.ll_main_laxin:
                if (role.equals("1")) { // 拉新
                    toast("角色不符");
                } else {
                    overlay(LaXinActivityNew.class);
                }
                break;

            case R.id.iv_topRight:
                overlay(InfoActivityNew.class);
                break;
            case R.id.iv_coupon_main:
                overlay(CouponActivity.class);
                break;
        }
    }

    /**
     * Posts the monitor id. On error code 0: issub "0" sends the user to the become-business
     * screen. issub "1" with status "1" only toasts that review is pending. issub "1" with any
     * other status opens product release with the shop id. Other issub values and nonzero codes do
     * nothing.
     */
    private void ads_isShop() {
        RequestParams params = new RequestParams("http://www.service.example/index.php/Api/shop/isshop");
        params.addBodyParameter("user_id", user.getMonitor_id());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("是否为商家:" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                if (0 == errCode) {
                    adsIsShop = JSON.parseObject(data, AdsIsShop.class);
                    if (adsIsShop.getIssub().equals("0")) {
                        toast("还不是商家，先申请成为商家");
                        overlay(BecomeBusinessActivity.class);
                    } else if (adsIsShop.getIssub().equals("1")) {
                        if (adsIsShop.getStatus().equals("1")) {
                            toast("正在审核成为商家");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("shop_id", adsIsShop.getId());
                            overlay(ReleaseProductsActivity.class, bundle);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败" + ex.getMessage());
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Only role "1" may open the release dialog. Other roles get a toast and return before any
     * view lookup.
     */
    private void showDialog() {
        if (user.getRole().equals("1")) {

        } else {
            toast("角色不符，请注册广告商使用");
            return;

        }
        // The children are looked up on every open, and setting the same listener again is
        // harmless. These lookups must precede show so the buttons respond inside the dialog.
        ll_release_ads = (LinearLayout) root_choice.findViewById(R.id.ll_release_ads);
        ll_release_ads.setOnClickListener(this);
        ll_release_monitor = (LinearLayout) root_choice.findViewById(R.id.ll_release_monitor);
        ll_release_monitor.setOnClickListener(this);
        ll_release_stock = (LinearLayout) root_choice.findViewById(R.id.ll_release_stock);
        ll_release_stock.setOnClickListener(this);
        ll_release_laxin = (LinearLayout) root_choice.findViewById(R.id.ll_release_laxin);
        ll_release_laxin.setOnClickListener(this);
        iv_close = (ImageView) root_choice.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        //固定popwindow的大小
        Window dialogWindow = purchaseDialog.getWindow();
        // The window is pinned to the bottom edge and made as wide as the screen. Its height is
        // the content's natural height, measured with unconstrained specs.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        root_choice.measure(0, 0);
        lp.height = root_choice.getMeasuredHeight(); // 高度
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        purchaseDialog.show();
    }

    /**
     * 刷新
     *
     * @param page
     */
    protected void initDataNew(String page) {
        // Shows the loading bar, then posts asynchronously. The banner setup below runs
        // immediately, without waiting for the response.
        Dlog.e("user信息：" + user.toString());
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://service.example/index.php/Api/Newcase/new_index_list");

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                if (0 == errCode) {
                    // On success, the parsed page is appended to orderList_all. The adapter is
                    // created on the first load and updated in place afterwards, so the list keeps
                    // its adapter across refreshes.
                    orderList = JSON.parseArray(data, HomeOrderCaseList.class);
                    for (int i = 0; i < orderList.size(); i++) {
                        orderList_all.add(orderList.get(i));
                    }
                    if (homeOrderCaseListViewAdapter == null) {
                        homeOrderCaseListViewAdapter = new HomeOrderCaseListViewAdapter(MainActivityNew.this, orderList_all);
                        lv_home_order_case.setAdapter(homeOrderCaseListViewAdapter);
                    } else {
                        homeOrderCaseListViewAdapter.updateView(orderList_all);
                    }
                } else {
                    // On a nonzero code, a new adapter is bound over whatever orderList_all
                    // already holds. After a refresh cleared it, that shows an empty list.
                    homeOrderCaseListViewAdapter = new HomeOrderCaseListViewAdapter(MainActivityNew.this, orderList_all);
                    lv_home_order_case.setAdapter(homeOrderCaseListViewAdapter);
                }
                // Both success and onError close the pull header. onCancelled does not, and
                // onFinished only hides the loading bar.
                ptrClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败" + ex.toString());
                toast("网络连接失败");
                ptrClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
        // The banner is rebuilt from four local drawables with titles "1" to "4" on every call, so
        // each refresh or load-more restarts it. These Integer resource ids are what MyImageLoader
        // hands to Glide.
        pageViews = new ArrayList<Page>();
        pageView = new ArrayList<>();
        pageView.add(R.drawable.ic_mainbanner1);
        pageView.add(R.drawable.ic_mainbanner2);
        pageView.add(R.drawable.ic_mainbanner3);
        pageView.add(R.drawable.ic_mainbanner4);
        pageTitle = new ArrayList<>();
        pageTitle.add("1");
        pageTitle.add("2");
        pageTitle.add("3");
        pageTitle.add("4");
        //设置内置样式，共有六种可以点入方法内逐一体验使用。
        home_fragment_banner.setBannerStyle(2);
        //设置图片加载器，图片加载器在下方
        home_fragment_banner.setImageLoader(mMyImageLoader);
        home_fragment_banner.setBannerAnimation(Transformer.ZoomOutSlide);
        home_fragment_banner.setBannerTitles(pageTitle);
        //设置轮播间隔时间
        home_fragment_banner.setDelayTime(3000);
        //设置是否为自动轮播，默认是true
        home_fragment_banner.isAutoPlay(true);
        home_fragment_banner.setIndicatorGravity(6);
        //设置图片集合
        home_fragment_banner.setImages(pageView).start();
        if (home_fragment_banner.tag.equals("")){

        }
    }

    /**
     * 获取抽奖列表
     */
    protected void initLuckDrawData() {
        // Posts the user's account as the phone parameter. On error code 0 the prize list is
        // replaced and a new adapter and row click listener are bound. A row click opens the draw
        // screen with that row's id.
        RequestParams params = new RequestParams("http://service.example/index.php/Api/Prize/prizeList");
        params.addBodyParameter("phone", user.getMonitor_account());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                if (0 == errCode) {
                    Dlog.e("数据" + data);
                    list = JSON.parseArray(data, LuckDrawListMain.class);
                    luckdrawMainListAdapter = new LuckdrawMainListAdapter(MainActivityNew.this, list);
                    lv_choujiang.setAdapter(luckdrawMainListAdapter);
                    lv_choujiang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", list.get(position).getId());
                            overlay(LuckDrawActivity.class, bundle);
                        }
                    });
                } else {
                    Dlog.e("啦啦啦");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败" + ex.toString());
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * 店铺列表，取第一家店铺作为当前店铺
     */
    private void initShopList() {
        // Requests shops for a fixed city and fixed coordinates. A nonzero code or an empty or
        // null list returns silently. No loading bar is involved.
        RequestParams params = new RequestParams("http://service.example/index.php/Api/Shopnew/shopList");
        params.addBodyParameter("city", "北京市");
        params.addBodyParameter("longitude", "116.545895");
        params.addBodyParameter("latitude", "39.916898");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("店铺信息：" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                if (0 != errCode) {
                    return;
                }
                shopListModelList = JSON.parseArray(data, ShopListModel.class);
                if (shopListModelList == null || shopListModelList.isEmpty()) {
                    return;
                }
                // The first shop becomes the current one. Its goods are requested, and its id,
                // name, address and phone are written onto the user and persisted, so later
                // screens read them from the saved user.
                initRushToBuy(shopListModelList.get(0).getId());
                user.setShop_id(shopListModelList.get(0).getId());
                user.setShop_name_choice(shopListModelList.get(0).getName());
                user.setShop_address_choice(shopListModelList.get(0).getAddress());
                user.setShop_phone_choice(shopListModelList.get(0).getPhone());
                UserSaveUtil.saveUser(MainActivityNew.this, user);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //-------拉新
    protected void initRushToBuy(String ID) {
        // Always asks for page 1 of the given shop's goods. Each success replaces
        // laXinListResultList and binds a new adapter. Both a row click and the adapter's button
        // callback open details for the goods_id at that position.
        RequestParams params = new RequestParams("http://www.service.example/index.php/Api/Goods/index");
        params.addBodyParameter("shop_id", ID);
        params.addBodyParameter("page", "1");

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Dlog.e("首页抢购数据" + result);
                final int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                if (0 == errCode) {
                    laXinListResultList = JSON.parseArray(data, GoodsListModel.class);
                    laXinGoodsAdapter = new GoodsListAdapter(MainActivityNew.this, laXinListResultList, mListener);
                    lv_shoppingList.setAdapter(laXinGoodsAdapter);
                    lv_shoppingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id", laXinListResultList.get(position).getGoods_id());
                            overlay(ShopDetailsActivity.class, bundle);
                        }
                    });
                } else {
                    Dlog.e("啦啦啦");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败" + ex.toString());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * 商品点击
     */
    private GoodsListAdapter.MyClickListener mListener = new GoodsListAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()) {
                case R.id.tv_shop_list_true:
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", laXinListResultList.get(position).getGoods_id());
                    overlay(ShopDetailsActivity.class, bundle);
                    break;
            }
        }
    };

    /**
     * Runs one transaction: it hides every fragment created so far, then shows the requested one
     * or adds it to fl_container on first use. Each fragment is therefore created at most once and
     * kept alive. Codes without a case, such as CASE_WALL_WAIT, fall to default: all fragments
     * stay hidden and the container shows nothing.
     */
    public void showFragment(int position) {
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideFragment(ft);
        initBottomBtn();
        switch (position) {
            case ALL_CASE:
                if (allCaseFragment != null) {
                    ft.show(allCaseFragment);
                } else {
                    allCaseFragment = new AllCaseFragment();
                    ft.add(R.id.fl_container, allCaseFragment, "AllCaseFragment");
                }
                // The case-family codes all highlight the case tab. Each branch recolours all four
                // first-set labels, because initBottomBtn resets only the icons.
                iv_case.setImageResource(R.drawable.ic_case_true);
                txt_case.setTextColor(getResources().getColor(R.color.daohang));
                txt_home_page.setTextColor(getResources().getColor(R.color.text));
                txt_eye.setTextColor(getResources().getColor(R.color.text));
                txt_personal.setTextColor(getResources().getColor(R.color.text));
                break;
            case CASE:
                if (mCaseMonitorFragment != null) {
                    ft.show(mCaseMonitorFragment);
                } else {
                    mCaseMonitorFragment = new CaseMonitorFragment();
                    ft.add(R.id.fl_container, mCaseMonitorFragment, "CaseMonitorFragment");
                }
                iv_case.setImageResource(R.drawable.ic_case_true);
                txt_case.setTextColor(getResources().getColor(R.color.daohang));
                txt_home_page.setTextColor(getResources().getColor(R.color.text));
                txt_eye.setTextColor(getResources().getColor(R.color.text));
                txt_personal.setTextColor(getResources().getColor(R.color.text));
                break;
            case CASE_TWO:
                if (mCaseAdvertiseFragment != null) {
                    ft.show(mCaseAdvertiseFragment);
                } else {
                    mCaseAdvertiseFragment = new CaseAdvertiseFragment();
                    ft.add(R.id.fl_container, mCaseAdvertiseFragment, "CaseMonitorFragment");
                }
                iv_case.setImageResource(R.drawable.ic_case_true);
                txt_case.setTextColor(getResources().getColor(R.color.daohang));
                txt_home_page.setTextColor(getResources().getColor(R.color.text));
                txt_eye.setTextColor(getResources().getColor(R.color.text));
                txt_personal.setTextColor(getResources().getColor(R.color.text));
                break;
            case CASE_WORK:
                if (caseWorkFragment != null) {
                    ft.show(caseWorkFragment);
                } else {
                    caseWorkFragment = new WorkCaseFragment();
                    ft.add(R.id.fl_container, caseWorkFragment, "CaseWorkFragment");
                }
                iv_case.setImageResource(R.drawable.ic_case_true);
                txt_case.setTextColor(getResources().getColor(R.color.daohang));
                txt_home_page.setTextColor(getResources().getColor(R.color.text));
                txt_eye.setTextColor(getResources().getColor(R.color.text));
                txt_personal.setTextColor(getResources().getColor(R.color.text));
                break;
            case CASE_WALL:
                if (caseWallFragment != null) {
                    ft.show(caseWallFragment);
                } else {
                    caseWallFragment = new CaseWallFragment();
                    ft.add(R.id.fl_container, caseWallFragment, "CaseWallFragment");
                }
                iv_case.setImageResource(R.drawable.ic_case_true);
                txt_case.setTextColor(getResources().getColor(R.color.daohang));
                txt_home_page.setTextColor(getResources().getColor(R.color.text));
                txt_eye.setTextColor(getResources().getColor(R.color.text));
                txt_personal.setTextColor(getResources().getColor(R.color.text));
                break;
            // 施工
            case EYE:
                // EYE shows TaskHallFragment and highlights the eye tab.
                if (taskHallFragment != null) {
                    ft.show(taskHallFragment);
                } else {
                    taskHallFragment = new TaskHallFragment();
                    ft.add(R.id.fl_container, taskHallFragment, "TaskHallFragment");
                }
                iv_Eye.setImageResource(R.drawable.ic_success_unpressed_true);
                txt_eye.setTextColor(getResources().getColor(R.color.daohang));
                txt_home_page.setTextColor(getResources().getColor(R.color.text));
                txt_case.setTextColor(getResources().getColor(R.color.text));
                txt_personal.setTextColor(getResources().getColor(R.color.text));
                break;
            case PERSONAL:
                if (personalFragment != null) {
                    ft.show(personalFragment);
                } else {
                    personalFragment = new PersonalFragmentNew();
                    ft.add(R.id.fl_container, personalFragment, "PersonalFragment");
                }
                iv_personal.setImageResource(R.drawable.ic_personal_true);
                txt_personal.setTextColor(getResources().getColor(R.color.daohang));
                txt_home_page.setTextColor(getResources().getColor(R.color.text));
                txt_eye.setTextColor(getResources().getColor(R.color.text));
                txt_case.setTextColor(getResources().getColor(R.color.text));
                break;
            case HOME_PAGE:
                if (homePageFragment != null) {
                    ft.show(homePageFragment);
                } else {
                    homePageFragment = new HomePageFragment();
                    ft.add(R.id.fl_container, homePageFragment, "HomePageFragment");
                }
                iv_homePage.setImageResource(R.drawable.ic_homepage_true);
                txt_home_page.setTextColor(getResources().getColor(R.color.daohang));
                txt_case.setTextColor(getResources().getColor(R.color.text));
                txt_eye.setTextColor(getResources().getColor(R.color.text));
                txt_personal.setTextColor(getResources().getColor(R.color.text));
                break;
            default:
                break;
        }
        ft.commit();
    }

    /**
     * Sends the installed version to the check endpoint. Only error code 2000 leads anywhere: the
     * data is parsed as Version and its Android link is offered in the update dialog. All other
     * codes and network errors are ignored.
     */
    public void updataApp() {
        String edition = ProjectUtils.getVersion(this);
        Dlog.e("版本号：   " + edition);
        RequestParams params = new RequestParams("https://service.example/index.php/Api/Check/CheckEdition");
        params.addBodyParameter("version", edition);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Dlog.e("更新APP" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                if (2000 == errCode) {
                    Version version = JSON.parseObject(data, Version.class);
                    showUpdataDialog(version.getAndrion_link());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Dlog.e(" onCancelled " + cex);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The dialog cannot be dismissed with back. Confirm opens the download screen with the link.
     * Cancel calls System.exit(0), which ends the process, so the dismiss after it never runs.
     */
    private void showUpdataDialog(final String updateUrl) {

        final ConfirmDialog confirmDialog = new ConfirmDialog(MainActivityNew.this, "确定更新吗？", "确定", "取消");
        confirmDialog.setCancelable(false);
        confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
            @Override
            public void doConfirm() {
                Bundle bundle = new Bundle();
                bundle.putString("updateUrl", updateUrl);
                overlay(DownLoadUpdataActivity.class, bundle);
                confirmDialog.dismiss();
            }

            @Override
            public void doCancel() {
                System.exit(0);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Returns true when the device has no default Bluetooth adapter or the adapter reports an
     * empty name.
     */
    public static boolean notHasBlueTooth() {  // 检测蓝牙
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        if (ba == null) {
            //1.设备文件里都没有这个属性的话就是模拟器
            return true;
        } else {
            //2.检测蓝牙名字
            if (TextUtils.isEmpty(ba.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when SensorManager reports no default light sensor.
     */
    public static Boolean notHasLightSensorManager(Context context) {  // 检测光传感器
        SensorManager sensorManager = (SensorManager) context.getSystemService(SENSOR_SERVICE);
        Sensor sensor8 = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (null == sensor8) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true as soon as any build property matches one of the listed emulator-style markers,
     * for example a fingerprint starting with "generic" or a manufacturer containing "Genymotion".
     */
    public static boolean isFeatures() {  // 检测特征
        if (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the lower-cased CPU info mentions "intel" or "amd". If reading failed,
     * readCpuInfo returns "" and the result is false.
     */
    public static boolean checkIsNotRealPhone() {  // 检测CPU
        String cpuInfo = readCpuInfo();
        if (cpuInfo.contains("intel") || cpuInfo.contains("amd")) {
            return true;
        }
        return false;
    }

    /**
     * Runs cat on /proc/cpuinfo and joins the lines with no separator, then lower-cases the text
     * so callers can match case-insensitively. Any IOException leaves the result as "".
     */
    public static String readCpuInfo() {

        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
        }
        return result;
    }

    //图片 适配器
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide is bound to the application context, so image loads follow the app's lifecycle
            // rather than this activity's.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);

        }
    }

    /**
     * Empty page-change callback, required by ViewPager.OnPageChangeListener.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageClick(int position, Page page) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Resets only the four first-set icons to their unselected images. showFragment calls it
     * before setting the chosen tab's selected image.
     */
    private void initBottomBtn() {
        iv_homePage.setImageResource(R.drawable.ic_homepage);
        iv_case.setImageResource(R.drawable.ic_case);
        iv_Eye.setImageResource(R.drawable.ic_success_unpressed);
        iv_personal.setImageResource(R.drawable.ic_personal);
    }

    /**
     * Hides every fragment field that is non-null. Fragments not yet created are skipped, so
     * adding a new one never leaves another visible underneath it.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (homePageFragment != null) {
            ft.hide(homePageFragment);
        }
        if (mCaseMonitorFragment != null) {
            ft.hide(mCaseMonitorFragment);
        }
        if (mCaseAdvertiseFragment != null) {
            ft.hide(mCaseAdvertiseFragment);
        }
        if (eyeFragment != null) {
            ft.hide(eyeFragment);
        }
        if (personalFragment != null) {
            ft.hide(personalFragment);
        }
        if (caseWorkFragment != null) {
            ft.hide(caseWorkFragment);
        }
        if (caseWallFragment != null) {
            ft.hide(caseWallFragment);
        }
        if (allCaseFragment != null) {
            ft.hide(allCaseFragment);
        }
        if (taskHallFragment != null) {
            ft.hide(taskHallFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // The first press toasts and sets quit. A daemon timer clears it after 2000 ms, so only a
        // second press within those 2 s reaches super.onBackPressed and finish.
        if (!quit) {
            toast("再按一次退出程序");
            final Timer timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    quit = false;
                    timer.cancel();
                }
            }, 2000);
            quit = true;
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("Fm", "1");
        overlay(MainActivityNew.class, bundle);
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // True when the last visible row reaches the item count. For example, first 5, count 5,
        // total 10 gives 10 == 10. Loading starts only once scrolling has stopped and no load is
        // running.
        if (last_index == total_index) {

            // 如果拉到最后，开始装新数据
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading) {

                isLoading = true;

                loadmoreView.setVisibility(View.VISIBLE);

                // 加载更多
                onLoad();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int first, int count, int total) {
        // The visible count is added to the first visible position so the sum can be compared
        // directly with the total item count.
        last_index = first + count;
        total_index = total;
    }

    /**
     * Pauses the calling thread for 2000 ms, then raises page and requests it. loadComplete runs
     * as soon as initDataNew returns, which is before the asynchronous response arrives.
     */
    public void onLoad() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        page++;
        initDataNew("" + page);

        // 通知结束加载
        loadComplete();
    }

    /**
     * 结束加载
     */
    public void loadComplete() {
        // Hides and removes the footer, clears isLoading so the next bottom reach can load again,
        // and asks for the options menu to be rebuilt.
        loadmoreView.setVisibility(View.GONE);
        isLoading = false;
        invalidateOptionsMenu();
        lv_home_order_case.removeFooterView(loadmoreView);
        // 去掉底部视图，注意，去掉底部视图应该在数据改变之前，否则listview会跳到顶部
    }

}
