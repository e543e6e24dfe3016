/*
 * Binds RecommendList entries into recommend_list_item rows showing a round avatar image, the
 * account and the time added. It extends BaseMyAdapter and is built with the context. Entries are
 * read only by getCount and getView.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.RecommendList;
import com.gallevan.qianliyan.utils.ViewHolder;
import com.gallevan.qianliyan.view.CircleImageNullView;

import java.util.List;

import org.xutils.x;

public class RecommenListAdapter extends BaseMyAdapter{

    private Context context;
    private List<RecommendList> recommendLists;
    private LayoutInflater inflater;
    public RecommenListAdapter(Context context, List<RecommendList> recommendLists){
        super(context);
        this.context = context;
        this.recommendLists = recommendLists;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return recommendLists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for any position, so callers cannot get an entry back through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // A new row is inflated only when no recycled view is offered. Otherwise the offered
            // view is rebound in place.
            convertView = inflater.inflate(R.layout.recommend_list_item,parent,false);
        }

        CircleImageNullView iv_recommend_img = (CircleImageNullView)ViewHolder.get(convertView,R.id.iv_recommend_img);
        TextView tv_recommend_id = (TextView)ViewHolder.get(convertView,R.id.tv_recommend_id);
        TextView tv_recommend_time = (TextView)ViewHolder.get(convertView,R.id.tv_recommend_time);

        // The logo name is appended to the upload path on the backend host, and xUtils loads the
        // image into the circular view.
        x.image().bind(iv_recommend_img, "http://app-backend.example/Public/Uploads/"+recommendLists.get(position).getLogo());
        tv_recommend_id.setText(recommendLists.get(position).getAccount());
        tv_recommend_time.setText(recommendLists.get(position).getAdd_time());

        return convertView;
    }
}
