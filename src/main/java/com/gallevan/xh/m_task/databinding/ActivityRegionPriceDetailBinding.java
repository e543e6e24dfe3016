/*
 * Binds the 25 views of the activity_region_price_detail layout to typed fields: two
 * RelativeLayouts, five LinearLayouts, seven EditText inputs and eleven TextViews. Callers get an
 * instance either from inflate, which inflates the layout and then calls bind, or from bind with a
 * root that already exists. bind finds each view by id in a fixed order and only then calls the
 * private constructor, so no field is ever null. A layout lacking any view fails with a
 * NullPointerException naming the first missing id.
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

public final class ActivityRegionPriceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to ConstraintLayout, so a layout with
   * another top-level class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types come from the view classes in the layout, not from the names: addLlCity is a
   * RelativeLayout, while the ll-prefixed fields further down are LinearLayouts.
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

  /**
   * The EditText fields are references only; this class never reads, parses or checks their text,
   * so an empty field or one that is not a number reaches whatever code reads it unchanged.
   */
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
   * Reached only through bind; it stores the 25 views and the root in field order and relies on
   * bind for non-null values.
   */
  private ActivityRegionPriceDetailBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ActivityRegionPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned root is the layout's own and the parent only
   * supplies layout params; attachToParent true then adds the root to parent by hand, which throws
   * NullPointerException if parent is null.
   */
  @NonNull
  public static ActivityRegionPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_region_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so on a missing view the parent already holds the root when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * The 25 lookups run in the alphabetical order of the field names and stop at the first one that
   * fails; a layout lacking et_cloth and tv_dianZhao reports only et_cloth.
   */
  @NonNull
  public static ActivityRegionPriceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_ll_city;
      // findChildViewById returns null when no view below the root has this id; a view of another
      // class under the id throws ClassCastException at this assignment, before the null test is
      // reached.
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

      // Reached only after all 25 lookups return a view; the constructor's argument order matches
      // its parameter list, which is in field-name order.
      return new ActivityRegionPriceDetailBinding((ConstraintLayout) rootView, addLlCity,
          addLlProvince, addTvCity, addTvProvince, choosSize, etBigBrand, etCloth, etDianZhao,
          etLightCase, etMembrane, etPainWall, etWorkMoney, llBigBrand, llDianZhao, llLightCase,
          llPenhui, llWashWall, tvBigBrand, tvBurshOffer, tvDianZhao, tvLightCase, tvMembraneOffer,
          tvRegionPriceAddBc, tvSparyOffer, tvSpayTypeOffer);
    }
    // Converts the numeric id left by the last lookup into a resource name of the form
    // package:id/entry, for example ending in id/et_workMoney.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a partial binding, keeps every public field non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
