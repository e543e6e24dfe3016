/*
 * Shows a list of placeholder strings in lv_my_order_all. onCreateView only inflates the layout
 * and finds the list view. The list and adapter are filled in initData, which must run after
 * onCreateView because it uses lv_my_order_all.
 */
package com.gallevan.qianliyan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.MyOrderAllAdapter;
import com.gallevan.qianliyan.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAllOrderFragment extends BaseFragment {
    private View view;
    private ListView lv_my_order_all;
    private List<String> list = new ArrayList<>();
    private MyOrderAllAdapter myOrderAllAdapter;
    public MyAllOrderFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_all_order,container,false);
        initView();
        return view;
    }
    private void initView() {
        lv_my_order_all = (ListView) view.findViewById(R.id.lv_my_order_all);
    }

    @Override
    protected void initData() {
        // The loop runs for i = 0 through 5, adding six entries from "case + 0" to "case + 5";
        // list is never cleared, so each further call appends six more.
        for (int i =0;i<=5;i++){
            list.add("case + "+i);
        }
        myOrderAllAdapter = new MyOrderAllAdapter(list,getActivity());
        lv_my_order_all.setAdapter(myOrderAllAdapter);

    }
}
