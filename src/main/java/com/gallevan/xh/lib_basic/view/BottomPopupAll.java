/*
 * Full-screen popup that shows a title and a list of option strings. The strings are copied into
 * mList in the constructor and handed to the adapter in onCreate, which runs after the layout from
 * getImplLayoutId is inflated, so views are looked up only there. Tapping an option reports its
 * position to the listener and then dismisses the popup; the cancel view only dismisses.
 */
package com.gallevan.xh.lib_basic.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gallevan.xh.lib_basic.R;
import com.gallevan.xh.lib_basic.adapter.BottomPopupAdapter;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.ArrayList;
import java.util.Collections;

public class BottomPopupAll extends FullScreenPopupView {

    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * Receives the zero-based index of the tapped entry, which matches its index in the data array
     * given to the constructor.
     */
    public interface onAddPicClickListener {
        void onAddPicClick(int type);
    }

    private Context mContext;
    public String tvTitleName;
    public String[] mData;
    private BottomPopupAdapter mAdapter = new BottomPopupAdapter(R.layout.bottom_popup_item_layout);
    private RecyclerView mRecyclerView;
    private ArrayList<String> mList = new ArrayList<>();

    public BottomPopupAll(Context context, String title, String[] data, onAddPicClickListener onAddPicClickListener) {
        super(context);
        this.mContext = context;
        this.tvTitleName = title;
        this.mData = data;
        mList.clear();
        // A null data array makes this call throw.
        Collections.addAll(mList, data);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_popup_layout;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.bottom_pop_tv_title);
        tvTitle.setText(tvTitleName);
        mRecyclerView = findViewById(R.id.bottom_pop_tv_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0,2, 0, 0));
        mRecyclerView.setAdapter(mAdapter);
        // setList hands the adapter the list copied in the constructor, so the shown order is the
        // array order.
        mAdapter.setList(mList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener is optional: with null, a tap only closes the popup.
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick(position);
                }
                dismiss();
            }
        });
        findViewById(R.id.bottom_pop_tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


}
