/*
 * Seller-side tab for orders that are paid but not yet shipped. After onCreateView binds the list
 * view it calls initData, which posts the monitor id and role to the order list endpoint. The
 * success callback keeps orders whose is_pay is "1" and is_send is "0" and shows them through a
 * newly built adapter. Failures are only logged, and hideCustomLoadBar runs after any outcome.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.ConfirmOrderStateListAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.ConfirmOrderState;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// 卖家中心,待发货
public class ShopToBeShippedFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	private Context context;
	private List<ConfirmOrderState> list = new ArrayList<ConfirmOrderState>();
	private ConfirmOrderStateListAdapter confirmOrderStateListAdapter;
	private PullableListView lv_work_case;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_work_case, container,
				false);
		// The activity is kept as the adapter's context and is read later inside the callback.
		context = getActivity();
		initView(view);
		isPrepared = true;
		initData();
		return view;
	}

	private void initView(View view) {

		lv_work_case = (PullableListView) view.findViewById(R.id.lv_work_case);

		lv_work_case.setOnItemClickListener(this);

	}

	@Override
	protected void initData() {
		
		// This is the same endpoint the other tabs use; the meaning of this tab comes only from
		// the filter in onSuccess.
		RequestParams params = new RequestParams("http://shop-api.example/index.php/Api/order/orderList");
		params.addBodyParameter("user_id", user.getMonitor_id());
		params.addBodyParameter("user_type", user.getRole());
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				Dlog.e("网络连接失败" + e.toString());
			}

			@Override
			public void onFinished() {
				hideCustomLoadBar();
			
			}

			@Override
			public void onSuccess(String result) {
				Dlog.e("全部订单:" + result);
				JsonUtils.getErrCode(result);
				String data = JsonUtils.getData(result);
				// orderList answers with every order. This tab keeps its own, as the "send" tab of
				// ConfirmOrderStateActivity does (待发货: paid, not yet shipped).
				list = new ArrayList<ConfirmOrderState>();
				for (ConfirmOrderState order : JSON.parseArray(data, ConfirmOrderState.class)) {
					// For example, is_pay "1" with is_send "0" is kept; is_pay "0" fails the first
					// check; is_pay "1" with is_send "1" has already shipped and is dropped,
					// whatever is_confirm holds.
					if (order.getIs_pay().equals("1") && order.getIs_send().equals("0")) {
						list.add(order);
					}
				}
				confirmOrderStateListAdapter = new ConfirmOrderStateListAdapter(
						context, list);
				// An empty filtered list still gets an adapter, so the view is cleared and does
				// not keep showing old rows.
				lv_work_case.setAdapter(confirmOrderStateListAdapter);
			}

		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
