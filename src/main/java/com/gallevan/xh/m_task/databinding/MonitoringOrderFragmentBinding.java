/*
 * Holds the LinearLayout root of monitoring_order_fragment with four child views of four different
 * types. inflate turns the layout resource into a view tree and bind resolves each id once, in a
 * fixed order, before calling the private constructor. The binding stores references only; filling
 * the list or reading the input is left to callers.
 */
package com.gallevan.xh.m_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_task.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MonitoringOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView monitoringRecyclerView;

  @NonNull
  public final SmartRefreshLayout monitoringRefreshLayout;

  /**
   * Holds user-editable text; nothing here attaches listeners, so callers read or watch it
   * themselves.
   */
  @NonNull
  public final EditText newMediaQuerEt;

  @NonNull
  public final TextView newMediaQuerTvSearch;

  private MonitoringOrderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView monitoringRecyclerView,
      @NonNull SmartRefreshLayout monitoringRefreshLayout, @NonNull EditText newMediaQuerEt,
      @NonNull TextView newMediaQuerTvSearch) {
    this.rootView = rootView;
    this.monitoringRecyclerView = monitoringRecyclerView;
    this.monitoringRefreshLayout = monitoringRefreshLayout;
    this.newMediaQuerEt = newMediaQuerEt;
    this.newMediaQuerTvSearch = newMediaQuerTvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitoringOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root not yet in any container, with the root's layout_ attributes not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitoringOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when the caller asked to
    // attach.
    View root = inflater.inflate(R.layout.monitoring_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitoringOrderFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.monitoring_recycler_view;
      RecyclerView monitoringRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monitoringRecyclerView == null) {
        break missingId;
      }

      id = R.id.monitoring_refresh_layout;
      SmartRefreshLayout monitoringRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitoringRefreshLayout == null) {
        break missingId;
      }

      id = R.id.new_media_quer_et;
      // Reaching this lookup means the recycler view and refresh layout were both found; failing
      // here reports new_media_quer_et.
      EditText newMediaQuerEt = ViewBindings.findChildViewById(rootView, id);
      if (newMediaQuerEt == null) {
        break missingId;
      }

      id = R.id.new_media_quer_tv_search;
      TextView newMediaQuerTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (newMediaQuerTvSearch == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the constructor takes the four views in the same order
      // they were found.
      return new MonitoringOrderFragmentBinding((LinearLayout) rootView, monitoringRecyclerView,
          monitoringRefreshLayout, newMediaQuerEt, newMediaQuerTvSearch);
    }
    // Builds the message from the resource name of the failed id, such as the
    // package:id/new_media_quer_tv_search form when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
