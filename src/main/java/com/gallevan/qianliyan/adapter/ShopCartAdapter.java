/*
 * Drives the shopping-cart screen as an expandable list in which each group is a shop and each
 * child is a cart line, with selection kept as "1"/"0" strings on the models themselves. Clicks on
 * a line, a shop or select-all flip those flags, redraw so getGroupView re-derives shop and
 * select-all state, and call priceAll, which totals the selected lines and rebuilds checked_data.
 * updateOrderButton enables ordering only while the total label differs from "0.0". Quantity
 * changes go to the server through changeNum and reach the model only on a success reply.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.ConfirmOrderActivityNew;
import com.gallevan.qianliyan.modle.ShopCartItemModel;
import com.gallevan.qianliyan.modle.ShoppingCartModel;
import com.gallevan.qianliyan.modle.UserNew;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.ViewHolder;
import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 购物车适配器
 */
public class ShopCartAdapter extends BaseExpandableListAdapter implements OnClickListener, Serializable {
    private Context context;
    private List<ShoppingCartModel> data;
    /**
     * Holds the shops that have at least one selected line, each carrying only its selected lines;
     * priceAll rebuilds it and the order button reads it at click time.
     */
    private List<ShoppingCartModel> checked_data = new ArrayList<ShoppingCartModel>();
    private String shop_id;
    private String goods_id;
    private UserNew userNew;
    /**
     * Select-all state as "1" or "0". getGroupView recomputes it, and the select-all click handler
     * reads it to decide which way to flip every line.
     */
    private String isSelectAll = "0";
    private String isSelect_child = "0";
    private String isSelect_grrop = "0";
    private Button btnOrder;
    private Button btnDelete;
    /**
     * price_all is the total of the selected lines; price_single is scratch space for one line's
     * price times quantity.
     */
    private Double price_single = 0.0, price_all = 0.0;
    private ShopCartItemModel shopCartItemModel;
    /**
     * Per-line totals from the last priceAll run, left with one entry per distinct goods_id after
     * de-duplication.
     */
    private List<ShopCartItemModel> price = new ArrayList<ShopCartItemModel>();
    /**
     * Scratch quantity shared by the add and subtract handlers, set just before each changeNum
     * call.
     */
    private int goods_num;
    private TextView tv_totalPrice;
    private LayoutInflater inflater;
    private LinearLayout ll_selectAll;
    private ImageView iv_selectAll;
    private RelativeLayout rl_totalPrice;
    private String[][] prive_l = new String[][]{};
    OnChangeLinsenter onChangeLinsenter;
    private double total_price;
    ShoppingCartModel model;

    /**
     * Keeps the caller's list by reference, so selection and quantity edits write straight into
     * the caller's models.
     */
    public ShopCartAdapter(Context context, List<ShoppingCartModel> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the backing list and redraws; the flags already stored in the new models decide
     * what starts selected.
     */
    public void setData(List<ShoppingCartModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * Wires the select-all control, the order button and the total label that getGroupView,
     * getChildView and priceAll update. The label starts at "0.0", which updateOrderButton reads
     * as nothing selected.
     */
    public ShopCartAdapter(Context context, LinearLayout llSelectAll, ImageView ivSelectAll,
                           Button btnOrder, Button btnDelete, RelativeLayout rlTotalPrice, TextView tvTotalPrice,
                           UserNew userNew) {
        this.context = context;
        this.ll_selectAll = llSelectAll;
        this.iv_selectAll = ivSelectAll;
        this.btnOrder = btnOrder;
        this.btnDelete = btnDelete;
        this.rl_totalPrice = rlTotalPrice;
        this.tv_totalPrice = tvTotalPrice;
        this.userNew = userNew;
        tv_totalPrice.setText("0.0");
    }

    @Override
    public int getGroupCount() {
        // Returns 0 while data is null or empty, so a list built with the view-wiring constructor
        // shows no rows until setData supplies them.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A shop whose goods list is null or empty shows no children.
        if (data.get(groupPosition).getGoods_list() != null && data.get(groupPosition).getGoods_list().size() > 0) {
            return data.get(groupPosition).getGoods_list().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoods_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_group, null);
        }
        final ImageView iv_select = ViewHolder.get(convertView, R.id.iv_select);
        TextView tv_storeName = ViewHolder.get(convertView, R.id.tv_store_name);
        tv_storeName.setText(data.get(groupPosition).getShopname());

        // The shop flag is derived from its lines on every draw: each selected line sets it to
        // "1", and the first unselected line sets "0" and stops. Lines [1,1,0] give "0" and [1,1]
        // give "1"; an empty list leaves the stored flag unchanged.
        for (int i = 0; i < data.get(groupPosition).getGoods_list().size(); i++) {
            if (!data.get(groupPosition).getGoods_list().get(i).getIsSelect().equals("1")) {
                data.get(groupPosition).setIsSelect("0");
                break;
            } else {
                data.get(groupPosition).setIsSelect("1");
            }
        }
        if (data.get(groupPosition).getIsSelect().equals("1")) {
            iv_select.setBackgroundResource(R.drawable.shop_select);
        } else {
            iv_select.setBackgroundResource(R.drawable.shop_no_select);
        }
        iv_select.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Every line is flipped to the opposite of the shop's current flag; the shop flag
                // itself is rewritten on the redraw that notifyDataSetChanged triggers.
                if (data.get(groupPosition).getIsSelect().equals("0")) {//点击变1
                    for (int i = 0; i < data.get(groupPosition).getGoods_list().size(); i++) {
                        data.get(groupPosition).getGoods_list().get(i).setIsSelect("1");
                    }
                } else {//点击变0
                    for (int i = 0; i < data.get(groupPosition).getGoods_list().size(); i++) {
                        data.get(groupPosition).getGoods_list().get(i).setIsSelect("0");
                    }
                }
                notifyDataSetChanged();
                priceAll();
            }
        });

        // The same derivation runs across all shops; the labelled break exits at the first
        // unselected line anywhere, so a single unselected line in any shop makes select-all "0".
        outer:
        for (int g = 0; g < data.size(); g++) {
            for (int i = 0; i < data.get(g).getGoods_list().size(); i++) {
                if (!data.get(g).getGoods_list().get(i).getIsSelect().equals("1")) {
                    isSelectAll = "0";
                    break outer;
                } else {
                    isSelectAll = "1";
                }
            }

        }
        if (isSelectAll.equals("1")) {
            iv_selectAll.setBackgroundResource(R.drawable.shop_select);
        } else {
            iv_selectAll.setBackgroundResource(R.drawable.shop_no_select);
        }
        // Each group draw installs an equivalent listener on the one shared select-all view; every
        // copy reads the field isSelectAll at click time.
        iv_selectAll.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (isSelectAll.equals("0")) {
                    for (int g = 0; g < data.size(); g++) {//0变1
                        for (int i = 0; i < data.get(g).getGoods_list().size(); i++) {
                            data.get(g).getGoods_list().get(i).setIsSelect("1");
                        }
                    }
                } else {//1变成0
                    for (int g = 0; g < data.size(); g++) {
                        for (int i = 0; i < data.get(g).getGoods_list().size(); i++) {
                            data.get(g).getGoods_list().get(i).setIsSelect("0");
                        }
                    }
                }
                notifyDataSetChanged();
                priceAll();
            }
        });


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_child, null);
        }
        // This local model shadows the field of the same name and supplies only the cover image
        // path.
        ShoppingCartModel model = data.get(groupPosition);
        ImageView iv_photo = ViewHolder.get(convertView, R.id.iv_photo);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_edit_buy_number = ViewHolder.get(convertView, R.id.tv_edit_buy_number);
        ImageView iv_edit_add = ViewHolder.get(convertView, R.id.iv_edit_add);
        ImageView iv_edit_subtract = ViewHolder.get(convertView, R.id.iv_edit_subtract);
        iv_edit_add.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The quantity is parsed from the model's string on each click, so "3" becomes 4
                // to send, while the model keeps showing 3 until changeNum gets a success reply.
                goods_num = Integer.parseInt(data.get(groupPosition).getGoods_list().get(childPosition).getGoodsnum()) + 1;
                changeNum(goods_num + "", data.get(groupPosition).getShop_id(), data.get(groupPosition).getGoods_list().get(childPosition).getGoods_id(), groupPosition, childPosition);
            }
        });

        iv_edit_subtract.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                goods_num = Integer.parseInt(data.get(groupPosition).getGoods_list().get(childPosition).getGoodsnum()) - 1;
                // Clamps at zero: "1" sends 0, and "0" would compute -1 but also sends 0.
                if (goods_num <= 0) {
                    goods_num = 0;
                }
                changeNum(goods_num + "", data.get(groupPosition).getShop_id(), data.get(groupPosition).getGoods_list().get(childPosition).getGoods_id(), groupPosition, childPosition);
            }
        });
        TextView tv_price_value = ViewHolder.get(convertView, R.id.tv_price_value);
        final ImageView iv_select = ViewHolder.get(convertView, R.id.iv_select);
        // The icon is set from the model on every bind because convertView may have shown a
        // different line before.
        if (data.get(groupPosition).getGoods_list().get(childPosition).getIsSelect().equals("1")) {
            iv_select.setBackgroundResource(R.drawable.shop_select);
        } else {
            iv_select.setBackgroundResource(R.drawable.shop_no_select);
        }
        iv_select.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Flips this line's flag and its icon at once; the redraw that follows refreshes
                // the shop and select-all icons.
                if (data.get(groupPosition).getGoods_list().get(childPosition).getIsSelect().equals("1")) {
                    iv_select.setBackgroundResource(R.drawable.shop_no_select);//变成0
                    data.get(groupPosition).getGoods_list().get(childPosition).setIsSelect("0");
                } else {
                    iv_select.setBackgroundResource(R.drawable.shop_select);//变成1
                    data.get(groupPosition).getGoods_list().get(childPosition).setIsSelect("1");
                }
                notifyDataSetChanged();
                priceAll();
            }
        });
        // The cover image URL is built by prefixing a fixed host to the line's cover_pic path.
        x.image().bind(iv_photo, "http://www.shop.example" + model.getGoods_list().get(childPosition).getCover_pic());
        tv_name.setText(data.get(groupPosition).getGoods_list().get(childPosition).getName());
        tv_price_value.setText(data.get(groupPosition).getGoods_list().get(childPosition).getPrice());
        tv_edit_buy_number.setText(data.get(groupPosition).getGoods_list().get(childPosition).getGoodsnum());

        // Runs on every child bind, so the order button tracks the current total label.
        updateOrderButton();
        return convertView;
    }

    private void updateOrderButton() {
        // "0.0" is what priceAll writes for an empty selection, because "" + 0.0 renders that way.
        // In that state clicks are removed and the greyed background is shown.
        if (tv_totalPrice.getText().equals("0.0")) {
            btnOrder.setOnClickListener(null);
            btnOrder.setBackgroundResource(R.drawable.shap_no_select);
        } else {
            btnOrder.setBackgroundResource(R.drawable.shape_login_login);
            // A fresh listener is set on each call; it reads checked_data and price_all at click
            // time, so it sends the selection from the latest priceAll run.
            btnOrder.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (checked_data != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shop_list", (Serializable) checked_data);
                        bundle.putString("index", "2");/** 表示是购物车购买 **/
                        // The total is passed as text rounded half-up to two places.
                        // BigDecimal.valueOf starts from the double's shortest decimal form, so
                        // 37.5 becomes "37.50" and 10.005 becomes "10.01".
                        bundle.putString("price", BigDecimal.valueOf(price_all).setScale(2, RoundingMode.HALF_UP).toPlainString());
                        Intent intent = new Intent(context, ConfirmOrderActivityNew.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    public void setOnChangeLinsenter(OnChangeLinsenter onChangeLinsenter) {
        this.onChangeLinsenter = onChangeLinsenter;
    }

    public interface OnChangeLinsenter {
        void shop(int groupPosition, int childPosition);
    }

    /**
     * Rebuilds everything from the flags in data, so it can follow any change: per-line totals,
     * the de-duplicated sum, the label, the order button and checked_data.
     */
    public void priceAll() {
        price_all = 0.0;
        price.clear();
        //获取选中的价格
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getGoods_list().size(); j++) {
                if (data.get(i).getGoods_list().get(j).getIsSelect().equals("1")) {
                    // A line total is unit price times quantity, both parsed from strings, so
                    // "12.50" and "3" give 37.5; a non-numeric price or quantity throws here.
                    price_single = Double.parseDouble(data.get(i).getGoods_list().get(j).getPrice()) * Integer.parseInt(data.get(i).getGoods_list().get(j).getGoodsnum());
                    shopCartItemModel = new ShopCartItemModel();
                    shopCartItemModel.setPrice(price_single);
                    shopCartItemModel.setGoods_id(data.get(i).getGoods_list().get(j).getGoods_id());
                    price.add(shopCartItemModel);
                }
            }
        }

        //price去重
        for (int i = 0; i < price.size(); i++) {
            // Scans from the end toward i so removals do not shift indices still to be checked.
            // Only the first entry for each goods_id stays, so a later line with the same
            // goods_id, even from another shop, is left out of the sum.
            for (int j = price.size() - 1; j > i; j--) {
                if (price.get(i).getGoods_id().equals(price.get(j).getGoods_id())) {
                    price.remove(j);
                }
            }

        }
        for (int i = 0; i < price.size(); i++) {
            Dlog.e("价格12356：" + price.get(i).getPrice());
            price_all += price.get(i).getPrice();
        }
        // The label shows the double's default text without rounding, e.g. 37.5 as "37.5";
        // updateOrderButton depends on the zero case reading "0.0".
        tv_totalPrice.setText("" + price_all);
        updateOrderButton();
        Dlog.e("价格：" + price_all);
        // checked_data is cleared and refilled in place, so the order button always sends the same
        // list object.
        checked_data.clear();
        //获取选中的商品
        for (int i = 0; i < data.size(); i++) {
            // For each shop, the first selected line triggers collecting all of that shop's
            // selected lines into a new model with shop_id and shopname. The break then ends that
            // shop's scan, so each shop is added at most once and shops with nothing selected are
            // skipped.
            model = new ShoppingCartModel();
            for (int j = 0; j < data.get(i).getGoods_list().size(); j++) {
                if (data.get(i).getGoods_list().get(j).getIsSelect().equals("1")) {
                    List<ShoppingCartModel.Goods_list> goods = new ArrayList<ShoppingCartModel.Goods_list>();
                    for (int z = 0; z < data.get(i).getGoods_list().size(); z++) {
                        if (data.get(i).getGoods_list().get(z).getIsSelect().equals("1")) {
                            ShoppingCartModel.Goods_list g = new ShoppingCartModel.Goods_list();
                            // The collected list holds the cart's own Goods_list objects, not
                            // copies.
                            g = data.get(i).getGoods_list().get(z);
                            goods.add(g);
                        }
                    }
                    model.setGoods_list(goods);
                    model.setShop_id(data.get(i).getShop_id());
                    model.setShopname(data.get(i).getShopname());
                    checked_data.add(model);
                    break;
                }

            }
        }
        for (int y = 0; y < checked_data.size(); y++) {
            List<ShoppingCartModel.Goods_list> list = checked_data.get(y).getGoods_list();
            for (int i = 0; i < list.size(); i++) {
                for (int j = list.size() - 1; j > i; j--) {
                    if (list.get(i).getShop_id() == list.get(j).getShop_id()) {
                        list.remove(j);
                    }
                }

            }
        }

        Dlog.e("这是商品Json:：" + new Gson().toJson(checked_data));
    }

    private void addList() {

    }

    /**
     * Posts the new quantity together with the user, shop and goods ids; userNew is assigned only
     * by the view-wiring constructor.
     */
    private void changeNum(final String goodsnum, String shop_id, String goods_id, final int groupPosition, final int childPosition) {
        RequestParams params = new RequestParams("http://shop.example/index.php/Api/Shopcart/Cartchange");
        params.addBodyParameter("user_id", userNew.getId());
        params.addBodyParameter("goodsnum", goodsnum);
        params.addBodyParameter("shop_id", shop_id);
        params.addBodyParameter("goods_id", goods_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                String msg = JsonUtils.getErrMsg(s);
                // Only an error code of 0 writes the new quantity into the model and re-totals;
                // otherwise the model keeps its old count, and the redraw below runs in either
                // case.
                if (JsonUtils.getErrCode(s) == 0) {
                    data.get(groupPosition).getGoods_list().get(childPosition).setGoodsnum(goodsnum);
                    priceAll();

                }
                notifyDataSetChanged();
                Dlog.e("修改购物车数量：" + s + "   " + msg);
            }

            // Network errors and cancellations do nothing, so the quantity stays as it was.
            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
