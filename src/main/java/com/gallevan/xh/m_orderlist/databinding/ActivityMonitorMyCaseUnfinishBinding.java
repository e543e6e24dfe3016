/*
 * Gives typed, non-null access to fifteen children of the activity_monitor_my_case_unfinish
 * layout: two LinearLayouts, a MapRelativelayout, a NestedScrollView, a TextureMapView and ten
 * TextViews. inflate creates the layout and passes its root to bind. bind looks up every child by
 * id in field order and stops at the first missing one, throwing with that id's resource name.
 * Instances come only from bind, through the private constructor, so no field is ever null.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.gallevan.xh.lib_basic.view.MapRelativelayout;
import com.gallevan.xh.m_orderlist.R;

/**
 * Each public field is final and assigned once in the constructor, so a binding always refers to
 * the same view objects.
 */
public final class ActivityMonitorMyCaseUnfinishBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llRejectReason;

    /**
     * MapRelativelayout is a view class from the lib_basic module, and bind relies on nothing
     * about it beyond a view with its id being present.
     */
    @NonNull
    public final MapRelativelayout monitorMapRelativeLayoutView;

    @NonNull
    public final NestedScrollView monitorMapRelativeLayoutViewNsl;

    /**
     * TextureMapView is the map view class from the com.amap.api.maps package, and bind treats it
     * like any other required child.
     */
    @NonNull
    public final TextureMapView monitorMapView;

    @NonNull
    public final TextView tvCaseOrder;

    @NonNull
    public final TextView tvCompanyNameNew;

    @NonNull
    public final TextView tvConmpanyInfoNew;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvNextOne;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvRejectContent;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView txtMyCaseAddress;

    /**
     * The parameter order must match the argument order in bind, since ten parameters share the
     * type TextView and a swap there would still compile.
     */
    private ActivityMonitorMyCaseUnfinishBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull LinearLayout llBottom, @NonNull LinearLayout llRejectReason, @NonNull MapRelativelayout monitorMapRelativeLayoutView, @NonNull NestedScrollView monitorMapRelativeLayoutViewNsl, @NonNull TextureMapView monitorMapView, @NonNull TextView tvCaseOrder, @NonNull TextView tvCompanyNameNew, @NonNull TextView tvConmpanyInfoNew, @NonNull TextView tvCreateTime, @NonNull TextView tvMoney, @NonNull TextView tvNextOne, @NonNull TextView tvOrderStatus, @NonNull TextView tvRejectContent, @NonNull TextView tvStatus, @NonNull TextView txtMyCaseAddress) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.llRejectReason = llRejectReason;
        this.monitorMapRelativeLayoutView = monitorMapRelativeLayoutView;
        this.monitorMapRelativeLayoutViewNsl = monitorMapRelativeLayoutViewNsl;
        this.monitorMapView = monitorMapView;
        this.tvCaseOrder = tvCaseOrder;
        this.tvCompanyNameNew = tvCompanyNameNew;
        this.tvConmpanyInfoNew = tvConmpanyInfoNew;
        this.tvCreateTime = tvCreateTime;
        this.tvMoney = tvMoney;
        this.tvNextOne = tvNextOne;
        this.tvOrderStatus = tvOrderStatus;
        this.tvRejectContent = tvRejectContent;
        this.tvStatus = tvStatus;
        this.txtMyCaseAddress = txtMyCaseAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Short form for inflating without a parent, so the root gets no layout params from a parent.
     */
    @NonNull
    public static ActivityMonitorMyCaseUnfinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonitorMyCaseUnfinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, parent only supplies layout params here. Adding the view is done by the next
        // step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_monitor_my_case_unfinish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required id not found under rootView. Checks
     * run in field order, so with both ll_bottom and tv_money absent the message names ll_bottom.
     */
    @NonNull
    public static ActivityMonitorMyCaseUnfinishBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path knows which id failed.
        int id;
        missingId:
        {
            // Each lookup is a generic call whose result is cast to the declared type, so a view
            // with this id but of another class fails with ClassCastException rather than the
            // missing-view error.
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_rejectReason;
            LinearLayout llRejectReason = ViewBindings.findChildViewById(rootView, id);
            if (llRejectReason == null) {
                break missingId;
            }

            id = R.id.monitor_map_relative_layout_view;
            MapRelativelayout monitorMapRelativeLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (monitorMapRelativeLayoutView == null) {
                break missingId;
            }

            id = R.id.monitor_map_relative_layout_view_nsl;
            NestedScrollView monitorMapRelativeLayoutViewNsl = ViewBindings.findChildViewById(rootView, id);
            if (monitorMapRelativeLayoutViewNsl == null) {
                break missingId;
            }

            id = R.id.monitor_mapView;
            TextureMapView monitorMapView = ViewBindings.findChildViewById(rootView, id);
            if (monitorMapView == null) {
                break missingId;
            }

            id = R.id.tv_caseOrder;
            TextView tvCaseOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvCaseOrder == null) {
                break missingId;
            }

            id = R.id.tv_companyNameNew;
            TextView tvCompanyNameNew = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyNameNew == null) {
                break missingId;
            }

            id = R.id.tv_conmpanyInfoNew;
            TextView tvConmpanyInfoNew = ViewBindings.findChildViewById(rootView, id);
            if (tvConmpanyInfoNew == null) {
                break missingId;
            }

            id = R.id.tv_createTime;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_nextOne;
            TextView tvNextOne = ViewBindings.findChildViewById(rootView, id);
            if (tvNextOne == null) {
                break missingId;
            }

            id = R.id.tv_orderStatus;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_rejectContent;
            TextView tvRejectContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectContent == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // This is the last of the fifteen checks, and reaching the return means every lookup
            // found its view.
            id = R.id.txt_myCase_address;
            TextView txtMyCaseAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtMyCaseAddress == null) {
                break missingId;
            }

            // Casting rootView requires the layout's root element to be a ConstraintLayout.
            return new ActivityMonitorMyCaseUnfinishBinding((ConstraintLayout) rootView, llBottom,
                    llRejectReason, monitorMapRelativeLayoutView, monitorMapRelativeLayoutViewNsl,
                    monitorMapView, tvCaseOrder, tvCompanyNameNew, tvConmpanyInfoNew, tvCreateTime,
                    tvMoney, tvNextOne, tvOrderStatus, tvRejectContent, tvStatus, txtMyCaseAddress);
        }
        // The local reuses the label's name, which Java allows because labels and variables live
        // in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
