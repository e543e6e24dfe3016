/*
 * Lets the user pick a shop and then lists that shop's new-user offers. onCreate opens a shop
 * picker dialog, filled from a shop-list request that sends a fixed city and fixed coordinates.
 * Picking a row loads the offers for that shop id, stores the chosen shop's id, name, address and
 * phone on the inherited user and saves it, then closes the dialog. The offers adapter reports
 * button taps through mListener, which reads laXinListResult at the tapped position to open either
 * the goods detail or the offer detail. Closing the picker without choosing leaves the offer list
 * empty.
 */
package com.gallevan.qianliyan.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.LaXinGoodsAdapter;
import com.gallevan.qianliyan.adapter.ShopListMainAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.LaXinListResult;
import com.gallevan.qianliyan.modle.ShopListModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LaXinActivityNew extends BaseActivity implements OnClickListener {

    private ImageView iv_goBack;
    private ImageView iv_laXin_case_img;
    private MyListView lv_laXin_goods_list;         //列表
    private List<String> list = new ArrayList<>();
    private Dialog alertDialog7;                    //弹框对象
    private TextView tv_get_money;
    private TextView tv_close;
    private LaXinListResult laXinListResult;
    private List<LaXinListResult.Result> datalist = new ArrayList<>();

    private LaXinGoodsAdapter laXinGoodsAdapter;
    /**
     * Id of the offer last opened through mListener; onClick reuses it for the tv_get_money
     * button.
     */
    private String item_num;

    //创建自定义接口
    private LaXinGoodsAdapter.MyClickListener mListener = new LaXinGoodsAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            //接口实现，区分点击组件
            switch (v.getId()) {
                case R.id.tv_shop_list_buy:         //点击劵

                    //跳转至详情
                    Bundle bundle = new Bundle();
                    // The goods detail screen is keyed by goods_id, while the offer detail below
                    // uses the offer's own id.
                    bundle.putString("goods_id",laXinListResult.getResult().get(position).getGoods_id());
                    overlay(ShopDetailsActivity.class,bundle);

                    break;
                case R.id.tv_shop_list_true:        //点击运费
                    item_num = laXinListResult.getResult().get(position).getId();
                    Dlog.e("点击事件："+item_num);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id",item_num);
                    overlay(LaXinDetailActivity.class,bundle1);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_la_xin_new);
        initView();

        initShopList();
    }

    private ListView lv_shop_list;
    private Dialog shopListDialog;
    private List<ShopListModel> shopListModelList;
    private ShopListModel shopListModel;
    private ShopListMainAdapter shopListMainAdapter;
    /**
     * The dialog is shown before the request returns, so it is empty until the shop list arrives;
     * a network error toasts and closes it.
     */
    private void initShopList() {
        shopListDialog = new Dialog(this, R.style.dialog);
        View window = View.inflate(this, R.layout.shop_list_dialog, null);
        shopListDialog.setContentView(window);
        shopListDialog.setCancelable(true);
        shopListDialog.show();

        lv_shop_list = (ListView) window.findViewById(R.id.lv_shop_list);

        RequestParams params = new RequestParams("http://backend.example/index.php/Api/Shopnew/shopList");
        // City and coordinates are constants here rather than values read from the device.
        params.addBodyParameter("city", "北京市");
        params.addBodyParameter("longitude", "116.545895");
        params.addBodyParameter("latitude", "39.916898");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("店铺信息："+result);
                // The data part holds a JSON array of shops parsed into ShopListModel items in
                // display order, so a row position picks the matching shop.
                String data = JsonUtils.getData(result);
                shopListModelList = JSON.parseArray(data,ShopListModel.class);

                shopListMainAdapter = new ShopListMainAdapter(LaXinActivityNew.this,shopListModelList);
                lv_shop_list.setAdapter(shopListMainAdapter);

                lv_shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The offer request is started before the choice is saved; both use the
                        // same shop id.
                        initData(shopListModelList.get(position).getId());

                        user.setShop_id(shopListModelList.get(position).getId());
                        user.setShop_name_choice(shopListModelList.get(position).getName());
                        user.setShop_address_choice(shopListModelList.get(position).getAddress());
                        user.setShop_phone_choice(shopListModelList.get(position).getPhone());

                        // Persists the chosen shop together with the rest of the saved user.
                        UserSaveUtil.saveUser(LaXinActivityNew.this, user);

                        shopListDialog.dismiss();
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");
                shopListDialog.dismiss();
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
     * Loads the offers for one shop. A non-zero errCode toasts errMsg and keeps whatever list is
     * showing. Each success replaces laXinListResult and rebuilds the adapter.
     */
    private void initData(String id) {

        RequestParams params = new RequestParams("http://backend.example/index.php/Api/Newuser/new_user_list");
        params.addBodyParameter("shop_id",id);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                int errCode = JsonUtils.getErrCode(result);

                Dlog.e("这是数据："+result);

                if (errCode != 0) {
                    toast(errMsg);
                    return;
                }

                laXinListResult = JSON.parseObject(data,LaXinListResult.class);

                laXinGoodsAdapter = new LaXinGoodsAdapter(LaXinActivityNew.this,laXinListResult.getResult(),mListener);
                lv_laXin_goods_list.setAdapter(laXinGoodsAdapter);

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

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        iv_laXin_case_img = (ImageView) findViewById(R.id.iv_laXin_case_img);
        lv_laXin_goods_list = (MyListView) findViewById(R.id.lv_laXin_goods_list);

    }

    /**
     * Also handles the two buttons of the dialog built by showRoleSwitching: tv_get_money opens
     * the offer whose id is in item_num and closes that dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_get_money:
                Bundle bundle = new Bundle();
                bundle.putString("id",item_num);
                overlay(LaXinDetailActivity.class,bundle);
                alertDialog7.dismiss();
                break;
            case R.id.tv_close:
                alertDialog7.dismiss();
                break;
        }
    }

    /**
     * Builds a cancelable dialog from task_window and wires its two buttons to onClick;
     * alertDialog7 keeps the reference that those handlers dismiss.
     */
    private void showRoleSwitching() {
        alertDialog7 = new Dialog(this,R.style.dialog);
        View window = View.inflate(this,R.layout.task_window,null);
        alertDialog7.setContentView(window);
        alertDialog7.setCancelable(true);
        alertDialog7.show();

        tv_get_money = (TextView) window.findViewById(R.id.tv_get_money);
        tv_get_money.setOnClickListener(this);

        tv_close = (TextView) window.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
    }
}
