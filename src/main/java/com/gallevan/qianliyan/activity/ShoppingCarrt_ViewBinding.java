/*
 * Binds and clears ShoppingCarrt's lv_shop_data ListView for ButterKnife. The one-argument
 * constructor searches from the window's decor view. unbind nulls both the field and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.gallevan.qianliyan.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallevan.qianliyan.R;

public class ShoppingCarrt_ViewBinding implements Unbinder {
  private ShoppingCarrt target;

  @UiThread
  public ShoppingCarrt_ViewBinding(ShoppingCarrt target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarrt_ViewBinding(ShoppingCarrt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or if it is not a ListView.
    target.lv_shop_data = Utils.findRequiredViewAsType(source, R.id.lv_shop_data, "field 'lv_shop_data'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarrt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_shop_data = null;
  }
}
