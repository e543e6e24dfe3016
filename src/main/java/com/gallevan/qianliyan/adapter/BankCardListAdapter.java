/*
 * Lists the user's bank cards with a bank icon, the bank name, a masked card number and an unbind
 * button. A click on unbind is not handled here. It goes to the OnTextClickListener given in the
 * constructor, together with the row position, so the host carries out the unbinding.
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

public class BankCardListAdapter extends BaseAdapter {

    private Context context;
    private List<BankCard> bankCardList;
    private BankCardListAdapter.OnTextClickListener onTextClickListener;
    private LayoutInflater inflater;

    /**
     * Callback for the unbind button; pos is the row's index in the card list.
     */
    public interface OnTextClickListener {
        void onUnBind(int pos);
    }

    /**
     * The listener must not be null, since the click handler calls it without a check.
     */
    public BankCardListAdapter(Context context, List<BankCard> bankCardList, BankCardListAdapter.OnTextClickListener onTextClickListener) {
        this.context = context;
        this.bankCardList = bankCardList;
        inflater = LayoutInflater.from(context);
        this.onTextClickListener = onTextClickListener;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bank_card_new, parent, false);
        }

        ImageView ivIcon = ViewHolder.get(convertView, R.id.iv_icon);
        TextView tvName = ViewHolder.get(convertView, R.id.tv_name);
        TextView tvContent = ViewHolder.get(convertView, R.id.tv_content);
        TextView tvUnbind = ViewHolder.get(convertView, R.id.tv_unbind);

        BankCard card = bankCardList.get(position);
        String bank_name = card.getBank_name();
        // Only these four bank names set an icon. For any other name the icon is cleared, so a
        // recycled row does not keep the icon it showed before.
        if ("中国银行".equals(bank_name)) {
            ivIcon.setImageResource(R.drawable.ic_bank_china);
        } else if ("中国建设银行".equals(bank_name)) {
            ivIcon.setImageResource(R.drawable.ic_bank_jianshe);
        } else if ("中国工商银行".equals(bank_name)) {
            ivIcon.setImageResource(R.drawable.ic_bank_gongshang);
        } else if ("中国农业银行".equals(bank_name)) {
            ivIcon.setImageResource(R.drawable.ic_bank_nongye);
        } else {
            ivIcon.setImageDrawable(null);
        }
        tvName.setText(bank_name);
        String card_num = card.getCard_num();
        // Keeps the first and last four characters with **** between them, so "6222021234567890"
        // becomes 6222****7890. The number needs at least four characters or substring throws;
        // with 4 to 7 characters the two ends overlap, so "12345" becomes 1234****2345.
        tvContent.setText(card_num.substring(0, 4) + "****" + card_num.substring(card_num.length() - 4, card_num.length()));


        // Set again on every bind so a recycled row reports its current position; position is
        // final so the listener can capture it.
        tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTextClickListener.onUnBind(position);
            }
        });
        return convertView;
    }
}
