/*
 * Lists every wall of a case that the details screen passes in. onCreate looks up the views, wires
 * the back button, then reads the Serializable "workCaseDetail" extra and gives its wall list to
 * the same adapter the details screen uses. No request is made here; all data comes from the
 * Intent.
 */
package com.gallevan.qianliyan.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.WorkUnfinishedCaseDetailWallListViewAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.WorkCaseDetail;

import java.util.ArrayList;
import java.util.List;

//墙体列表
public class WorkUnfinishedCaseMoreWallActivity extends BaseActivity implements View.OnClickListener{
    private Context context;
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private WorkCaseDetail workCaseDetail;
    private ListView lv_wall;
    /**
     * The empty starting list is replaced in initData by the list taken from the extra.
     */
    private List<WorkCaseDetail.Wall> wallList = new ArrayList<WorkCaseDetail.Wall>();
    private WorkUnfinishedCaseDetailWallListViewAdapter wallListViewAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_unfinished_case_more_wall);
        context = this;
        initView();
        initListener();
        // initData must follow initView, because it sets the adapter on lv_wall.
        initData();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("墙体列表");
        lv_wall =  (ListView) findViewById(R.id.lv_wall);
    }

    private void initListener() {
        iv_goBack.setOnClickListener(this);
    }

    private void initData() {
        //接收到了对象
        workCaseDetail = (WorkCaseDetail) getIntent().getSerializableExtra("workCaseDetail");
        wallList = workCaseDetail.getWall(); //墙体列表
        wallListViewAdapter = new WorkUnfinishedCaseDetailWallListViewAdapter(context,wallList,2);
        lv_wall.setAdapter(wallListViewAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it simply closes this screen.
        switch (v.getId()){
            case R.id.iv_goBack:
                finish();
                break;
        }

    }
}
