/*
 * Shows an apply-to-open-shop entry. Tapping it shows a short toast and opens OpenShopActivity.
 * initData is empty, so this screen loads nothing.
 */
package com.gallevan.qianliyan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.OpenShopActivity;
import com.gallevan.qianliyan.base.BaseFragment;

/**
 *
 *  function :  申请开店
 *
 */


public class OpenShopFragment extends BaseFragment implements View.OnClickListener {

    private TextView tv_applyForResidence;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate( R.layout.fragment_open_shop , container , false);

        initView( view );

        return view;
    }

    private void initView(View view) {

        tv_applyForResidence = (TextView)view.findViewById( R.id.tv_applyForResidence );

        tv_applyForResidence.setOnClickListener( this );
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        switch ( v.getId() ){

            // tv_applyForResidence is the only view registered with this listener, in initView.
            case R.id.tv_applyForResidence:

                toast( "申请开店" );
                // overlay comes from BaseFragment and is called here without a Bundle.
                overlay( OpenShopActivity.class );

                break;

        }
    }
}
