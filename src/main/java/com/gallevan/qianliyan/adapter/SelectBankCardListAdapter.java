/*
 * Lists the user's bank cards, one row per BankCard, each showing the bank name, the card number
 * and an icon chosen by matching the name exactly. Rows reuse convertView, and the constructor
 * keeps the caller's list by reference, so the count and rows follow that list.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.BankCard;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/**
 * 选择银行卡的adapter
**/
public class SelectBankCardListAdapter extends BaseAdapter {

    private Context context;

    private List<BankCard> bankCardList;
    private LayoutInflater inflater;

    public SelectBankCardListAdapter(Context context, List<BankCard> bankCardList){
        this.context = context;
        this.bankCardList=bankCardList;
        inflater = LayoutInflater.from(context);

    }
    @Override
    public int getCount() {
        // The count is the list size, so the list must be non-null before the view first lays out.
        return bankCardList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_lv_select_bank_card,parent,false);
        }
        ImageView iv_icon = ViewHolder.get(convertView, R.id.iv_icon);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_content = ViewHolder.get(convertView, R.id.tv_content);
        BankCard bankCard = bankCardList.get(position);
        String bankString = bankCard.getBank_name();
        // The icon is chosen by exact string comparison against four fixed bank names. Calling
        // equals on the literal means a null name simply falls through to the else branch.
        if ("中国银行".equals(bankString)) {
            iv_icon.setImageResource(R.drawable.ic_bank_china);
        } else if ("中国建设银行".equals(bankString)) {
            iv_icon.setImageResource(R.drawable.ic_bank_jianshe);
        } else if ("中国工商银行".equals(bankString)) {
            iv_icon.setImageResource(R.drawable.ic_bank_gongshang);
        } else if ("中国农业银行".equals(bankString)) {
            iv_icon.setImageResource(R.drawable.ic_bank_nongye);
        } else {
            // Clearing the drawable keeps a recycled row from still showing the previous card's
            // icon for a bank that has no icon of its own.
            iv_icon.setImageDrawable(null);
        }
        tv_name.setText(bankString);
        tv_content.setText(bankCard.getCard_num());

        return convertView;

    }

}
