/*
 * Loads and shows one prize draw, whose id comes in the "id" extra. onCreate finds the views
 * first, then initDate posts the id to the prize detail endpoint. On errCode 0 it parses the reply
 * into LuckDrawListMain, fills the text views with labelled counts, binds the cover image, and
 * points the WebView at that draw's info page. Any other code only logs and shows a toast. The
 * back arrow closes the screen.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.LuckDrawListMain;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LuckDrawActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Text views filled by initDate from LuckDrawListMain, each with a fixed Chinese label around
     * the value.
     */
    private TextView tv_activity_person,tv_activity_content,tv_choujiang_name,tv_numberOne;
    private TextView tv_numberTwo,tv_numberThree,tv_activity_personNum;
    private ImageView iv_goBack,iv_luck_img;
    private MyListView lv_reward_list;
    private WebView web_luck;
    private List<LuckDrawListMain> list = new ArrayList<>();
    /**
     * Starts as an empty instance and is replaced by the parsed reply when errCode is 0.
     */
    private LuckDrawListMain luckDrawListMain = new LuckDrawListMain();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw);
        // initView must run first, because the detail callback writes into these views.
        initView();
        initDate();
    }

    private void initDate() {
        String luckDrawListUrl = "http://app-server.example/index.php/Api/Prize/prizeDetail";
        RequestParams params = new RequestParams(luckDrawListUrl);
        // The draw id is taken only from the "id" extra, and the same id later builds the WebView
        // URL through getId.
        params.addBodyParameter("id",getIntent().getStringExtra("id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("首页抽奖详细数据"+result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                if (errCode == 0) {
                    luckDrawListMain = JSON.parseObject(data, LuckDrawListMain.class);
                    Dlog.e("详情数据："+ String.valueOf(luckDrawListMain));
                    tv_activity_content.setText(luckDrawListMain.getPrize_role());
                    // Example: a number of 120 gives "活动总人数：120人". The first, second and third
                    // prize counts below follow the same pattern.
                    tv_activity_person.setText("活动总人数：" +luckDrawListMain.getNumber()+ "人");
                    tv_choujiang_name.setText(luckDrawListMain.getName());
                    tv_numberOne.setText("一等奖人数："+luckDrawListMain.getFirst_prize()+ "人");
                    tv_numberTwo.setText("二等奖人数："+luckDrawListMain.getSecond_prize()+"人");
                    tv_numberThree.setText("三等奖人数："+luckDrawListMain.getThird_prize()+"人");
                    // getMynum fills the participant line; for example 8 gives "已有8人参与".
                    tv_activity_personNum.setText("已有" + luckDrawListMain.getMynum()+"人参与");
                    // getImg is a server-relative path, prefixed with the https host before
                    // binding.
                    x.image().bind(iv_luck_img,"https://app-server.example"+luckDrawListMain.getImg());
                    // The id is put in the query and ".html" is added after it. Example: id 5
                    // gives "...prize_info?id=5.html".
                    web_luck.loadUrl("http://www.app-server.example/index.php/Home/Daohang/prize_info?id="+luckDrawListMain.getId()+".html");
                }else {
                    // Logs both the code and the raw reply before the generic toast.
                    Dlog.e("抽奖详情获取失败："+errCode+" "+result);
                    toast("获取抽奖详情失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败"+ex.toString());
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
    protected void initLuckWeb(){
        String webUrl = "http://app-server.example/index.php/Home/Daohang/prize_info";
        RequestParams params = new RequestParams(webUrl);
        params.addBodyParameter("id",getIntent().getStringExtra("id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("web数据"+result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                if (errCode == 0) {

                }else {
                    Dlog.e("啦啦啦");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败"+ex.toString());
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
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);

        iv_luck_img = (ImageView) findViewById(R.id.iv_luck_img);

        tv_activity_content = (TextView) findViewById(R.id.tv_activity_content);
        tv_activity_person = (TextView) findViewById(R.id.tv_activity_person);
        tv_choujiang_name = (TextView) findViewById(R.id.tv_choujiang_name);
        tv_numberOne = (TextView) findViewById(R.id.tv_numberOne);
        tv_numberTwo = (TextView) findViewById(R.id.tv_numberTwo);
        tv_numberThree = (TextView) findViewById(R.id.tv_numberThree);

        web_luck = (WebView) findViewById(R.id.web_luck);

        tv_activity_personNum = (TextView) findViewById(R.id.tv_activity_personNum);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow registers this listener; it closes the screen.
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
        }
    }
}
