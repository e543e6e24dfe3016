/*
 * Binds the activity_personal_setting_work_s layout to its root ConstraintLayout and twenty-five
 * child views: five LinearLayouts and twenty TextViews. Both inflate overloads end in bind, which
 * looks each child up by id in declaration order and constructs the binding only when every lookup
 * succeeds. The first id that is not found stops the search and is reported by resource name in a
 * thrown NullPointerException. Instances exist only through bind, so every public field is
 * non-null and fixed for the binding's lifetime.
 */
package com.gallevan.xh.m_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_task.R;

public final class ActivityPersonalSettingWorkSBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the incoming view to that class; a layout with
   * any other root element fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type fixes what bind expects for its id; a view of an unrelated class
   * under that id makes the typed assignment in bind throw ClassCastException instead of
   * returning.
   */
  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llInvice;

  @NonNull
  public final LinearLayout llIsInvoice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBussiness;

  /**
   * tvBussinessLl is a LinearLayout, not a TextView, despite its prefix, so it offers no setText.
   */
  @NonNull
  public final LinearLayout tvBussinessLl;

  @NonNull
  public final TextView tvCompanyAdress;

  @NonNull
  public final TextView tvCompanyBank;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyPeople;

  @NonNull
  public final TextView tvConmpanyInfo;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvIncoiceCompanyName;

  @NonNull
  public final TextView tvInvoiceType;

  /**
   * Like tvBussinessLl, tvInvoiceTypeLl is declared as a LinearLayout.
   */
  @NonNull
  public final LinearLayout tvInvoiceTypeLl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTelOhone;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWallInvoiceBankaccount;

  @NonNull
  public final TextView tvWallInvoiceIdentificationNumber;

  @NonNull
  public final TextView txtInvoiceFalse;

  @NonNull
  public final TextView txtInvoiceTrue;

  /**
   * Called only from bind, once all twenty-five lookups have returned non-null, so the arguments
   * are stored without further checks.
   */
  private ActivityPersonalSettingWorkSBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llInvice,
      @NonNull LinearLayout llIsInvoice, @NonNull TextView tvAddress, @NonNull TextView tvBirthday,
      @NonNull TextView tvBussiness, @NonNull LinearLayout tvBussinessLl,
      @NonNull TextView tvCompanyAdress, @NonNull TextView tvCompanyBank,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyPeople,
      @NonNull TextView tvConmpanyInfo, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailAddress, @NonNull TextView tvIncoiceCompanyName,
      @NonNull TextView tvInvoiceType, @NonNull LinearLayout tvInvoiceTypeLl,
      @NonNull TextView tvName, @NonNull TextView tvSex, @NonNull TextView tvTelOhone,
      @NonNull TextView tvType, @NonNull TextView tvWallInvoiceBankaccount,
      @NonNull TextView tvWallInvoiceIdentificationNumber, @NonNull TextView txtInvoiceFalse,
      @NonNull TextView txtInvoiceTrue) {
    this.rootView = rootView;
    this.llCompany = llCompany;
    this.llInvice = llInvice;
    this.llIsInvoice = llIsInvoice;
    this.tvAddress = tvAddress;
    this.tvBirthday = tvBirthday;
    this.tvBussiness = tvBussiness;
    this.tvBussinessLl = tvBussinessLl;
    this.tvCompanyAdress = tvCompanyAdress;
    this.tvCompanyBank = tvCompanyBank;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyPeople = tvCompanyPeople;
    this.tvConmpanyInfo = tvConmpanyInfo;
    this.tvEmail = tvEmail;
    this.tvEmailAddress = tvEmailAddress;
    this.tvIncoiceCompanyName = tvIncoiceCompanyName;
    this.tvInvoiceType = tvInvoiceType;
    this.tvInvoiceTypeLl = tvInvoiceTypeLl;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvTelOhone = tvTelOhone;
    this.tvType = tvType;
    this.tvWallInvoiceBankaccount = tvWallInvoiceBankaccount;
    this.tvWallInvoiceIdentificationNumber = tvWallInvoiceIdentificationNumber;
    this.txtInvoiceFalse = txtInvoiceFalse;
    this.txtInvoiceTrue = txtInvoiceTrue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSettingWorkSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSettingWorkSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_setting_work_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSettingWorkSBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Lookups follow this list's order, so only the earliest absent id is reported: if ll_invice
      // and tv_email are both missing, the message names ll_invice and tv_email is never searched.
      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_invice;
      LinearLayout llInvice = ViewBindings.findChildViewById(rootView, id);
      if (llInvice == null) {
        break missingId;
      }

      id = R.id.ll_isInvoice;
      LinearLayout llIsInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llIsInvoice == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_bussiness;
      TextView tvBussiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBussiness == null) {
        break missingId;
      }

      id = R.id.tv_bussiness_ll;
      LinearLayout tvBussinessLl = ViewBindings.findChildViewById(rootView, id);
      if (tvBussinessLl == null) {
        break missingId;
      }

      id = R.id.tv_companyAdress;
      TextView tvCompanyAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAdress == null) {
        break missingId;
      }

      id = R.id.tv_company_bank;
      TextView tvCompanyBank = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyBank == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_companyPeople;
      TextView tvCompanyPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyPeople == null) {
        break missingId;
      }

      id = R.id.tv_conmpanyInfo;
      TextView tvConmpanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConmpanyInfo == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_emailAddress;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_incoiceCompanyName;
      TextView tvIncoiceCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvIncoiceCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_ll;
      LinearLayout tvInvoiceTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeLl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_telOhone;
      TextView tvTelOhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelOhone == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_wall_invoice_bankaccount;
      TextView tvWallInvoiceBankaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWallInvoiceBankaccount == null) {
        break missingId;
      }

      id = R.id.tv_wall_invoice_identification_number;
      TextView tvWallInvoiceIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWallInvoiceIdentificationNumber == null) {
        break missingId;
      }

      id = R.id.txt_invoiceFalse;
      TextView txtInvoiceFalse = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceFalse == null) {
        break missingId;
      }

      id = R.id.txt_invoiceTrue;
      TextView txtInvoiceTrue = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceTrue == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Twenty TextViews share one type,
      // so exchanging two of them here would still compile and silently bind the wrong views.
      return new ActivityPersonalSettingWorkSBinding((ConstraintLayout) rootView, llCompany,
          llInvice, llIsInvoice, tvAddress, tvBirthday, tvBussiness, tvBussinessLl,
          tvCompanyAdress, tvCompanyBank, tvCompanyName, tvCompanyPeople, tvConmpanyInfo, tvEmail,
          tvEmailAddress, tvIncoiceCompanyName, tvInvoiceType, tvInvoiceTypeLl, tvName, tvSex,
          tvTelOhone, tvType, tvWallInvoiceBankaccount, tvWallInvoiceIdentificationNumber,
          txtInvoiceFalse, txtInvoiceTrue);
    }
    // Reached only by a break. getResourceName turns the saved int id into its package:type/entry
    // form, so the message ends in something like id/ll_company rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
