/*
 * Binds the views of the add-region-price layout to typed final fields, so callers can reach them
 * without repeated lookups. A binding is made through inflate, which inflates the layout and then
 * calls bind, or directly through bind on a view that is already inflated. bind looks up each
 * required id in turn. It then either hands all of them to the private constructor or throws,
 * naming the first id it could not find. The resulting object holds only view references and keeps
 * no other state.
 */
package com.gallevan.xh.m_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_task.R;

/**
 * Implements ViewBinding, whose getRoot contract returns the top view of the bound layout.
 */
public final class ActivityAddRegionPriceBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; it is typed
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a non-null reference found under the root by its id in bind; a field name
   * is its id in camel case, e.g. add_ll_city becomes addLlCity.
   */
  @NonNull
  public final RelativeLayout addLlCity;

  @NonNull
  public final RelativeLayout addLlProvince;

  @NonNull
  public final TextView addTvCity;

  @NonNull
  public final TextView addTvProvince;

  @NonNull
  public final TextView choosSize;

  @NonNull
  public final EditText etBigBrand;

  @NonNull
  public final EditText etCloth;

  @NonNull
  public final EditText etDianZhao;

  @NonNull
  public final EditText etLightCase;

  @NonNull
  public final EditText etMembrane;

  @NonNull
  public final EditText etPainWall;

  @NonNull
  public final EditText etWorkMoney;

  @NonNull
  public final LinearLayout llBigBrand;

  @NonNull
  public final LinearLayout llDianZhao;

  @NonNull
  public final LinearLayout llLightCase;

  @NonNull
  public final LinearLayout llPenhui;

  @NonNull
  public final LinearLayout llWashWall;

  @NonNull
  public final TextView tvBigBrand;

  @NonNull
  public final TextView tvBurshOffer;

  @NonNull
  public final TextView tvDianZhao;

  @NonNull
  public final TextView tvLightCase;

  @NonNull
  public final TextView tvMembraneOffer;

  @NonNull
  public final TextView tvRegionPriceAddBc;

  @NonNull
  public final TextView tvSparyOffer;

  @NonNull
  public final TextView tvSpayTypeOffer;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ActivityAddRegionPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addLlCity, @NonNull RelativeLayout addLlProvince,
      @NonNull TextView addTvCity, @NonNull TextView addTvProvince, @NonNull TextView choosSize,
      @NonNull EditText etBigBrand, @NonNull EditText etCloth, @NonNull EditText etDianZhao,
      @NonNull EditText etLightCase, @NonNull EditText etMembrane, @NonNull EditText etPainWall,
      @NonNull EditText etWorkMoney, @NonNull LinearLayout llBigBrand,
      @NonNull LinearLayout llDianZhao, @NonNull LinearLayout llLightCase,
      @NonNull LinearLayout llPenhui, @NonNull LinearLayout llWashWall,
      @NonNull TextView tvBigBrand, @NonNull TextView tvBurshOffer, @NonNull TextView tvDianZhao,
      @NonNull TextView tvLightCase, @NonNull TextView tvMembraneOffer,
      @NonNull TextView tvRegionPriceAddBc, @NonNull TextView tvSparyOffer,
      @NonNull TextView tvSpayTypeOffer) {
    this.rootView = rootView;
    this.addLlCity = addLlCity;
    this.addLlProvince = addLlProvince;
    this.addTvCity = addTvCity;
    this.addTvProvince = addTvProvince;
    this.choosSize = choosSize;
    this.etBigBrand = etBigBrand;
    this.etCloth = etCloth;
    this.etDianZhao = etDianZhao;
    this.etLightCase = etLightCase;
    this.etMembrane = etMembrane;
    this.etPainWall = etPainWall;
    this.etWorkMoney = etWorkMoney;
    this.llBigBrand = llBigBrand;
    this.llDianZhao = llDianZhao;
    this.llLightCase = llLightCase;
    this.llPenhui = llPenhui;
    this.llWashWall = llWashWall;
    this.tvBigBrand = tvBigBrand;
    this.tvBurshOffer = tvBurshOffer;
    this.tvDianZhao = tvDianZhao;
    this.tvLightCase = tvLightCase;
    this.tvMembraneOffer = tvMembraneOffer;
    this.tvRegionPriceAddBc = tvRegionPriceAddBc;
    this.tvSparyOffer = tvSparyOffer;
    this.tvSpayTypeOffer = tvSpayTypeOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout_ attributes on the layout's root get no parent layout params, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityAddRegionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRegionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), so it returns the layout's own root rather than the
    // parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_region_price, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout missing an id fails
    // here with an exception.
    return bind(root);
  }

  @NonNull
  public static ActivityAddRegionPriceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below and skips the constructor
    // call; only a full run through every check reaches the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is
      // reported even if several are absent.
      id = R.id.add_ll_city;
      RelativeLayout addLlCity = ViewBindings.findChildViewById(rootView, id);
      if (addLlCity == null) {
        break missingId;
      }

      id = R.id.add_ll_province;
      RelativeLayout addLlProvince = ViewBindings.findChildViewById(rootView, id);
      if (addLlProvince == null) {
        break missingId;
      }

      id = R.id.add_tv_city;
      TextView addTvCity = ViewBindings.findChildViewById(rootView, id);
      if (addTvCity == null) {
        break missingId;
      }

      id = R.id.add_tv_province;
      TextView addTvProvince = ViewBindings.findChildViewById(rootView, id);
      if (addTvProvince == null) {
        break missingId;
      }

      id = R.id.choosSize;
      TextView choosSize = ViewBindings.findChildViewById(rootView, id);
      if (choosSize == null) {
        break missingId;
      }

      id = R.id.et_bigBrand;
      EditText etBigBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBigBrand == null) {
        break missingId;
      }

      id = R.id.et_cloth;
      EditText etCloth = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks et_cloth, id still equals R.id.et_cloth when the break fires,
      // so the message names et_cloth and no later view is looked up.
      if (etCloth == null) {
        break missingId;
      }

      id = R.id.et_dianZhao;
      EditText etDianZhao = ViewBindings.findChildViewById(rootView, id);
      if (etDianZhao == null) {
        break missingId;
      }

      id = R.id.et_lightCase;
      EditText etLightCase = ViewBindings.findChildViewById(rootView, id);
      if (etLightCase == null) {
        break missingId;
      }

      id = R.id.et_membrane;
      EditText etMembrane = ViewBindings.findChildViewById(rootView, id);
      if (etMembrane == null) {
        break missingId;
      }

      id = R.id.et_painWall;
      EditText etPainWall = ViewBindings.findChildViewById(rootView, id);
      if (etPainWall == null) {
        break missingId;
      }

      id = R.id.et_workMoney;
      EditText etWorkMoney = ViewBindings.findChildViewById(rootView, id);
      if (etWorkMoney == null) {
        break missingId;
      }

      id = R.id.ll_bigBrand;
      LinearLayout llBigBrand = ViewBindings.findChildViewById(rootView, id);
      if (llBigBrand == null) {
        break missingId;
      }

      id = R.id.ll_dianZhao;
      LinearLayout llDianZhao = ViewBindings.findChildViewById(rootView, id);
      if (llDianZhao == null) {
        break missingId;
      }

      id = R.id.ll_lightCase;
      LinearLayout llLightCase = ViewBindings.findChildViewById(rootView, id);
      if (llLightCase == null) {
        break missingId;
      }

      id = R.id.ll_penhui;
      LinearLayout llPenhui = ViewBindings.findChildViewById(rootView, id);
      if (llPenhui == null) {
        break missingId;
      }

      id = R.id.ll_washWall;
      LinearLayout llWashWall = ViewBindings.findChildViewById(rootView, id);
      if (llWashWall == null) {
        break missingId;
      }

      id = R.id.tv_bigBrand;
      TextView tvBigBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBigBrand == null) {
        break missingId;
      }

      id = R.id.tv_burshOffer;
      TextView tvBurshOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvBurshOffer == null) {
        break missingId;
      }

      id = R.id.tv_dianZhao;
      TextView tvDianZhao = ViewBindings.findChildViewById(rootView, id);
      if (tvDianZhao == null) {
        break missingId;
      }

      id = R.id.tv_lightCase;
      TextView tvLightCase = ViewBindings.findChildViewById(rootView, id);
      if (tvLightCase == null) {
        break missingId;
      }

      id = R.id.tv_membraneOffer;
      TextView tvMembraneOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvMembraneOffer == null) {
        break missingId;
      }

      id = R.id.tv_region_price_add_bc;
      TextView tvRegionPriceAddBc = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionPriceAddBc == null) {
        break missingId;
      }

      id = R.id.tv_sparyOffer;
      TextView tvSparyOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvSparyOffer == null) {
        break missingId;
      }

      id = R.id.tv_spayTypeOffer;
      TextView tvSpayTypeOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvSpayTypeOffer == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the missing-id error.
      return new ActivityAddRegionPriceBinding((ConstraintLayout) rootView, addLlCity,
          addLlProvince, addTvCity, addTvProvince, choosSize, etBigBrand, etCloth, etDianZhao,
          etLightCase, etMembrane, etPainWall, etWorkMoney, llBigBrand, llDianZhao, llLightCase,
          llPenhui, llWashWall, tvBigBrand, tvBurshOffer, tvDianZhao, tvLightCase, tvMembraneOffer,
          tvRegionPriceAddBc, tvSparyOffer, tvSpayTypeOffer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in id/tv_spayTypeOffer, for example, instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so a binding with a
    // null field is never built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
