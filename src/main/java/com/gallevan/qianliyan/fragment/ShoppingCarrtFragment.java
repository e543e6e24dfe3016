/*
 * Loads the current user's shopping cart from the backend whenever the fragment is created or
 * resumed, parses the response's data part into ShoppingCartModel items, and shows them as an
 * expandable list. onCreateView binds the views, sets isPrepared and calls initData. The success
 * callback of initData builds a single ShopCartAdapter the first time and then hands the parsed
 * list to initExpandableListViewData. That method either fills and expands every group or switches
 * to the empty-cart layout. A loading bar is shown before each request and hidden in onFinished.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.ShopCartAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.ShoppingCartModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Description 购物车
 **/

public class ShoppingCarrtFragment extends BaseFragment implements View.OnClickListener {

    private ExpandableListView elvShoppingCar;
    private LinearLayout llSelectAll;
    private Button btnOrder, btnDelete;
    private RelativeLayout rlTotalPrice;
    private TextView tvTotalPrice;
    private ImageView ivSelectAll;
    /**
     * shoppingCarAdapter is created lazily in the first successful load and reused for every later
     * load, so its null state marks whether the list view already has an adapter.
     */
    private ShopCartAdapter shoppingCarAdapter,shopCartAdapter;
    private RelativeLayout rl_no_contant,rl;
    private Context context;
    private ListView lv_shop_data;
    /**
     * Replaced wholesale by each parsed response rather than merged, so it only ever holds the
     * latest cart.
     */
    private List<ShoppingCartModel> list=new ArrayList<ShoppingCartModel>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_shopping_carrt, container, false);
        context = getActivity();
        initView(v);
        // Set only after initView has bound every view field, so anything reading the flag can
        // rely on the views existing.
        isPrepared = true;

        initData();
        return v;
    }

    private void initView(View v) {
        lv_shop_data=(ListView)v.findViewById( R.id.lv_shop_data );
        elvShoppingCar = (ExpandableListView) v.findViewById(R.id.elv_shopping_car);
        llSelectAll = (LinearLayout)v.findViewById(R.id.ll_select_all);
        ivSelectAll = (ImageView)v.findViewById(R.id.iv_select_all);
        btnOrder = (Button) v.findViewById(R.id.btn_order);
        btnDelete = (Button) v.findViewById(R.id.btn_delete);
        rlTotalPrice = (RelativeLayout)v.findViewById(R.id.rl_total_price);
        tvTotalPrice = (TextView) v.findViewById(R.id.tv_total_price);
        rl_no_contant=(RelativeLayout)v.findViewById( R.id.rl_no_contant ) ;
        rl=(RelativeLayout)v.findViewById( R.id.rl );

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up cart changes made on other screens. Together with the
        // call in onCreateView, the first display sends two requests.
        initData();
    }

    @Override
    protected void initData() {
        showCustomLoadBar("加载中");
        RequestParams params = new RequestParams("http://backend.example/index.php/Api/Shopcart/getCart");
        // userNew is dereferenced here, so the inherited user must already be set before any load
        // runs.
        params.addBodyParameter("user_id", userNew.getId() );
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("购物车数据："+result);
                String data=JsonUtils.getData( result );
                // The error message is only logged, not checked; parsing below goes ahead whatever
                // the response says.
                Dlog.e(JsonUtils.getErrMsg(result));
                list= JSON.parseArray(data, ShoppingCartModel.class);
                // The adapter is built and attached only once; later loads pass just the new data
                // through initExpandableListViewData.
                if (shoppingCarAdapter!=null){
                    initExpandableListViewData( list );
                }else {
                    // The select-all, order, delete and total-price views are handed to the
                    // adapter together with the user; this fragment itself only changes their
                    // visibility.
                    shoppingCarAdapter = new ShopCartAdapter(context, llSelectAll, ivSelectAll, btnOrder, btnDelete, rlTotalPrice, tvTotalPrice, userNew);
                    elvShoppingCar.setAdapter(shoppingCarAdapter);

                    initExpandableListViewData( list );
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("购物车数据加载失败："+ex);
                // Only a toast is shown on failure; the list and empty-cart views keep whatever
                // state the previous load left.
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the loading bar
                // opened in initData is cleared in each case.
                hideCustomLoadBar();
            }
        });
    }

    /**
     * The parameter shadows the field of the same name. The loop assumes group i corresponds to
     * list entry i, so a three-entry list expands groups 0, 1 and 2.
     */
    private void initExpandableListViewData(List<ShoppingCartModel> list) {
            if(list!=null && list.size()>0) {
                shoppingCarAdapter.setData(list);
                for (int i = 0; i < list.size(); i++) {
                    elvShoppingCar.expandGroup(i, true);
                }
            // Returning true consumes the group click, so the default expand/collapse never
            // happens and groups stay open.
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
                rl.setVisibility( View.VISIBLE );
                rlTotalPrice.setVisibility(View.VISIBLE);
                btnOrder.setVisibility(View.VISIBLE);
                elvShoppingCar.setVisibility( View.VISIBLE );
                // Each load resets the bottom bar to order mode: the order button is shown and the
                // delete button is hidden.
                btnDelete.setVisibility(View.GONE);
                rl_no_contant.setVisibility( View.GONE );
            }else {
                // A null or empty list hides rl and the list and shows the empty-cart view;
                // rlTotalPrice and btnOrder keep whatever visibility they had.
                rl.setVisibility( View.GONE );
                elvShoppingCar.setVisibility( View.GONE );
                rl_no_contant.setVisibility( View.VISIBLE );
            }
        }

    private void settlement() {
        RequestParams params=new RequestParams( "https://backend.example/index.php/Api/Order/orderSubmitnew" );
        params.addBodyParameter( "user_id",userNew.getId() );
        params.addBodyParameter( "total_price","222" );
        params.addBodyParameter( "mobile", userNew.getPhone());
        params.addBodyParameter( "shop_msg","");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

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


    @Override
    public void onClick(View view) {
        switch (view.getId()){

            default:break;
        }
    }
}
