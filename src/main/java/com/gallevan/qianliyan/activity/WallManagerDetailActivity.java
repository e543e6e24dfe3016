/*
 * Shows and edits one wall media record, identified by the "wall_id" intent extra. onCreate binds
 * the views first, and initView reads wall_id at that point. initData then posts wall_id, parses
 * the reply into wallMana and fills the views, and it also sets media_type and the picture url.
 * All clicks go through onClick: save posts the length, price and media_type; delete posts
 * wall_id; tapping the type opens a picker that works only after the record has loaded; tapping
 * the picture opens PhotoViewActivity with url. A successful save or delete finishes the activity.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.WallManagerDetails;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.BusinessSelectpPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WallManagerDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_topBack;
    private TextView tv_topText, tv_topRight, tv_nextOne;
    private TextView tv_wallStatus;
    private TextView tv_type;
    private TextView tv_longitude;
    private TextView tv_latitude;
    private TextView tv_wallArea;
    private EditText et_wallPrice;
    private EditText et_wallLength;
    private ImageView iv_wallPic;
    private TextView tv_address;
    private TextView tv_wallNumber;
    private TextView tv_wallTime;
    /**
     * Created anew on every tap of the type text when the loaded type is 1, 2 or 3, so each popup
     * gets a fresh listener bound to the current list.
     */
    private BusinessSelectpPopWindow businessSelectpPopWindow;//媒体类型选择
    /**
     * Starts empty, is set to the loaded wall_type by initData, and is overwritten by the picker.
     * doSubmit sends it as wall_type, so a save before loading finishes sends an empty type.
     */
    private String media_type = "";
    private static int REQUESTCODE_PICTURE = 100;// 相册图片
    private static int REQUESTCODE_CAMERA = 101;// 拍照
    private TextView tv_type_shenhe;
    private RelativeLayout rl_wall_number;
    private int countPic = 0;
    /**
     * Null until initData succeeds, so a picture tap before that passes a null "url" to the
     * viewer.
     */
    private String url;
    private RelativeLayout rl_wall_length;
    private TextView tv_media_company;//价格单位
    /**
     * Replaced in initView by the intent extra, which is null if the caller did not supply it.
     */
    private String wall_id="";
    /**
     * Null until the load succeeds; showBusinessPopWindow returns early while it is null.
     */
    private WallManagerDetails wallMana;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_manager_detail_new);
        // Must run before initData, because initData reads wall_id and its callback writes into
        // the views bound here.
        initView();
        initData();
    }

    private void initData() {
        // Hidden again in onFinished, which runs after success or error alike.
        showCustomLoadBar("");
        Dlog.e(wall_id+" ");
        RequestParams params =new RequestParams("http://api.example/index.php/Api/Wall/edit_wall");
        params.addBodyParameter("wall_id",wall_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                Dlog.e("墙体信息："+data);
                // Only errCode 0 fills the screen; any other code leaves the layout defaults in
                // place and toasts the server message.
                if (errCode==0){
                    wallMana=JSON.parseObject(data,WallManagerDetails.class);
                    media_type=wallMana.getWall_type();
                    tv_address.setText(wallMana.getWall_address());
                    tv_longitude.setText(wallMana.getWall_longitude());
                    tv_latitude.setText(wallMana.getWall_latitude());
                    tv_wallArea.setText(wallMana.getWall_forests());
                    et_wallPrice.setText(wallMana.getWall_price());
                    tv_wallTime.setText(wallMana.getWall_add_time());
                    // Review state: "1" keeps the default text color. "2" and every other value
                    // switch to the daohang color, each with its own label.
                    if (wallMana.getWall_is_check().equals("1")){
                        tv_type_shenhe.setText("已审核");
                    }else if (wallMana.getWall_is_check().equals("2")){
                        tv_type_shenhe.setText("未审核");
                        tv_type_shenhe.setTextColor(getResources().getColor(R.color.daohang));
                    }else {
                        tv_type_shenhe.setText("被驳回");
                        tv_type_shenhe.setTextColor(getResources().getColor(R.color.daohang));
                    }
                    // Only the exact string "1" gives the unoccupied label; null or any other
                    // value shows occupied.
                    if ("1".equals(wallMana.getWall_isuse())){
                        tv_wallStatus.setText("未占用");
                    }else {
                        tv_wallStatus.setText("占用");
                    }
                    // Codes 4 and 8 hide the length row and change the price unit to per piece per
                    // month and per vehicle per month. Code 7 or any unknown code leaves tv_type
                    // at its layout text.
                    if ("1".equals(wallMana.getWall_type())){
                        tv_type.setText("刷墙");
                    }else if ("2".equals(wallMana.getWall_type())){
                        tv_type.setText("喷绘");
                    }else if ("3".equals(wallMana.getWall_type())){
                        tv_type.setText("刷墙/喷绘");
                    }else if ("4".equals(wallMana.getWall_type())){
                        tv_type.setText("灯箱");
                        rl_wall_length.setVisibility(View.GONE);
                        tv_media_company.setText("元/个/月");
                    }else if ("5".equals(wallMana.getWall_type())){
                        tv_type.setText("大牌");
                    }else if ("6".equals(wallMana.getWall_type())) {
                        tv_type.setText("店招");
                    }else if ("8".equals(wallMana.getWall_type())){
                        tv_type.setText("车身广告");
                        rl_wall_length.setVisibility(View.GONE);
                        tv_media_company.setText("元/辆/月");
                    }
                    // A null wall_number makes equals throw; the catch then hides the number row
                    // and still sets the distance. A number of "0" also hides the row.
                    try {

                        et_wallLength.setText(wallMana.getWall_distance());
                        if (wallMana.getWall_number().equals("0")){
                            rl_wall_number.setVisibility(View.GONE);
                        }else {
                            tv_wallNumber.setText(wallMana.getWall_number());
                        }
                    }catch (Exception e){
                        rl_wall_number.setVisibility(View.GONE);
                        et_wallLength.setText(wallMana.getWall_distance());
                    }
                    // The image and url are built from the same prefix plus attach file, so the
                    // full-screen viewer opens the picture shown here.
                    x.image().bind(iv_wallPic, "http://api.example/Public/Uploads/" +
                            wallMana.getWall_attach_file());
                    url= "http://api.example/Public/Uploads/" +
                            wallMana.getWall_attach_file();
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

    private void initView() {
        // Read here so that initData, which runs next, can send it.
        wall_id=getIntent().getStringExtra("wall_id");
        tv_topText = (TextView) findViewById(R.id.tv_topText);
        tv_topText.setText("媒体管理");
        iv_topBack = (ImageView) findViewById(R.id.iv_topBack);
        iv_topBack.setOnClickListener(this);
        tv_topRight = (TextView) findViewById(R.id.tv_topRight);
        tv_topRight.setText("删除");
        tv_topRight.setVisibility(View.VISIBLE);
        tv_topRight.setOnClickListener(this);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        tv_nextOne.setText("保存");
        tv_nextOne.setOnClickListener(this);
        tv_wallStatus = (TextView) findViewById(R.id.tv_wallStatus);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_type.setOnClickListener(this);
        tv_longitude = (TextView) findViewById(R.id.tv_longitude);
        tv_latitude = (TextView) findViewById(R.id.tv_latitude);
        tv_wallArea = (TextView) findViewById(R.id.tv_wallArea);
        et_wallPrice = (EditText) findViewById(R.id.et_wallPrice);
        et_wallLength = (EditText) findViewById(R.id.et_wallLength);
        // Disabled, so the length that doSubmit sends back is always the loaded distance.
        et_wallLength.setEnabled(false);
        iv_wallPic = (ImageView) findViewById(R.id.iv_wallPic);
        iv_wallPic.setOnClickListener(this);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_wallNumber = (TextView) findViewById(R.id.tv_wallNumber);
        tv_wallTime = (TextView) findViewById(R.id.tv_wallTime);
        tv_type_shenhe = (TextView) findViewById(R.id.tv_type_shenhe);
        rl_wall_length= (RelativeLayout) findViewById(R.id.rl_wall_length);
        tv_media_company= (TextView) findViewById(R.id.tv_media_company);
        rl_wall_number= (RelativeLayout) findViewById(R.id.rl_wall_number);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_topBack:
                finish();
                break;
            case R.id.tv_nextOne:
                doSubmit();
                break;
            case R.id.iv_wallPic:
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // The full picture address is handed over under the key "url".
                overlay(PhotoViewActivity.class, bundle);
                break;
            case R.id.tv_type:
                showBusinessPopWindow();
                break;
            case R.id.tv_topRight:
                doDelete();
                break;

        }
    }

    /**
     * 墙体删除
     *
     */
    private void doDelete() {
        // Unlike the load, no loading bar is shown. A code of 0 toasts the server message and
        // closes the screen; any other code only toasts it.
        RequestParams params=new RequestParams("http://api.example/index.php/Api/Wall/del_wall2");
        params.addBodyParameter("wall_id",wall_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int erroCode=JsonUtils.getErrCode(result);
                String erroMsg=JsonUtils.getErrMsg(result);
                if (erroCode==0){
                    toast(erroMsg);
                    finish();
                }else{
                    toast(erroMsg);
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

            }
        });
    }

    /**
     * Both fields are trimmed before the check. For example, a price of "  " becomes "" and only
     * triggers the fill-in toast, with no request. Because the length field is disabled, length is
     * empty only when the record had no distance.
     */
    private void doSubmit() {
        final String wallLength = et_wallLength.getText().toString().trim();
        String wallPrice = et_wallPrice.getText().toString().trim();
        if ("".equals(wallLength) || "".equals(wallPrice)) {
            toast("请填写数据");
        } else {
            RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/doedit_wall");
            params.addBodyParameter("wall_id", wall_id);
            params.addBodyParameter("wall_distance", wallLength);
            params.addBodyParameter("wall_price", wallPrice);
            // This is the loaded type unless the picker changed it to 1, 2 or 3.
            params.addBodyParameter("wall_type", media_type);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    int errCode = JsonUtils.getErrCode(result);
                    String errMsg = JsonUtils.getErrMsg(result);
                    if (errCode == 0) {
                        toast("保存成功");
                        finish();
                    }else if (errCode==201){
                        toast("未进行修改");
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

                }
            });
        }

    }


    /**
     * 选择媒体类型弹出框
     */
    private void showBusinessPopWindow() {
        // List order defines the mapping used in onItemClick: position 0 is "1", 1 is "2" and 2 is
        // "3".
        final List<String> businessList = new ArrayList<>();
        businessList.add("刷墙");
        businessList.add("喷绘");
        businessList.add("刷墙/喷绘");
        // Tapping before the load completes does nothing; the list built above is simply dropped.
        if (wallMana == null) {
            return;
        }
        // Only types 1 to 3 may switch among one another. Types 4, 5 and 6 set media_type back to
        // their own code and toast that the type cannot change. Type 8 and any other code fall
        // through silently.
        if ("1".equals(wallMana.getWall_type())||"2".equals(wallMana.getWall_type())||"3".equals(wallMana.getWall_type())){
            businessSelectpPopWindow = new BusinessSelectpPopWindow(this, businessList,
                    new BusinessSelectpPopWindow.IOnItemSelectListener() {
                        @Override
                        public void onItemClick(int pos) {
                            if (pos == 0) {
                                media_type = "1";
                            }
                            if (pos == 1) {
                                media_type = "2";
                            }
                            if (pos == 2) {
                                media_type = "3";
                            }
                            // The label comes from the same list that set the code, so the text
                            // and media_type stay in step.
                            tv_type.setText(businessList.get(pos));
                        }

                    });
            // Matching tv_type's width keeps the dropdown aligned directly under the field it
            // edits.
            businessSelectpPopWindow.setWidth(tv_type.getWidth());
            businessSelectpPopWindow.showAsDropDown(tv_type);
        }else if ("4".equals(wallMana.getWall_type())){
            media_type="4";
            toast("此类型不可更改");
        }
        else if ("5".equals(wallMana.getWall_type())){
            media_type="5";
            toast("此类型不可更改");
        }
        else if ("6".equals(wallMana.getWall_type())){
            media_type="6";
            toast("此类型不可更改");
        }

    }
}
