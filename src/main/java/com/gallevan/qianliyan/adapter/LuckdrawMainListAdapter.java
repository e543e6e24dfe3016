/*
 * Binds each LuckDrawListMain entry to an item_luck_draw_main row: an image loaded by xUtils from
 * the host plus the entry's path, the title, two counts and a joined or not-joined label. Views
 * are recycled when given and their children are found through ViewHolder.get on each bind.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.LuckDrawListMain;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

public class LuckdrawMainListAdapter extends BaseMyAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<LuckDrawListMain> list;

    public LuckdrawMainListAdapter(Context context, List<LuckDrawListMain> list) {
        super(context);
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so entries cannot be fetched through the adapter and
        // must come from the caller's list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_luck_draw_main, parent, false);
        }

        ImageView iv_activity_img = ViewHolder.get(convertView, R.id.iv_activity_img);
        TextView tv_activity_title = ViewHolder.get(convertView, R.id.tv_activity_title);
        TextView tv_activity_person = ViewHolder.get(convertView, R.id.tv_activity_person);
        TextView tv_participateIn_state = ViewHolder.get(convertView, R.id.tv_participateIn_state);
        TextView tv_activity_personNum = ViewHolder.get(convertView, R.id.tv_activity_personNum);

        String img = list.get(position).getImg();
        // Strips every backslash from the path, so a JSON-escaped value such as \/upload\/a.png
        // becomes /upload/a.png before it is appended to the host.
        img = img.replace("\\" ,"");

        x.image().bind(iv_activity_img, "https://api-host.example" + img);
        tv_activity_title.setText(list.get(position).getName());
        String is_have = list.get(position).getIs_have();

        // Only the exact string "1" counts as joined; any other value shows the not-joined label.
        if (is_have.equals("1")) {
            tv_participateIn_state.setText("已参与");
        } else {
            tv_participateIn_state.setText("未参与");
        }

        // Both counts are wrapped in fixed text, so a number of 50 shows as 活动人数：50人.
        tv_activity_person.setText("活动人数：" + list.get(position).getNumber() + "人");
        tv_activity_personNum.setText("已有" + list.get(position).getMynum() + "人参与");

        return convertView;
    }
}
