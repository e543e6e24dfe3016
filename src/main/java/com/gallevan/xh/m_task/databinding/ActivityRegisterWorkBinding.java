/*
 * Holds typed references to the views of the activity_register_work layout, so callers can reach
 * each form control without their own findViewById calls. A caller gets an instance through
 * inflate, which builds the view tree from that layout, or through bind, which wraps a tree that
 * already exists; both paths end in bind. bind resolves every ID in a fixed order and passes the
 * results to the private constructor only if all of them are found, which stores them in final
 * fields. If any ID is absent it throws instead of returning a partial object, so every public
 * field of a returned instance is non-null. getRoot hands back the top ConstraintLayout so the
 * whole tree can be shown.
 */
package com.gallevan.xh.m_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_task.R;

/**
 * All references are final and set once in the constructor, so an instance stays tied to the one
 * view tree it was bound to; binding another tree needs a fresh call to bind or inflate.
 */
public final class ActivityRegisterWorkBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout, so the field always holds that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name is its layout ID with underscores dropped and the next letter capitalised, so
   * dianZhao_1_bigBrand becomes dianZhao1BigBrand; bind looks this one up first.
   */
  @NonNull
  public final TextView dianZhao1BigBrand;

  /**
   * First of the EditText inputs; callers read the current text straight from these references,
   * and the binding keeps no copy of any entered value.
   */
  @NonNull
  public final EditText etBigBrand;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final EditText etCloth;

  @NonNull
  public final EditText etCompanyContacts;

  @NonNull
  public final EditText etCompanyContent;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCompanyWeb;

  @NonNull
  public final EditText etDianZhao;

  /**
   * Distinct from etDianZhao: the ID et_dianZhao_1 turns its _1 into a trailing 1, so the two
   * names differ only by that digit.
   */
  @NonNull
  public final EditText etDianZhao1;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLightCase;

  @NonNull
  public final EditText etMembrane;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPainWall;

  @NonNull
  public final EditText etWorkMoney;

  /**
   * ImageView references; the binding sets no image or listener on them, leaving that to the code
   * that holds the instance.
   */
  @NonNull
  public final ImageView ivAddLicense;

  @NonNull
  public final ImageView ivCardAdd;

  @NonNull
  public final ImageView ivCardPicOne;

  @NonNull
  public final ImageView ivCardPicTwo;

  @NonNull
  public final ImageView ivLicenseOne;

  /**
   * LinearLayout containers; changing the visibility of one of these affects all of its children
   * at once.
   */
  @NonNull
  public final LinearLayout llBigBrand;

  @NonNull
  public final LinearLayout llDianZhao;

  @NonNull
  public final LinearLayout llDianZhao1;

  @NonNull
  public final LinearLayout llEnterprise;

  @NonNull
  public final LinearLayout llLightCase;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final LinearLayout llPenhui;

  @NonNull
  public final LinearLayout llWashWall;

  /**
   * Also a LinearLayout, though its ID uses the mt_ prefix rather than ll_; bind looks it up right
   * after ll_washWall.
   */
  @NonNull
  public final LinearLayout mtTypeAll;

  /**
   * RadioButton references are kept apart from their groups, so a caller can check or read a
   * single button without going through a RadioGroup.
   */
  @NonNull
  public final RadioButton rbFive;

  @NonNull
  public final RadioButton rbInvoiceNo;

  @NonNull
  public final RadioButton rbInvoiceYes;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbWoman;

  /**
   * RadioGroup references; getCheckedRadioButtonId on a group returns -1 when no button in it is
   * checked, so readers must handle that value.
   */
  @NonNull
  public final RadioGroup rgInvoice;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RadioGroup rgWall;

  /**
   * TextView references, used for read-only text or tappable labels depending on what the holder
   * attaches.
   */
  @NonNull
  public final TextView tvBigBrand;

  @NonNull
  public final TextView tvBirthday;

  /**
   * Typed LinearLayout, not TextView, despite the tv prefix; the matching lookup in bind uses the
   * same type, so treat it as a container.
   */
  @NonNull
  public final LinearLayout tvBirthdayLl;

  @NonNull
  public final TextView tvBurshOffer;

  @NonNull
  public final TextView tvBussiness;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConstruction;

  @NonNull
  public final TextView tvHasnum;

  @NonNull
  public final TextView tvLightCase;

  @NonNull
  public final TextView tvMembraneOffer;

  @NonNull
  public final TextView tvNextOne;

  @NonNull
  public final TextView tvPenhui;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSelectAround;

  @NonNull
  public final TextView tvSparyOffer;

  @NonNull
  public final TextView tvSpayTypeOffer;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor does no checking of its own and only copies references.
   */
  private ActivityRegisterWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dianZhao1BigBrand, @NonNull EditText etBigBrand,
      @NonNull EditText etCardNum, @NonNull EditText etCloth, @NonNull EditText etCompanyContacts,
      @NonNull EditText etCompanyContent, @NonNull EditText etCompanyName,
      @NonNull EditText etCompanyWeb, @NonNull EditText etDianZhao, @NonNull EditText etDianZhao1,
      @NonNull EditText etEmail, @NonNull EditText etLightCase, @NonNull EditText etMembrane,
      @NonNull EditText etName, @NonNull EditText etPainWall, @NonNull EditText etWorkMoney,
      @NonNull ImageView ivAddLicense, @NonNull ImageView ivCardAdd,
      @NonNull ImageView ivCardPicOne, @NonNull ImageView ivCardPicTwo,
      @NonNull ImageView ivLicenseOne, @NonNull LinearLayout llBigBrand,
      @NonNull LinearLayout llDianZhao, @NonNull LinearLayout llDianZhao1,
      @NonNull LinearLayout llEnterprise, @NonNull LinearLayout llLightCase,
      @NonNull LinearLayout llMedia, @NonNull LinearLayout llPenhui,
      @NonNull LinearLayout llWashWall, @NonNull LinearLayout mtTypeAll, @NonNull RadioButton rbFive,
      @NonNull RadioButton rbInvoiceNo, @NonNull RadioButton rbInvoiceYes,
      @NonNull RadioButton rbMan, @NonNull RadioButton rbThree, @NonNull RadioButton rbWoman,
      @NonNull RadioGroup rgInvoice, @NonNull RadioGroup rgSex, @NonNull RadioGroup rgWall,
      @NonNull TextView tvBigBrand, @NonNull TextView tvBirthday,
      @NonNull LinearLayout tvBirthdayLl, @NonNull TextView tvBurshOffer,
      @NonNull TextView tvBussiness, @NonNull TextView tvCity, @NonNull TextView tvConstruction,
      @NonNull TextView tvHasnum, @NonNull TextView tvLightCase, @NonNull TextView tvMembraneOffer,
      @NonNull TextView tvNextOne, @NonNull TextView tvPenhui, @NonNull TextView tvProvince,
      @NonNull TextView tvSelectAround, @NonNull TextView tvSparyOffer,
      @NonNull TextView tvSpayTypeOffer, @NonNull TextView tvType) {
    // Adding a view means adding a matching field, constructor parameter, assignment here and
    // lookup in bind; leaving out any one of them breaks the build or leaves a field unset.
    this.rootView = rootView;
    this.dianZhao1BigBrand = dianZhao1BigBrand;
    this.etBigBrand = etBigBrand;
    this.etCardNum = etCardNum;
    this.etCloth = etCloth;
    this.etCompanyContacts = etCompanyContacts;
    this.etCompanyContent = etCompanyContent;
    this.etCompanyName = etCompanyName;
    this.etCompanyWeb = etCompanyWeb;
    this.etDianZhao = etDianZhao;
    this.etDianZhao1 = etDianZhao1;
    this.etEmail = etEmail;
    this.etLightCase = etLightCase;
    this.etMembrane = etMembrane;
    this.etName = etName;
    this.etPainWall = etPainWall;
    this.etWorkMoney = etWorkMoney;
    this.ivAddLicense = ivAddLicense;
    this.ivCardAdd = ivCardAdd;
    this.ivCardPicOne = ivCardPicOne;
    this.ivCardPicTwo = ivCardPicTwo;
    this.ivLicenseOne = ivLicenseOne;
    this.llBigBrand = llBigBrand;
    this.llDianZhao = llDianZhao;
    this.llDianZhao1 = llDianZhao1;
    this.llEnterprise = llEnterprise;
    this.llLightCase = llLightCase;
    this.llMedia = llMedia;
    this.llPenhui = llPenhui;
    this.llWashWall = llWashWall;
    this.mtTypeAll = mtTypeAll;
    this.rbFive = rbFive;
    this.rbInvoiceNo = rbInvoiceNo;
    this.rbInvoiceYes = rbInvoiceYes;
    this.rbMan = rbMan;
    this.rbThree = rbThree;
    this.rbWoman = rbWoman;
    this.rgInvoice = rgInvoice;
    this.rgSex = rgSex;
    this.rgWall = rgWall;
    this.tvBigBrand = tvBigBrand;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayLl = tvBirthdayLl;
    this.tvBurshOffer = tvBurshOffer;
    this.tvBussiness = tvBussiness;
    this.tvCity = tvCity;
    this.tvConstruction = tvConstruction;
    this.tvHasnum = tvHasnum;
    this.tvLightCase = tvLightCase;
    this.tvMembraneOffer = tvMembraneOffer;
    this.tvNextOne = tvNextOne;
    this.tvPenhui = tvPenhui;
    this.tvProvince = tvProvince;
    this.tvSelectAround = tvSelectAround;
    this.tvSparyOffer = tvSparyOffer;
    this.tvSpayTypeOffer = tvSpayTypeOffer;
    this.tvType = tvType;
  }

  /**
   * Returns the same ConstraintLayout on every call, suitable for setContentView or for adding to
   * another container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the root gets no layout params
   * from a parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityRegisterWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so LayoutInflater returns the layout's own root
    // rather than the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_register_work, parent, false);
    // Attaching by hand afterwards keeps the bound view the same in both cases; with
    // attachToParent true, root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands off to bind, so inflate fails in the same way if the inflated layout lacks any
    // expected ID.
    return bind(root);
  }

  /**
   * Wraps an already inflated tree. rootView must be a ConstraintLayout, or the cast at the end
   * throws ClassCastException, and that happens only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityRegisterWorkBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; it is set before each lookup so that, after a break,
    // it still names the view that was not found.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks out to the error path below,
    // while full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; if both et_cardNum and tv_type
      // were absent, only et_cardNum would be reported.
      id = R.id.dianZhao_1_bigBrand;
      // findChildViewById returns null when no view under rootView has this ID; the result type
      // comes from the variable, so a view of another class under this ID fails with
      // ClassCastException rather than taking the null branch.
      TextView dianZhao1BigBrand = ViewBindings.findChildViewById(rootView, id);
      if (dianZhao1BigBrand == null) {
        break missingId;
      }

      id = R.id.et_bigBrand;
      EditText etBigBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBigBrand == null) {
        break missingId;
      }

      id = R.id.et_cardNum;
      EditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.et_cloth;
      EditText etCloth = ViewBindings.findChildViewById(rootView, id);
      if (etCloth == null) {
        break missingId;
      }

      id = R.id.et_companyContacts;
      EditText etCompanyContacts = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyContacts == null) {
        break missingId;
      }

      id = R.id.et_companyContent;
      EditText etCompanyContent = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyContent == null) {
        break missingId;
      }

      id = R.id.et_companyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_companyWeb;
      EditText etCompanyWeb = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyWeb == null) {
        break missingId;
      }

      id = R.id.et_dianZhao;
      EditText etDianZhao = ViewBindings.findChildViewById(rootView, id);
      if (etDianZhao == null) {
        break missingId;
      }

      id = R.id.et_dianZhao_1;
      EditText etDianZhao1 = ViewBindings.findChildViewById(rootView, id);
      if (etDianZhao1 == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.iv_addLicense;
      ImageView ivAddLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLicense == null) {
        break missingId;
      }

      id = R.id.iv_cardAdd;
      ImageView ivCardAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAdd == null) {
        break missingId;
      }

      id = R.id.iv_cardPicOne;
      ImageView ivCardPicOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPicOne == null) {
        break missingId;
      }

      id = R.id.iv_cardPicTwo;
      ImageView ivCardPicTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPicTwo == null) {
        break missingId;
      }

      id = R.id.iv_licenseOne;
      ImageView ivLicenseOne = ViewBindings.findChildViewById(rootView, id);
      if (ivLicenseOne == null) {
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

      id = R.id.ll_dianZhao_1;
      LinearLayout llDianZhao1 = ViewBindings.findChildViewById(rootView, id);
      if (llDianZhao1 == null) {
        break missingId;
      }

      id = R.id.ll_enterprise;
      LinearLayout llEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (llEnterprise == null) {
        break missingId;
      }

      id = R.id.ll_lightCase;
      LinearLayout llLightCase = ViewBindings.findChildViewById(rootView, id);
      if (llLightCase == null) {
        break missingId;
      }

      id = R.id.ll_media;
      LinearLayout llMedia = ViewBindings.findChildViewById(rootView, id);
      if (llMedia == null) {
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

      // Same pattern for the single mt_ entry; a miss here stops the search before any RadioButton
      // is looked up.
      id = R.id.mt_type_all;
      LinearLayout mtTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (mtTypeAll == null) {
        break missingId;
      }

      id = R.id.rb_five;
      RadioButton rbFive = ViewBindings.findChildViewById(rootView, id);
      if (rbFive == null) {
        break missingId;
      }

      id = R.id.rb_invoiceNo;
      RadioButton rbInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceNo == null) {
        break missingId;
      }

      id = R.id.rb_invoiceYes;
      RadioButton rbInvoiceYes = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceYes == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_three;
      RadioButton rbThree = ViewBindings.findChildViewById(rootView, id);
      if (rbThree == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rg_invoice;
      RadioGroup rgInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rgInvoice == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.rg_wall;
      RadioGroup rgWall = ViewBindings.findChildViewById(rootView, id);
      if (rgWall == null) {
        break missingId;
      }

      id = R.id.tv_bigBrand;
      TextView tvBigBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBigBrand == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_ll;
      // Assigned to a LinearLayout variable to match the field's type, so the view under
      // tv_birthday_ll must be a LinearLayout or a subclass of it.
      LinearLayout tvBirthdayLl = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLl == null) {
        break missingId;
      }

      id = R.id.tv_burshOffer;
      TextView tvBurshOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvBurshOffer == null) {
        break missingId;
      }

      id = R.id.tv_bussiness;
      TextView tvBussiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBussiness == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_construction;
      TextView tvConstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvConstruction == null) {
        break missingId;
      }

      id = R.id.tv_hasnum;
      TextView tvHasnum = ViewBindings.findChildViewById(rootView, id);
      if (tvHasnum == null) {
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

      id = R.id.tv_nextOne;
      TextView tvNextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNextOne == null) {
        break missingId;
      }

      id = R.id.tv_penhui;
      TextView tvPenhui = ViewBindings.findChildViewById(rootView, id);
      if (tvPenhui == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_selectAround;
      TextView tvSelectAround = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAround == null) {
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

      // Last lookup; once tv_type is found, control falls through to the constructor call.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. Argument order must match the constructor's
      // parameters exactly, because many neighbouring parameters share a type and a swap would
      // still compile but bind the wrong view.
      return new ActivityRegisterWorkBinding((ConstraintLayout) rootView, dianZhao1BigBrand,
          etBigBrand, etCardNum, etCloth, etCompanyContacts, etCompanyContent, etCompanyName,
          etCompanyWeb, etDianZhao, etDianZhao1, etEmail, etLightCase, etMembrane, etName,
          etPainWall, etWorkMoney, ivAddLicense, ivCardAdd, ivCardPicOne, ivCardPicTwo, ivLicenseOne,
          llBigBrand, llDianZhao, llDianZhao1, llEnterprise, llLightCase, llMedia, llPenhui,
          llWashWall, mtTypeAll, rbFive, rbInvoiceNo, rbInvoiceYes, rbMan, rbThree, rbWoman,
          rgInvoice, rgSex, rgWall, tvBigBrand, tvBirthday, tvBirthdayLl, tvBurshOffer, tvBussiness,
          tvCity, tvConstruction, tvHasnum, tvLightCase, tvMembraneOffer, tvNextOne, tvPenhui,
          tvProvince, tvSelectAround, tvSparyOffer, tvSpayTypeOffer, tvType);
    }
    // Turns the numeric ID left in id into its resource name for the message; getResourceName
    // throws Resources.NotFoundException if the resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException naming the missing view, so a layout that
    // drops or renames an ID fails here, at bind time, rather than at the first later use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
