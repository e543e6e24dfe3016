/*
 * Shows the signed-in user's walls, fetched page by page from a remote API, and lets the user add,
 * open, disable or inspect them. initData posts the account, the launching intent's
 * shop_signs_type extra and a page number, then rebuilds the adapter over the shared
 * wallManagerList. For page 1 it clears the list first; for later pages it appends.
 * Pull-to-refresh gestures, lifecycle hooks, the adapter's forbid and open callbacks, and returns
 * from the add screens all call initData. Adding goes either straight to an add screen or through
 * a bottom picker dialog that sets media_type, then a location-permission check, before the add
 * screen opens.
 */
package com.gallevan.qianliyan.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.WallManagerAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.WallManager;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.PermissionUtils;
import com.gallevan.qianliyan.view.PullToRefreshLayout;
import com.gallevan.qianliyan.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own listener for the header buttons, the picker dialog's buttons and the list rows,
 * so every tap goes through onClick or onItemClick.
 */
public class WallManagerActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView iv_topBack;
    private TextView tv_topText;
    private TextView tv_topRight;
    private PullableListView lv_wallManager;
    private Context context;
    private TextView tv_noInfo;
    /**
     * Request code given to overlay when opening the add screens; onActivityResult reloads only
     * when this code comes back together with RESULT_CODE.
     */
    private final int REQUEST_CODE = 1;
    /**
     * Backing list shared by the adapter, both row callbacks and onItemClick; row positions index
     * straight into it, so it must match what the list shows.
     */
    private List<WallManager> wallManagerList = new ArrayList<>();
    private WallManagerAdapter wallManagerAdapter = null;
    /**
     * Media type passed to the add screens; the picker sets it to "1" to "6" or "8", and the value
     * "7" selects the LED add screen.
     */
    private String media_type = "3";
    /**
     * Chooses the add path in onClick, where "6" and "7" skip the picker dialog; it is separate
     * from the shop_signs_type extra that initData sends.
     */
    private String shop_signs_type = "0";
    /**
     * Picker dialog built once in initView, so onResume and onPause can dismiss it without a null
     * check.
     */
    private Dialog mCameraDialog;
    private LinearLayout root;
    /**
     * Picker option views, looked up only when the dialog is opened from onClick; the option click
     * cases depend on that lookup having already happened.
     */
    private View shua, pen, sandp, deng, da, dian, che;
    /**
     * Page last requested: 1 means replace the list, and higher pages append to it; a failed load
     * above page 1 rolls this value back.
     */
    private int page = 1;
    private PullToRefreshLayout refresh_view;
    PtrClassicFrameLayout ptrClassicFrameLayout;
    private static final int RESULT_CODE = 100;  // 返回的结果码
    /**
     * Permissions requested together, with request code 2, when coarse location has not been
     * granted yet.
     */
    private String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_SMS,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_manager);

        context = this;
        // initView must run before onResume, which dismisses the dialog that initView creates.
        initView();
    }

    /**
     * Schedules one automatic refresh 150 ms later, once the layout is in place, and installs a
     * handler that empties the backing list when a refresh starts.
     */
    public void pullRefresh() {
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //调用ptrClassicFrameLayout.autoRefresh(boolean atOnce)手动完成第一次刷新
                //第一次微信效果是，先不显示刷新头，而直接将列表滑动到刷新头
                //如果atOnce参数为false实现微信效果，否则显示刷新头
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        // 最后再给ptrClassicFrameLayout设置一个Ptr刷新监听PtrHandler
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //适配器数据清除最好放在ptrClassicFrameLayout的刷新方法中处理
                if (wallManagerList != null && !wallManagerList.isEmpty()) {
                    wallManagerList.clear();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Dlog.e("onResume");
        // Reloads the current page on every resume, including the first one after onCreate.
        initData(page);
        // Closes the picker if it was still open when another screen was started from it.
        mCameraDialog.dismiss();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Dlog.e("onRestratr");
        // After the screen was stopped, paging restarts at page 1, so the next load replaces the
        // list instead of appending to it.
        page = 1;
        initData(page);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraDialog.dismiss();
    }

    /**
     * 初始化数据
     */
    private void initData(final int pageData) {
        // Shows a loading bar that onFinished hides whatever the outcome.
        showCustomLoadBar(R.string.loading);
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/wall_list");
        params.addBodyParameter("wall_account", user.getMonitor_account());
        // The filter sent here comes from the intent that launched this screen, not from the
        // shop_signs_type field.
        params.addBodyParameter("shop_signs_type", getIntent().getStringExtra("shop_signs_type"));
        // The page number is sent as a decimal string; for example, 2 is sent as "2".
        params.addBodyParameter("page", pageData+"");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("媒体列表 "+result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                // errCode 0 means success, and data then holds the JSON array of walls for this
                // page.
                if (errCode == 0) {
                    lv_wallManager.setVisibility(View.VISIBLE);
                    List<WallManager> pageList = JSON.parseArray(data, WallManager.class);
                    // Page 1 replaces the list; loading page 2 after a page 1 of 10 items with 10
                    // more leaves 20 items.
                    if (pageData == 1) {
                        wallManagerList.clear();
                    }
                    // Only a non-null parse result is appended, so an absent or empty data value
                    // leaves the list as it is.
                    if (pageList != null) {
                        wallManagerList.addAll(pageList);
                    }
                    // A new adapter is built and set on every successful load; its two callbacks
                    // pass the tapped row position to doForbid and doOpenWall.
                    wallManagerAdapter = new WallManagerAdapter(context, wallManagerList, new WallManagerAdapter.OnForbidListener() {
                        @Override
                        public void onForbid(int position) {
                            doForbid(position);
                        }
                    },new WallManagerAdapter.OnOpenWallListener() {
                        @Override
                        public void onOpenWall(int position) {
                            doOpenWall(position);
                        }
                    });
                    lv_wallManager.setAdapter(wallManagerAdapter);
                } else {
                    // Only a failed first page switches to the empty view; a failure on a later
                    // page keeps the rows already listed and only shows the toast.
                    if (pageData ==1) {
                        lv_wallManager.setVisibility(View.GONE);
                        tv_noInfo.setVisibility(View.VISIBLE);
                    }
                    toast("暂无媒体");
                }
                // Ends the classic pull header when that layout is present; the null check lets
                // loads finish without it.
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment made by onLoadMore so the same page is retried: a failed
                // request for page 3 sets page back to 2, and the next pull-up asks for 3 again.
                if (pageData > 1) {
                    page = pageData - 1;
                }
                toast("网络连接失败");
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancellation alike, so the loading bar shown at the
                // start of initData is hidden in each case.
                hideCustomLoadBar();
            }
        });
    }

    private void initView() {
        tv_topRight = (TextView) findViewById(R.id.tv_topRight);
        tv_topRight.setVisibility(View.VISIBLE);
        tv_topRight.setOnClickListener(this);
        tv_topRight.setText("添加");
        tv_topText = (TextView) findViewById(R.id.tv_topText);
        tv_topText.setText("媒体管理");
        iv_topBack = (ImageView) findViewById(R.id.iv_topBack);
        iv_topBack.setOnClickListener(this);
        lv_wallManager = (PullableListView) findViewById(R.id.lv_wallManager);

        lv_wallManager.setOnItemClickListener(this);
        tv_noInfo = (TextView) findViewById(R.id.tv_noInfo);
        // 初始化弹框信息
        root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.dialog_wall_add, null);
        mCameraDialog = new Dialog(this, R.style.Theme_Light_Dialog);
        mCameraDialog.setContentView(root);

        refresh_view = (PullToRefreshLayout)findViewById(R.id.refresh_view);
        refresh_view.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

                // Pull-down resets to page 1 and empties the list before the request, so the list
                // stays empty until the response arrives.
                page = 1;
                wallManagerList.clear();
                if (wallManagerAdapter != null) {
                    wallManagerAdapter.notifyDataSetChanged();
                }
                Dlog.e("  刷新页数 "+page);

                // The request runs asynchronously; the refresh indicator below closes on a fixed
                // one-second timer, not when the response arrives.
                initData(page);

                //结束刷新
                new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout.refreshFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                //上拉加载更多
                page=page+1;
                // page has already been increased, so this requests the next page and initData
                // appends it to the list.
                Dlog.e("  分页页数 "+page);
                initData(page);
                new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_topRight:
                // Type "6" or "7" opens its add screen directly with that type; any other value
                // opens the picker dialog so the user can choose one.
                if(shop_signs_type.equals("6")){
                    media_type = shop_signs_type;
                    Bundle bundle=new Bundle();
                    bundle.putString("media_type",media_type);
                    overlay(AddWallActivity.class,bundle,1);
                }else if(shop_signs_type.equals("7")){
                    media_type = shop_signs_type;
                    Bundle bundle=new Bundle();
                    bundle.putString("media_type",media_type);
                    overlay(AddLEDWallActivity.class,bundle,1);
                }else {
                    // Option views and their listeners are bound each time the dialog opens; the
                    // selection cases below read these fields.
                    shua = root.findViewById(R.id.iv_wallAdd_shua);
                    shua.setOnClickListener(this);
                    pen = root.findViewById(R.id.iv_wallAdd_pen);
                    pen.setOnClickListener(this);
                    sandp = root.findViewById(R.id.iv_wallAdd_shuaAndPen);
                    sandp.setOnClickListener(this);
                    deng = root.findViewById(R.id.iv_wallAdd_deng);
                    deng.setOnClickListener(this);
                    da = root.findViewById(R.id.iv_wallAdd_da);
                    da.setOnClickListener(this);
                    dian = root.findViewById(R.id.iv_wallAdd_dian);
                    dian.setOnClickListener(this);
                    che = root.findViewById(R.id.iv_wallAdd_che);
                    che.setOnClickListener(this);
                    // The confirm button leads to the permission check, which then opens the add
                    // screen with the chosen media_type.
                    root.findViewById(R.id.tv_wallAdd_sure).setOnClickListener(this);
                    Window dialogWindow = mCameraDialog.getWindow();
                    // Anchors the dialog to the bottom of the screen at full screen width, shifted
                    // 20 px on y.
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    dialogWindow.setWindowAnimations(R.style.dialogStyle);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.x = 0;
                    lp.y = -20;
                    lp.width = getResources().getDisplayMetrics().widthPixels;
                    // Measuring with unspecified size gives the layout's natural height, which
                    // becomes the dialog window's height.
                    root.measure(0, 0);
                    lp.height = root.getMeasuredHeight();
                    lp.alpha = 9f;
                    dialogWindow.setAttributes(lp);
                    mCameraDialog.show();
                }
                break;
            case R.id.tv_wallAdd_sure:
                // Opening the add screen waits on the location check in isPermissionLocal.
                isPermissionLocal();
                break;
            case R.id.iv_wallAdd_shua:
                // Each option case sets media_type and resets every option's background, so only
                // the chosen option shows its selected drawable; tapping this one sets "1" and
                // highlights only shua.
                media_type = "1";
                shua.setBackgroundResource(R.drawable.shua1);
                pen.setBackgroundResource(R.drawable.pen);
                sandp.setBackgroundResource(R.drawable.shuaandpen);
                deng.setBackgroundResource(R.drawable.deng);
                da.setBackgroundResource(R.drawable.da);
                dian.setBackgroundResource(R.drawable.dian);
                che.setBackgroundResource(R.drawable.che);
                break;
            case R.id.iv_wallAdd_pen:
                media_type = "2";
                shua.setBackgroundResource(R.drawable.shua);
                pen.setBackgroundResource(R.drawable.pen1);
                sandp.setBackgroundResource(R.drawable.shuaandpen);
                deng.setBackgroundResource(R.drawable.deng);
                da.setBackgroundResource(R.drawable.da);
                dian.setBackgroundResource(R.drawable.dian);
                che.setBackgroundResource(R.drawable.che);
                break;
            case R.id.iv_wallAdd_shuaAndPen:
                media_type = "3";
                shua.setBackgroundResource(R.drawable.shua);
                pen.setBackgroundResource(R.drawable.pen);
                sandp.setBackgroundResource(R.drawable.shuaandpen1);
                deng.setBackgroundResource(R.drawable.deng);
                da.setBackgroundResource(R.drawable.da);
                dian.setBackgroundResource(R.drawable.dian);
                che.setBackgroundResource(R.drawable.che);
                break;
            case R.id.iv_wallAdd_deng:
                media_type = "4";
                shua.setBackgroundResource(R.drawable.shua);
                pen.setBackgroundResource(R.drawable.pen);
                sandp.setBackgroundResource(R.drawable.shuaandpen);
                deng.setBackgroundResource(R.drawable.deng1);
                da.setBackgroundResource(R.drawable.da);
                dian.setBackgroundResource(R.drawable.dian);
                che.setBackgroundResource(R.drawable.che);
                break;
            case R.id.iv_wallAdd_da:
                media_type = "5";
                shua.setBackgroundResource(R.drawable.shua);
                pen.setBackgroundResource(R.drawable.pen);
                sandp.setBackgroundResource(R.drawable.shuaandpen);
                deng.setBackgroundResource(R.drawable.deng);
                da.setBackgroundResource(R.drawable.da1);
                dian.setBackgroundResource(R.drawable.dian);
                che.setBackgroundResource(R.drawable.che);
                break;
            case R.id.iv_wallAdd_dian:
                media_type = "6";
                shua.setBackgroundResource(R.drawable.shua);
                pen.setBackgroundResource(R.drawable.pen);
                sandp.setBackgroundResource(R.drawable.shuaandpen);
                deng.setBackgroundResource(R.drawable.deng);
                da.setBackgroundResource(R.drawable.da);
                dian.setBackgroundResource(R.drawable.dian1);
                che.setBackgroundResource(R.drawable.che);
                break;
            case R.id.iv_wallAdd_che:
                // This option maps to "8", so the picker itself never produces "7".
                media_type = "8";
                shua.setBackgroundResource(R.drawable.shua);
                pen.setBackgroundResource(R.drawable.pen);
                sandp.setBackgroundResource(R.drawable.shuaandpen);
                deng.setBackgroundResource(R.drawable.deng);
                da.setBackgroundResource(R.drawable.da);
                dian.setBackgroundResource(R.drawable.dian);
                che.setBackgroundResource(R.drawable.che1);
                break;
            case R.id.iv_topBack:
                finish();
                break;
        }
    }
    /**
     * On API 23 or later with a target of 23 or later, the add screen opens only if coarse
     * location is granted; otherwise the whole permissionArray is requested with code 2 and
     * nothing opens. On older devices or older targets, the screen opens directly.
     */
    public void isPermissionLocal() {
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // The app's own target SDK decides whether runtime permission checks apply.
            targetSdkVersion = info.applicationInfo.targetSdkVersion;//获取应用的Target版本
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//android 6.0以上
                //android 6.0以上 && 6.0以上
                if (targetSdkVersion >= android.os.Build.VERSION_CODES.M) {
                    boolean flag = true;
                    int result = ContextCompat.checkSelfPermission(context,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (result != PackageManager.PERMISSION_GRANTED) {//未授权
                        flag = false;
                    }
                    if(!flag){
                        PermissionUtils.checkPermissionArray(context,permissionArray,2);
                        return;
                    }else {
                        Bundle bundle=new Bundle();
                        bundle.putString("media_type",media_type);
                        // Type "7" opens the LED add screen and every other type opens the general
                        // one; both are started with request code 1.
                        if(media_type.equals("7")){
                            overlay(AddLEDWallActivity.class,bundle,1);
                        }else {
                            overlay(AddWallActivity.class, bundle, 1);
                        }
                    }

                } else {//android 6.0以上 target 6.0以下
                    Bundle bundle=new Bundle();
                    bundle.putString("media_type",media_type);
                    if(media_type.equals("7")){
                        overlay(AddLEDWallActivity.class,bundle,1);
                    }else {
                        overlay(AddWallActivity.class, bundle, 1);
                    }
                }
            } else {
                Bundle bundle=new Bundle();
                bundle.putString("media_type",media_type);
                if(media_type.equals("7")){
                    overlay(AddLEDWallActivity.class,bundle,1);
                }else {
                    overlay(AddWallActivity.class, bundle, 1);
                }
            }


        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, no screen opens and only the stack trace is printed.
            e.printStackTrace();
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle=new Bundle();
        // Rows map one to one onto wallManagerList positions, and only the wall id is passed to
        // the detail screen.
        bundle.putString("wall_id",wallManagerList.get(position).getId());
        overlay(WallManagerDetailActivity.class,bundle);
    }

    /**
     * 禁止媒体
     * @param position
     */
    public void doForbid(final int position) {
        // Posts the row's wall id to the del_wall1 endpoint; the position must still be valid in
        // wallManagerList when this runs.
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/del_wall1");
        params.addBodyParameter("wall_id", wallManagerList.get(position).getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                // On success the server message is shown and the current page is requested again;
                // on failure only the server message is shown.
                if (errCode == 0) {
                    toast(errMsg);
                    initData(page);
                    wallManagerAdapter.notifyDataSetChanged();
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 激活媒体
     * @param position
     */
    public void doOpenWall(final int position) {
        // Same flow as doForbid, but the wall id is posted to the del_wall endpoint.
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/del_wall");
        params.addBodyParameter("wall_id", wallManagerList.get(position).getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    toast(errMsg);
                    initData(page);
                    wallManagerAdapter.notifyDataSetChanged();
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //requestCode标示请求的标示   resultCode表示有数据
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            Dlog.e("onActivityResult"+data.getStringExtra("mobile"));
            initData(page);
        }
    }
}
