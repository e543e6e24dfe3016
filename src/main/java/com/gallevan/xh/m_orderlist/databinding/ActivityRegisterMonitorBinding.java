/*
 * Binds the views of the activity_register_monitor layout to typed fields, so callers reach them
 * without repeated lookups. A caller either calls inflate, which builds the tree from the layout
 * resource and hands its root to bind, or calls bind directly on a tree inflated elsewhere. bind
 * resolves all ten child views by ID and stops at the first one it cannot find, naming it in the
 * exception. Only when all ten are found does it build the holder, whose root must be a
 * ConstraintLayout.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_orderlist.R;

/**
 * Holds final references only, so one instance stays tied to the single view tree it was bound to;
 * a freshly inflated tree needs a new bind call.
 */
public final class ActivityRegisterMonitorBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCardPicOne;

  @NonNull
  public final ImageView ivCardPicTwo;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvNextOne;

  @NonNull
  public final TextView tvType;

  private ActivityRegisterMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCardNum, @NonNull EditText etName, @NonNull ImageView ivCardPicOne,
      @NonNull ImageView ivCardPicTwo, @NonNull RadioButton rbMan, @NonNull RadioButton rbWoman,
      @NonNull RadioGroup rgSex, @NonNull TextView tvBirthday, @NonNull TextView tvNextOne,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etCardNum = etCardNum;
    this.etName = etName;
    this.ivCardPicOne = ivCardPicOne;
    this.ivCardPicTwo = ivCardPicTwo;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgSex = rgSex;
    this.tvBirthday = tvBirthday;
    this.tvNextOne = tvNextOne;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent's type. Attaching afterwards with addView keeps the layout's own root as the value
    // given to bind, because inflating with attach set to true would return parent instead.
    View root = inflater.inflate(R.layout.activity_register_monitor, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the one-argument inflate
      // only pairs its null parent with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The IDs are checked in field order, and that order decides the error: if both et_name and
      // tv_type are absent, the lookup stops at et_name and tv_type is never examined.
      id = R.id.et_cardNum;
      // findChildViewById searches below the root, not the root itself. Assigning the result to
      // EditText relies on the view under this ID having that class; a view of another class fails
      // with a ClassCastException, not with the missing-ID error.
      EditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_nextOne;
      TextView tvNextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNextOne == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast makes the root's class part of the
      // contract: a top element that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new ActivityRegisterMonitorBinding((ConstraintLayout) rootView, etCardNum, etName,
          ivCardPicOne, ivCardPicTwo, rbMan, rbWoman, rgSex, tvBirthday, tvNextOne, tvType);
    }
    // Reached only through a break, so id still holds the first missing ID. getResourceName turns
    // it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
