/*
 * Lists goods for sale, one row per AdsStockCaseModle, with name, price, original price, cover
 * image, a stock line and a purchase progress bar. Rows are recycled, and each bind rewrites every
 * text and both area visibilities, so a reused view takes on the new item's state. Status decides
 * which area shows: "1" shows the stock area and 审核中, and any other value shows the progress area
 * and 在售中.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.AdsStockCaseModle;
import com.gallevan.qianliyan.utils.ViewHolder;
import com.gallevan.qianliyan.view.SingleLineZoomTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 描述：
 * 广告数据列表的adapter
 */
public class AdsStockCaseAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * The constructor replaces this with the caller's list, so the empty default is never used; a
     * null list makes getCount throw.
     */
    private List<AdsStockCaseModle> adsCaseList = new ArrayList<>();

    private LayoutInflater inflater;


    public AdsStockCaseAdapter(Context context, List<AdsStockCaseModle> list_material) {
        mContext = context;
        adsCaseList = list_material;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return adsCaseList.size();
    }

    @Override
    public Object getItem(int position) {
        return adsCaseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null) {
            convertView = inflater.inflate(R.layout.ads_stock_case, parent, false);
        }
        //商品名称
        TextView tvShopListName = ViewHolder.get(convertView,R.id.tv_shop_list_name);
        //库存
        TextView tvKuCunNum = ViewHolder.get(convertView,R.id.tv_kuCun_num);
        //库存区域，审核中显示
        RelativeLayout llKuCun = ViewHolder.get(convertView,R.id.ll_kuCun);
        //抢购进度区域，在售中显示
        LinearLayout llJindu = ViewHolder.get(convertView,R.id.ll_jindu);
        //抢购进度条
        ProgressBar pbRushToBuy = ViewHolder.get(convertView,R.id.pb_rush_to_buy);
        //抢购百分比
        TextView tvShopListHbli = ViewHolder.get(convertView,R.id.tv_shop_list_hbli);
        //编辑
        TextView tvEdit = ViewHolder.get(convertView,R.id.tv_edit);
        //价格
        TextView tvCaseMoney = ViewHolder.get(convertView,R.id.tv_case_money);
        //状态
        TextView tvShopListState = ViewHolder.get(convertView,R.id.tv_shop_list_state);
        //原价
        SingleLineZoomTextView tvGoodDeteilOldMoney = ViewHolder.get(convertView,R.id.tv_old_money);
        tvGoodDeteilOldMoney.setText("￥"+adsCaseList.get(position).getOriginal_price());
        tvCaseMoney.setText("￥"+adsCaseList.get(position).getPrice());
        tvShopListName.setText(adsCaseList.get(position).getName());
        // hbli is shown as given, so "37.5" becomes 已抢购37.5%.
        tvShopListHbli.setText("已抢购"+adsCaseList.get(position).getHbli()+"%");
        // The same hbli string is parsed and truncated for the bar, so "37.5" sets progress 37; a
        // value that does not parse as a number throws NumberFormatException here.
        pbRushToBuy.setProgress((int) Double.parseDouble(adsCaseList.get(position).getHbli()));
        ImageView ivShopListCoverPic = ViewHolder.get(convertView,R.id.iv_shop_list_cover_pic);
        // cover_pic is appended to a fixed server prefix, and xUtils loads the image
        // asynchronously.
        x.image().bind(ivShopListCoverPic, "http://www.app-server.example"+adsCaseList.get(position).getCover_pic());
        // The stock line shows the item's sold_num value after the label.
        tvKuCunNum.setText("库存："+adsCaseList.get(position).getSold_num());
        // equals is called on status, so status must not be null. The two areas are always set to
        // opposite visibility, so exactly one of them shows.
        if (adsCaseList.get(position).getStatus().equals("1")){
            llKuCun.setVisibility(View.VISIBLE);
            llJindu.setVisibility(View.GONE);
            tvShopListState.setText("审核中");
        }else{
            llKuCun.setVisibility(View.GONE);
            llJindu.setVisibility(View.VISIBLE);
            tvShopListState.setText("在售中");
        }
        return convertView;
    }
}
