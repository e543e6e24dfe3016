/*
 * Shows one shop's detail for an order: company picture, name, description and a list of case
 * images. initData posts the order_id extra and parses the data into EyeDetail, then binds the
 * views and the list adapter. Tapping a case image opens it in a full-screen PhotoView overlay
 * that grows from the thumbnail's position. Tapping the overlay shrinks it back to the same spot.
 * mInfo carries the thumbnail's geometry from the opening step to the closing one.
 */
package com.gallevan.qianliyan.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.EyeDetailsListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.EyeDetail;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @describe 千里眼服务商铺的广告案例界面
 */
public class EyeDetailsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle;//标题
    private ImageView iv_iconone;//图片
    private EyeDetailsListAdapter eyeDetailsListAdapter;
    private MyListView lv_ads;
    private TextView tv_name;//名字
    private TextView tv_content;//内容
    private Context context;
    private EyeDetail eyeDetail;
    /**
     * Both are taken from eyeDetail once the request succeeds; the image callback reads caseList
     * by row index.
     */
    private EyeDetail.Company_info company_info;
    private List<EyeDetail.Case_info> caseList;
    private String order_id;
    /**
     * mParent is the whole overlay, mBg its fading background, and mPhotoView the enlarged image
     * inside it.
     */
    private View mParent; //最外层
    private View mBg; //背景
    private PhotoView mPhotoView;
    /**
     * Set when an image opens and reused by the close animation, so the image returns to the
     * thumbnail it came from.
     */
    private Info mInfo;

    /**
     * in fades mBg from transparent to opaque when the overlay opens; out does the reverse when it
     * closes.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eye_details_new);
        // Kept so the anonymous callback can pass the activity to the adapter, since this there
        // refers to the callback.
        context = this;
        initView();
        initData();
    }

    private void initData() {
        order_id = getIntent().getStringExtra("order_id");
        Dlog.e("order_id====" + order_id);
        RequestParams requestParams = new RequestParams("http://addr-api.example/index.php/Api/Index/index_info1");
        requestParams.addBodyParameter("order_id", order_id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e(result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                // Only errCode 0 fills the screen; any other code leaves it empty with no message.
                if (errCode == 0) {
                    eyeDetail = JSON.parseObject(data, EyeDetail.class);
                    company_info = eyeDetail.getCompany_info();
                    Dlog.e("company_info " + company_info);
                    caseList = eyeDetail.getCase_info();
                    Dlog.e("list " + company_info.getAds_company_picture());
                    // The picture field is a file name joined onto the uploads path before
                    // binding.
                    x.image().bind(iv_iconone, "http://addr-api.example/Public/Uploads/" + company_info.getAds_company_picture());
                    tv_name.setText(company_info.getAds_company_name());
                    tv_content.setText(company_info.getAds_company_info());

                    eyeDetailsListAdapter = new EyeDetailsListAdapter(context, caseList);
                    lv_ads.setAdapter(eyeDetailsListAdapter);
                    // The adapter's click hook opens a case image full screen; i indexes caseList.
                    eyeDetailsListAdapter.setOnItemDeleteClickListener(new EyeDetailsListAdapter.onItemDeleteListener() {
                        @Override
                        public void onDeleteClick(View view, int i) {
                            // The clicked view must be a PhotoView to supply its Info; any other
                            // view type makes this cast throw.
                            PhotoView photoView = (PhotoView) view;
                            mInfo = photoView.getInfo();
                            ImageLoader.getInstance().displayImage("http://addr-api.example/Public/Uploads/" + caseList.get(i).getBuild_picture(), mPhotoView);
                            // The large image starts loading first, then the background fades in
                            // and the overlay becomes visible, and only then does animaFrom grow
                            // the image from the thumbnail rectangle.
                            mBg.startAnimation(in);
                            mBg.setVisibility(View.VISIBLE);
                            mParent.setVisibility(View.VISIBLE);
                            mPhotoView.animaFrom(mInfo);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("onError " + ex);
                toast("网络连接失败");

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("成功案例");
        iv_iconone = (ImageView) findViewById(R.id.iv_iconone);
        lv_ads = (MyListView) findViewById(R.id.lv_ads);
        lv_ads.setFocusable(false);
        lv_ads.setOnItemClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        iv_goBack.setOnClickListener(this);

        mParent = findViewById(R.id.parent);
        mBg = findViewById(R.id.bg);
        mPhotoView = (PhotoView) findViewById(R.id.img);
        // CENTER_INSIDE keeps the whole picture visible inside the overlay.
        mPhotoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mPhotoView.enable();
        // Closing fades the background while animaTo shrinks the image back to mInfo. The overlay
        // is hidden in the end callback, so the shrink stays visible until it completes.
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBg.startAnimation(out);
                mPhotoView.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        mParent.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * 解析案例列表，出错时返回空列表
     */
    private List<EyeDetail.Case_info> parseRegionPriceList(String result) {
        // Reads data.case_info from a raw response. Any exception, such as a missing data object
        // or case_info array, is caught and yields an empty list instead of propagating.
        List<EyeDetail.Case_info> regionRrice = null;
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            JSONObject dataJSON = (JSONObject) jsonObject.get("data");
            JSONArray jsonArray = dataJSON.getJSONArray("case_info");
            regionRrice = JSON.parseArray(jsonArray.toJSONString(), EyeDetail.Case_info.class);
        } catch (Exception e) {
            regionRrice = new ArrayList<EyeDetail.Case_info>();
            e.printStackTrace();
        }
        return regionRrice;
    }
}
