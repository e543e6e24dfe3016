/*
 * Shows paid orders that have been picked up, in a paged pull-to-refresh list. Page 1 is loaded
 * when the view is created. A pull-down resets paging and reloads, and a pull-up asks for the next
 * page. initDataNew posts user_id with is_pay 1, goods_get 1 and the page number, and each
 * returned page is appended to orderList_all, the list behind MyOrderListAdapter. listGeneration
 * is incremented on each refresh and captured by each request, so answers to older requests cannot
 * change the list, page or refresh spinner.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.MyOrderListAdapter;
import com.gallevan.qianliyan.adapter.WorkCaseListItemAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.GoodsData;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.PullToRefreshLayout;
import com.gallevan.qianliyan.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 *
 *
 *  function :  提货 --订单 1
 *
 */
public class PickUpFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    private View view;
    private Context context;

    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private PullableListView lv_work_order_case;
    private TextView tv_noInfo;
    private WorkCaseListItemAdapter workCaseListItemAdapter = null;
    private List<GoodsData> list ;

    private User mUser ;
    private PullToRefreshLayout ptrl;
    private List<GoodsData> orderList = new ArrayList<>();
    /**
     * Holds every row loaded since the last refresh, in page order, and is shared with the
     * adapter.
     */
    private List<GoodsData> orderList_all = new ArrayList<>();
    /**
     * The last page requested. It goes back by one when that page is empty or fails, so the same
     * page is asked for on the next pull-up.
     */
    private int page = 1;
    /**
     * Compared in each callback against the value captured when the request started. A mismatch
     * means a refresh happened in between.
     */
    private int listGeneration = 0;
    private PullToRefreshLayout refreshingLayout;
    private MyOrderListAdapter myOrderListAdapter  = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_pick_up, container, false);
        context = getActivity();

        initView();

        initDataNew( "1" );

        return view;
    }

    private void initView() {

        lv_work_order_case = (PullableListView) view.findViewById(R.id.lv_work_order_pick_up);
        lv_work_order_case.setOnItemClickListener(this);
        tv_noInfo = (TextView)view.findViewById(R.id.tv_noInfo);

        ptrl = ((PullToRefreshLayout)view.findViewById(R.id.refresh_view));
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

                // 下拉刷新操作

                page = 1;
                // Raised before clearing, so a pending request for, say, page 4 made under
                // generation 2 finds generation 3 when it answers. Its rows are then not appended
                // and page is not lowered.
                listGeneration++;
                orderList_all.clear();
                if ( myOrderListAdapter != null ){

                    // Shows the emptied list right away rather than when the first new page
                    // arrives.
                    myOrderListAdapter.notifyDataSetChanged();

                }

                Dlog.e(  "  刷新页数 " + page );

                refreshingLayout = pullToRefreshLayout;
                initDataNew( "" + page );
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作

                page++;
                Dlog.e(  "  分页页数 " + page );
                initDataNew( "" + page );

                // Ends the load-more indicator after a fixed 1000 ms delay, independent of when
                // the request finishes.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }

        });

    }

    protected void initDataNew(final String p) {

        showCustomLoadBar("正在加载...");

        org.xutils.http.RequestParams  params = new org.xutils.http.RequestParams( "http://backend.example/index.php/Api/Order/orderListnew" );

        params.addBodyParameter("user_id" , userNew.getId());
        params.addBodyParameter("is_pay" , "1"); //  1 已支付   0  未支付
        params.addBodyParameter("page" , p );
        params.addBodyParameter("goods_get" , "1"); //  1  已提货

        // Captured per request; onSuccess, onError and onFinished all test it before touching
        // shared state.
        final int generation = listGeneration;
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                if ( generation != listGeneration ) return;

                Dlog.e("所有订单+++" + result);

                int code = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                JsonUtils.getErrMsg(result);

                if ( code == 0 ){

                    tv_noInfo.setVisibility(View.GONE);
                    lv_work_order_case.setVisibility(View.VISIBLE);

                    orderList = JSON.parseArray(data , GoodsData.class);
                    Dlog.e("数据条数：" + orderList.size() );

                    // An empty page appends nothing and moves page back by one. For example, a
                    // pull-up that asked for page 3 and got [] leaves page at 2.
                    if ( data.equals("[]") ){

                        orderList = null;
                        page = page - 1;

                    }

                    if ( orderList != null ){

                        orderList_all.addAll( orderList );

                    }

                    // Created once over orderList_all; each later page passes the same list to
                    // upData.
                    if ( myOrderListAdapter == null ){

                        myOrderListAdapter = new MyOrderListAdapter(context, orderList_all , userNew);
                        lv_work_order_case.setAdapter( myOrderListAdapter );

                    }else {
                        Dlog.e(  "适配器   不是空的   "  );
                        myOrderListAdapter.upData( orderList_all );

                    }

                }else {

                    // An error code on page 1 shows the empty-state text. On later pages, only the
                    // page counter is rolled back.
                    if ( Integer.parseInt( p ) == 1 ){

                        tv_noInfo.setVisibility(View.VISIBLE);
                        lv_work_order_case.setVisibility(View.GONE);


                    }else {

                        page = page - 1;

                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Dlog.e("获取数据失败     +++   " + ex.toString() );

                // Only a later page from the current generation is rolled back, so page never
                // drops below 1 here.
                if ( generation == listGeneration && Integer.parseInt( p ) > 1 ){

                    page = page - 1;

                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

                hideCustomLoadBar();

                // Stops the pull-down animation only for the refresh that started this request,
                // then clears refreshingLayout.
                if ( generation == listGeneration && refreshingLayout != null ){

                    refreshingLayout.refreshFinish(0);
                    refreshingLayout = null;

                }

            }
        });

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putString( "dd" , "dddf" );
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        // initData is empty here, so resuming does not reload. The list changes only on create,
        // pull-down or pull-up.
        initData();
    }


    @Override
    protected void initData() {


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
