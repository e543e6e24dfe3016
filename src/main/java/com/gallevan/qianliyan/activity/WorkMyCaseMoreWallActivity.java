/*
 * Lists the walls of one demand order, fetched from the server, and drives the bottom button that
 * either opens the upload screen for the chosen wall or ends construction. initView reads the
 * intent extras and binds the views; initData then runs on every onResume and onRestart and posts
 * the list request. Its response replaces wallList, allWall_isTrue, build_state and reject_flag,
 * and it sets the button label and bar visibility again. The adapter's radio callback stores the
 * picked wall in wall_id, and upload() reads that field, so a selection outlives reloads until
 * another wall is picked.
 */
package com.gallevan.qianliyan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.WorkMyCaseDetailFinishWallListViewAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.WorkCaseDetailFinish;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.xh.m_task.act.ConstructionOrderUploadActivity;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class WorkMyCaseMoreWallActivity extends BaseActivity implements View.OnClickListener {

	private ListView lv_wall;
	private WorkCaseDetailFinish workCaseDetail;
	private TextView tv_topTitle;
	private ImageView iv_goBack;
	private List<WorkCaseDetailFinish.Wall> wallList;
	private LinearLayout ll_bottom;
	private TextView tv_nextOne;
	/**
	 * Copied from getPipi() on each successful load and 0 before the first response; only the
	 * value 1 switches the button to the completion label and makes upload() call doComplete
	 * instead of opening the upload screen.
	 */
	private int allWall_isTrue;
	private WorkCaseDetailFinish.Build_state build_state;
	private Context context;
	private WorkMyCaseDetailFinishWallListViewAdapter wallListViewAdapter;
	/** 当前墙体的ID **/
	private String wall_id = "";
	/**
	 * Read from the intent, sent with every list request and forwarded to the upload screen.
	 */
	private String demand_order_id = "";
	/**
	 * Sent as the id of the build_end request, and run through Integer.parseInt in upload(), so it
	 * must hold a numeric string there.
	 */
	private String build_id = "";
	/**
	 * Starts as the intent extra and is overwritten by getReject_flex() after each successful
	 * load, so the upload screen gets the server's value once the list has loaded.
	 */
	private String reject_flag = "";
	private String build_status = "";
	private String case_id;
	private String order_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_my_case_more_wall);
		context = this;
		// Views must be bound here because onResume follows onCreate and its initData callbacks
		// write to tv_nextOne, ll_bottom and lv_wall.
		initView();
	}

	@Override
	protected void onRestart() {
		// Android calls onResume right after onRestart, so returning to this screen starts the
		// list request from both callbacks.
		initData();
		// The request is asynchronous, so this check sees the value from the previous response,
		// not the one just requested.
		if (allWall_isTrue == 1) {
			tv_nextOne.setText("施工完成");
		}
		super.onRestart();
	}

	@Override
	protected void onResume() {
		initData();
		if (allWall_isTrue == 1) {
			tv_nextOne.setText("施工完成");
		}
		super.onResume();
	}

	private void initView() {

		reject_flag = getIntent().getStringExtra("reject_flag");
		Dlog.e("传过来的reject_flag" + reject_flag);
		build_id = getIntent().getStringExtra("build_id");
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
		wall_id = getIntent().getStringExtra("wall_id");
		demand_order_id = getIntent().getStringExtra("demand_order_id");
		build_status = getIntent().getStringExtra("build_status");
		// Putting the constant first avoids a null dereference when the extra is absent; the bar
		// stays gone until a response with build_state 1, 2 or 4 shows it.
		if ("3".equals(build_status) || "7".equals(build_status)) {
			ll_bottom.setVisibility(View.VISIBLE);
		} else {
			ll_bottom.setVisibility(View.GONE);
		}
		tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
		tv_nextOne.setText("上传");
		tv_nextOne.setOnClickListener(this);
		iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
		tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
		tv_topTitle.setText("媒体列表");
		lv_wall = (ListView) findViewById(R.id.lv_wall);
		iv_goBack.setOnClickListener(this);
	}

	/**
	 * 施工完成
	 */

	private void doComplete() {
		// The loader is hidden in onFinished, which runs after both success and error.
		showCustomLoadBar("");
		// 结束施工接口
		org.xutils.http.RequestParams params = new org.xutils.http.RequestParams("http://app.example/index.php/Api/Case/build_end");
		params.addBodyParameter("id", build_id);
		x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				Dlog.e("build_end error " + arg0);
				toast("网络连接失败");
			}

			@Override
			public void onFinished() {
				hideCustomLoadBar();
			}

			@Override
			public void onSuccess(String json) {
				int errCode = JsonUtils.getErrCode(json);
				String errMsg = JsonUtils.getErrMsg(json);
				// errCode 0 closes the screen after showing the server message; any other code
				// only shows the message and keeps the screen open.
				if (errCode == 0) {
					toast(errMsg);
					ll_bottom.setVisibility(View.GONE);
					finish();
				} else {
					toast(errMsg);
				}
			}

		});
	}

	/**
	 * 根据案件ID获取用户所建墙体
	 */
	private void initData() {

		org.xutils.http.RequestParams loginParams = new org.xutils.http.RequestParams(
				"http://app.example/index.php/Api/Case/build_order_list_info");
		// user is inherited from BaseActivity; the server filters walls by this monitor id and the
		// demand order.
		loginParams.addBodyParameter("build_user_id", user.getMonitor_id());
		loginParams.addBodyParameter("demand_order_id", demand_order_id);
		x.http().post(loginParams, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				Dlog.e("build_order_list_info error " + arg0);
				toast("网络连接失败");
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String json) {

				Dlog.e("施工方案件详情" + json);
				int errCode = JsonUtils.getErrCode(json);

				String data = JsonUtils.getData(json);

				if (errCode == 0) {

					// Only the data part of the envelope is mapped onto WorkCaseDetailFinish;
					// errCode comes from the envelope.
					workCaseDetail = JSON.parseObject(data, WorkCaseDetailFinish.class);

					wallList = workCaseDetail.getWall();
					allWall_isTrue = workCaseDetail.getPipi();
					build_state = workCaseDetail.getBuild_state();
					if (allWall_isTrue == 1) {
						tv_nextOne.setText("施工完成");
					}
					reject_flag = workCaseDetail.getReject_flex();
					Dlog.e("wallList" + wallList.size());
					// An empty list creates no adapter, so whatever adapter lv_wall already had
					// stays on screen.
					if (wallList.size() > 0) {
						wallListViewAdapter = new WorkMyCaseDetailFinishWallListViewAdapter(context, wallList, 2,
								new WorkMyCaseDetailFinishWallListViewAdapter.onRadioButtonCheckedListener() {

									@Override
									public void onSelectedPosition(int position) {
										// position indexes the same wallList the adapter was built
										// with, so the stored id matches the tapped row.
										wall_id = wallList.get(position).getId();
										Dlog.e("GGwall_id" + wall_id);
									}
								});

						lv_wall.setAdapter(wallListViewAdapter);
					}
					// State 5 hides the bar; states 1, 2 and 4 show it, with the label chosen by
					// pipi; any other state leaves visibility as initView or an earlier response
					// set it.
					if ("5".equals(build_state.getBuild_state())) {
						// 施工完成，隐藏底部按钮
						ll_bottom.setVisibility(View.GONE);
					} else if ("1".equals(build_state.getBuild_state()) || "2".equals(build_state.getBuild_state())
							|| "4".equals(build_state.getBuild_state())) {
						ll_bottom.setVisibility(View.VISIBLE);
						if (1 == workCaseDetail.getPipi()) {
							tv_nextOne.setText("施工完成");
						} else {
							tv_nextOne.setText("上传");
						}
					}
				}
			}

		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_goBack:

			finish();
			break;

		case R.id.tv_nextOne:

			upload();
			break;

		}
	}

	private void upload() {
		Dlog.e("GG " + wall_id);
		// Completion takes precedence over wall selection: with pipi 1 and no wall picked, a tap
		// still posts build_end.
		if (allWall_isTrue == 1) {
			tv_nextOne.setText("施工完成");
			doComplete();
		} else if (TextUtils.isEmpty(wall_id)) {
			toast("请选择墙体");
		} else {
			Bundle bundle = new Bundle();
			// Both ids travel as ints, for example build_id "12" becomes 12; the demand order and
			// reject flag stay strings.
			bundle.putInt("buildOrderId", Integer.parseInt(build_id));
			bundle.putSerializable("demand_order_id", demand_order_id);
			bundle.putInt("wallId", Integer.parseInt(wall_id));
			Dlog.e("reject_flag  " + reject_flag);
			bundle.putSerializable("reject_flag", reject_flag);
			overlay(ConstructionOrderUploadActivity.class, bundle);
		}
	}

	/** 发送 wait_case_success 广播 **/
	private void sendBroadCast() {
		// Receivers for this action get wait_case_receiver set to 1.
		Intent intent = new Intent("wait_case_success");
		intent.putExtra("wait_case_receiver", 1);
		sendBroadcast(intent);
	}
}
