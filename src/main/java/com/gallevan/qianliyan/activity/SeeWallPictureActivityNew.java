/*
 * Lists all build photos for a build order in a ListView and opens a detail screen for the tapped
 * row. initView reads the "tag" and "case_id" extras, and only the "pic" tag triggers
 * initData_pic. That loader posts build_order_id, parses the response into advanceBuildPicList and
 * builds AdvanceBuildPicAdapterNew from that same list. onItemClick reads the row at the tapped
 * position from advanceBuildPicList, so the list and the adapter have to stay in step.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.AdvanceBuildPicAdapterNew;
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

public class SeeWallPictureActivityNew extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

    private TextView tv_topTitle;
    private ImageView iv_goBack;
    private ListView lv_case;
    private List<Image> imageList;
    private MorePictureAdapter pictureAdapter;
    private String order_id;
    private AdvanceBuildPicAdapterNew advanceBuildPicAdapter;
    private List<AdvanceBuildPic> advanceBuildPicList;
    private AdvanceWorkPicAdapter advanceWorkPicAdapter;
    private List<AdvanceWorkPic> advanceWorkPicList;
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
        setContentView(R.layout.activity_see_wall_picture_new);
        initView();
    }

    private void initView() {
        order_id = getIntent().getStringExtra("order_id");
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("施工后照片");
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        lv_case = (ListView) findViewById(R.id.lv_case);
        lv_case.setOnItemClickListener(this);
        flag = getIntent().getStringExtra("tag");
        Dlog.e(flag+"is flag");
        // Only the pic branch sends a request. The first and two branches just record case_id, and
        // any other tag skips both, so in those cases the list view stays empty.
        if ("first".equals(flag)){
            case_id = getIntent().getStringExtra("case_id");
        } else if("two".equals(flag)){
            case_id = getIntent().getStringExtra("case_id");
        }else if("pic".equals(flag)){
            case_id = getIntent().getStringExtra("case_id");
            initData_pic();
        }

    }

    /**
     * Uses the same request and parsing as SeeWallPictureActivity.initData_pic, but shows the
     * result in a ListView through AdvanceBuildPicAdapterNew so that rows can be tapped.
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
                // On errCode 0 the field list is replaced before the adapter is built from it, and
                // onItemClick indexes that list. Other codes toast errMsg and leave any earlier
                // list and adapter untouched.
                if (errCode == 0){
                    advanceBuildPicList = JSON.parseArray(data, AdvanceBuildPic.class);
                    Dlog.e("GG  "+result);
                    advanceBuildPicAdapter = new AdvanceBuildPicAdapterNew(SeeWallPictureActivityNew.this, advanceBuildPicList);
                    lv_case.setAdapter(advanceBuildPicAdapter);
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
                // Called after success, error or cancellation, so the load bar from initData_pic
                // is dismissed in each case.
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Same extraction as in SeeWallPictureActivity: data.image is bound to Image objects, or an
     * empty list comes back if any step throws.
     */
    private List<Image> parseImageList(String result){

        List<Image> imageList = new ArrayList<>();

        try{
            JSONObject dataObject = (JSONObject) JSON.parseObject(result).get("data");
            JSONArray jsonArray = dataObject.getJSONArray("image");
            imageList = JSON.parseArray(jsonArray.toJSONString(), Image.class);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return imageList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_goBack:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows exist only after a successful load, because the ListView gets no adapter before
        // that, so position can index advanceBuildPicList directly.
        Bundle bundle = new Bundle();
        bundle.putString("wall_detail_id", advanceBuildPicList.get(position).getWall_detail_id());
        bundle.putString("build_order_id", advanceBuildPicList.get(position).getBuild_order_id());
        // The tapped entry's wall_detail_id and build_order_id go under those same keys into the
        // bundle that overlay receives together with AdsListActivity.
        overlay(AdsListActivity.class,bundle);
    }


}
