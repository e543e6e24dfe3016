/*
 * Shows one of four photo sets for a case or order in a grid, and the "tag" intent extra decides
 * which set. initView binds the title bar and grid, then calls exactly one loader. Each loader
 * shows the load bar, posts a form request through xUtils and, in onSuccess, parses the response's
 * data with fastjson into a model list. It then wraps that list in the matching adapter and
 * installs it on gv_case. onFinished hides the load bar whatever the outcome, and item clicks on
 * the grid do nothing.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.AdvanceBuildPicAdapter;
import com.gallevan.qianliyan.adapter.AdvanceWorkPicAdapter;
import com.gallevan.qianliyan.adapter.MoreBuildAdapter;
import com.gallevan.qianliyan.adapter.MoreFirstAdapter;
import com.gallevan.qianliyan.adapter.MorePictureAdapter;
import com.gallevan.qianliyan.adapter.MoreTwoAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.AdvanceBuildPic;
import com.gallevan.qianliyan.modle.AdvanceWorkPic;
import com.gallevan.qianliyan.modle.BuildPic;
import com.gallevan.qianliyan.modle.Image;
import com.gallevan.qianliyan.modle.Pic2;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SeeWallPictureActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

    private TextView tv_topTitle;
    private ImageView iv_goBack;
    private GridView gv_case;
    private List<Image> imageList;
    private MorePictureAdapter pictureAdapter;
    /**
     * Read from the "order_id" extra in initView; only the fallback loader initData_jiance sends
     * it, under the order_id parameter.
     */
    private String order_id;
    private AdvanceBuildPicAdapter advanceBuildPicAdapter;
    private List<AdvanceBuildPic> advanceBuildPicList;
    private AdvanceWorkPicAdapter advanceWorkPicAdapter;
    private List<AdvanceWorkPic> advanceWorkPicList;
    /**
     * Starts empty but is overwritten from the "case_id" extra for the first, two and pic tags, so
     * it is null if the caller omitted that extra. It is posted as build_order_id.
     */
    private String case_id="";
    private List<Pic2> pic2List;
    private MoreFirstAdapter firstAdapter;
    private MoreTwoAdapter twoAdapter;
    private List<BuildPic> buildPicList;
    private MoreBuildAdapter buildAdapter;
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_wall_picture);
        initView();
    }

    private void initView() {
        order_id = getIntent().getStringExtra("order_id");
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        // This is the default title. initData_first, initData_two and initData_jiance each replace
        // it, so only the pic branch keeps this text.
        tv_topTitle.setText("施工后照片");
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        gv_case = (GridView) findViewById(R.id.gv_case);
        gv_case.setOnItemClickListener(this);
        flag = getIntent().getStringExtra("tag");
        Dlog.e(flag+"is flag");
        // Calling equals on the constant means a missing tag (null) doesn't throw; it falls
        // through to the final else and loads by order_id.
        if ("first".equals(flag)){
            case_id = getIntent().getStringExtra("case_id");
            initData_first();
        } else if("two".equals(flag)){
            case_id = getIntent().getStringExtra("case_id");
            initData_two();
        }else if("pic".equals(flag)){
            case_id = getIntent().getStringExtra("case_id");
            initData_pic();
        }else {
            initData_jiance();
        }

    }

    /**
     * Loads the first monitoring photo set for case_id and turns the data array into
     * AdvanceWorkPic items shown by AdvanceWorkPicAdapter. It differs from initData_two only in
     * its endpoint (get_all_pic_a) and its title.
     */
    private void initData_first() {
        tv_topTitle.setText("第一次监测照片");
        showCustomLoadBar("加载中");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Case/get_all_pic_a");
        params.addBodyParameter("build_order_id",case_id);
        // xUtils delivers these callbacks on the main thread, which is why onSuccess can set the
        // grid adapter and toast without switching threads.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("GG广告商案件详情"+result);
                int errCode = JsonUtils.getErrCode(result);
                String info = JsonUtils.getInfo(result, "data");
                String errMsg = JsonUtils.getErrMsg(result);
                // An errCode of 0 is the only success path. Any other code toasts the server's
                // errMsg and leaves the grid's current adapter, initially none, in place.
                if (errCode == 0){
                    advanceWorkPicList = JSON.parseArray(info, AdvanceWorkPic.class);
                    Dlog.e("GG  "+String.valueOf(advanceWorkPicList));
                    advanceWorkPicAdapter = new AdvanceWorkPicAdapter(SeeWallPictureActivity.this, advanceWorkPicList);
                    gv_case.setAdapter(advanceWorkPicAdapter);
                }else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or HTTP failure only toasts, so the grid stays as it was; onFinished
                // still runs afterwards to dismiss the load bar.
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This runs after success, error and cancellation alike, so the load bar shown
                // before the post is dismissed in every case, even though onCancelled itself is
                // empty.
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Same flow as initData_first, but against get_all_pic_b, producing the second AdvanceWorkPic
     * set for the same build_order_id.
     */
    private void initData_two() {
        tv_topTitle.setText("第二次监测照片");
        showCustomLoadBar("加载中");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Case/get_all_pic_b");
        params.addBodyParameter("build_order_id",case_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("GG广告商案件详情"+result);
                int errCode = JsonUtils.getErrCode(result);
                String info = JsonUtils.getInfo(result, "data");
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0){
                    advanceWorkPicList = JSON.parseArray(info, AdvanceWorkPic.class);
                    Dlog.e("GG  "+String.valueOf(advanceWorkPicList));
                    advanceWorkPicAdapter = new AdvanceWorkPicAdapter(SeeWallPictureActivity.this, advanceWorkPicList);
                    gv_case.setAdapter(advanceWorkPicAdapter);
                }else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * Loads every build photo for case_id. Unlike the two monitoring loaders it keeps the default
     * title and takes the payload from JsonUtils.getData, parsing it as AdvanceBuildPic for
     * AdvanceBuildPicAdapter.
     */
    private void initData_pic() {
        Dlog.e("GG  "+case_id);
        showCustomLoadBar("加载中");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Case/get_all_build_pic");
        params.addBodyParameter("build_order_id",case_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("广告商更多照片"+result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0){
                    advanceBuildPicList = JSON.parseArray(data, AdvanceBuildPic.class);
                    Dlog.e("GG  "+String.valueOf(advanceBuildPicList));
                    advanceBuildPicAdapter = new AdvanceBuildPicAdapter(SeeWallPictureActivity.this, advanceBuildPicList);
                    gv_case.setAdapter(advanceBuildPicAdapter);
                }else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * Fallback loader, keyed by order_id rather than case_id. Its data field is an object that
     * holds an image array, so parseImageList extracts the list instead of the loader parsing data
     * directly.
     */
    private void initData_jiance() {
        tv_topTitle.setText("监测后照片");
        showCustomLoadBar("加载中");
        Dlog.e("GG 更多照片order_id"+order_id);
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Case/monitor_order_info");
        params.addBodyParameter("order_id",order_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("GG更多照片"+result);
                int errCode = JsonUtils.getErrCode(result);
                String info = JsonUtils.getInfo(result, "data");
                // parseImageList re-parses the whole response and returns an empty list when the
                // structure doesn't match, so a missing image array gives an empty grid rather
                // than an exception here.
                if (errCode == 0){
                    //保存所有照片
                    imageList = parseImageList(result);
                    Dlog.e(" GG,imageList: " + String.valueOf(imageList));
                    pictureAdapter = new MorePictureAdapter(SeeWallPictureActivity.this, imageList);
                    gv_case.setAdapter(pictureAdapter);
                }else {
                    toast(JsonUtils.getErrMsg(result));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    //解析出所有的照片
    private List<Image> parseImageList(String result){

        // Starting with an empty list makes the method return empty instead of failing. That
        // covers data being absent, data not being a JSON object, and a missing image array, which
        // throw a NullPointerException or ClassCastException inside the try and are only logged.
        List<Image> imageList = new ArrayList<>();

        try{
            JSONObject dataObject = (JSONObject) JSON.parseObject(result).get("data");
            JSONArray jsonArray = dataObject.getJSONArray("image");
            // The array is written back to text and parsed again so fastjson can bind each element
            // to Image; for example, data {"image":[{..},{..}]} yields two Image objects.
            imageList = JSON.parseArray(jsonArray.toJSONString(), Image.class);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return imageList;
    }

    /**
     * Same pattern as parseImageList, applied to the pic2 array under data: it gives Pic2 items,
     * or an empty list if any step throws.
     */
    private List<Pic2> parsePic2List(String result){

        List<Pic2> pic2List = new ArrayList<>();

        try{
            JSONObject dataObject = (JSONObject) JSON.parseObject(result).get("data");
            JSONArray jsonArray = dataObject.getJSONArray("pic2");
            pic2List = JSON.parseArray(jsonArray.toJSONString(), Pic2.class);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return pic2List;
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener, and tapping it closes the
        // screen.
        switch (v.getId()){
            case R.id.iv_goBack:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
