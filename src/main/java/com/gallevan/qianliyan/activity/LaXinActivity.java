/*
 * Builds the new-user campaign screen from two requests started one after the other in onCreate.
 * The first loads the campaign list: its banner images feed an auto-playing carousel and its
 * entries fill a list. The second loads a goods list whose rows only show a sold-out toast. Banner
 * clicks and list clicks both open LaXinDetailActivity with the chosen campaign's id, reading
 * laXinAllModle as set by the first request. The back arrow and the hardware back key both go to
 * MainActivityNew instead of just closing.
 */
package com.gallevan.qianliyan.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.LaXinListAdapter;
import com.gallevan.qianliyan.adapter.ShopListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.LaXinAllModle;
import com.gallevan.qianliyan.modle.ShopList;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.ListScrollView;
import com.gallevan.qianliyan.view.MyListView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 新玩法的界面
 */
public class LaXinActivity extends BaseActivity implements OnClickListener,AdapterView.OnItemClickListener,OnBannerListener{

    private ImageView iv_goBack;//返回按钮
    private TextView tv_topTitle;//标题
    private Banner bn_laXin;
    /**
     * Filled in the same order as laXinAllModle's results, one URL per entry, so a banner position
     * equals a result index.
     */
    private List<String> bannerList = new ArrayList<>();//图片集合，用于加载到轮播图中
    private List<String> laXinList = new ArrayList<>();
    /**
     * Stays null until the campaign request succeeds; both click handlers read from it.
     */
    private LaXinAllModle laXinAllModle;
    private MyImageLoader mMyImageLoader;       //轮播图加载对象
    private ArrayList<String> pageTitle;        //介绍标签集合
    private ArrayList<Integer> pageView;        //内容视图集合
    private ListScrollView lvScroll;
    private ListView my_lv_laXin_list;
    private LaXinListAdapter listAdapter;
    private ShopListAdapter shopListAdapter;
    private MyListView lv_laXin_goods_list;
    private List<ShopList> shopLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_la_xin);
        initView();
        initData();
        initGoodsList();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);//返回
        iv_goBack.setOnClickListener(this);//监听
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("拉新列表");
        lvScroll = (ListScrollView) findViewById(R.id.lvScroll);
        my_lv_laXin_list = (ListView) findViewById(R.id.my_lv_laXin_list);
        lvScroll.setListView(my_lv_laXin_list);//防止Listview与scrollview冲突
        my_lv_laXin_list.setOnItemClickListener(this);

        lv_laXin_goods_list = (MyListView) findViewById(R.id.lv_laXin_goods_list);

        bn_laXin = (Banner) findViewById(R.id.bn_laXin);
        bn_laXin.setOnBannerListener(this);

    }

    /**
     * Shows the loading bar before posting; the onFinished callback hides it whether the request
     * succeeded, failed or was cancelled.
     */
    private void initData() {
        showCustomLoadBar("正在加载");

        RequestParams params = new RequestParams("http://backend.example/index.php/Api/Newuser/new_user_list");

        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                // Only errCode 0 fills the carousel and the list; any other code toasts the
                // server's message and leaves both empty.
                if(JsonUtils.getErrCode(result) == 0 ){
                    Dlog.e("拉新订单++++："+result);
                    laXinAllModle =  JSON.parseObject(data,LaXinAllModle.class);

                    // Each result's banner field is prefixed with the upload folder to form a full
                    // image URL, so three results give three carousel pages.
                    for (int i = 0; i <laXinAllModle.getResult().size() ; i++) {
                        //把图片全部放入集合
                        bannerList.add("http://backend.example/Public/Uploads/"+laXinAllModle.getResult().get(i).getBanner());
                    }

                    // Called only after every URL has been added, so the carousel starts with the
                    // full set of images.
                    initBanner(bannerList);
                        // The list adapter gets the same results list as the banners, so list
                        // positions also match result indices.
                        listAdapter = new LaXinListAdapter(LaXinActivity.this,laXinAllModle.getResult());
                        my_lv_laXin_list.setAdapter(listAdapter);
                } else {
                    toast(errMsg);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("请求出错" + ex.getMessage());
                toast("请求错误，请稍后重试");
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
     * 初始化轮播图
     * @param bannerList
     */
    private void initBanner(List<String> bannerList) {

        //设置banner样式 有圆形指示器，不启用标题
        bn_laXin.setBannerStyle(1);
        //添加图片加载器
        mMyImageLoader = new MyImageLoader();
        // The loader is set before start() so the banner can fetch each URL through Glide.
        bn_laXin.setImageLoader(mMyImageLoader);
        //设置轮播间隔
        bn_laXin.setDelayTime(3000);
        //设置是否轮播
        bn_laXin.isAutoPlay(true);
        //设置指示器位置，底右
        bn_laXin.setIndicatorGravity(7);
        //设置轮播要显示的图片和标题 相对应集合就可以，都添加
        bn_laXin.setImages(bannerList).start();

        bn_laXin.tag.equals("");
    }

    /**
     * Fetches the goods shown below the campaign list; it sends no parameters and is started right
     * after initData without waiting for it.
     */
    private void initGoodsList() {
        RequestParams params = new RequestParams("http://www.backend.example/index.php/Api/Goods/index");

        x.http().post(params, new CommonCallback<String>() {
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                /**
                 * 判断返回结果
                 */
                if(errCode == 0){
                    shopLists = JSON.parseArray(data,ShopList.class);
                    shopListAdapter = new ShopListAdapter(LaXinActivity.this,shopLists);
                    lv_laXin_goods_list.setAdapter(shopListAdapter);

                    // Every row, whatever its position, only shows a sold-out toast; no detail
                    // screen opens.
                    lv_laXin_goods_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            toast("已售罄");
                        }
                    });

                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败" + ex.toString());
                toast("请求错误，请稍后重试");
            }

            public void onCancelled(CancelledException cex) {

            }

            // This hides the same loading bar that initData showed.
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                //返回跳转
                forward(MainActivityNew.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        //点击进入详情
        Bundle bundle = new Bundle();
        // position indexes laXinAllModle's results directly because the list adapter was built
        // from that list.
        bundle.putString("id",laXinAllModle.getResult().get(position).getId());
        Dlog.e("这是id："+laXinAllModle.getResult().get(position).getId());
        overlay(LaXinDetailActivity.class,bundle);


    }

    /**
     * The banner position indexes the results directly because bannerList was filled in result
     * order.
     */
    @Override
    public void OnBannerClick(int position) {
        //轮播图的点击事件
        //点击进入详情
        Bundle bundle = new Bundle();
        bundle.putString("id",laXinAllModle.getResult().get(position).getId());
        overlay(LaXinDetailActivity.class,bundle);
    }

    /**
     * Glide-backed loader for the carousel; it uses the application context, so loads are tied to
     * the application rather than to this activity.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext())          //配置上下文
                    .load(path)                 //设置图片路径
                    .into(imageView);           //设置图片显示控件

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN handles each press once; returning true consumes the key so the
        // default back behaviour, which finishes the activity, does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //返回键跳转至主界面
            forward(MainActivityNew.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
