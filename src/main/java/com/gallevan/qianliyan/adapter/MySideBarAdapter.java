/*
 * Lists cities for a letter-indexed picker and shows a letter header above the first city of each
 * letter group. A section is the char code of a city's upper-cased first letter.
 * getSectionForPosition maps a row to its code, getPositionForSection scans for the first row with
 * that code, and getView shows the header when the two agree. The list must be grouped by letter
 * for each header to sit at the top of its group, and every city_letter must be non-empty.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.City_list;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

public class MySideBarAdapter extends BaseAdapter implements SectionIndexer {

    private LayoutInflater inflater;
    private List<City_list> list = null;
    private Context context;
    private SectionIndexer mIndexer;

    public MySideBarAdapter(List<City_list> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.meituan_item_select_city, parent, false);

        }

        TextView tvCity = ViewHolder.get(convertView, R.id.tvCity);
        TextView tv_letter = ViewHolder.get(convertView, R.id.tv_letter);
        TextView tv_city_id = ViewHolder.get(convertView, R.id.tv_city_id);

        tvCity.setText(list.get(position).getCity_name());
        // The city id is kept as text on a view inside the row.
        tv_city_id.setText(list.get(position).getCity_id());

        // show the letter header only on the first city of each letter group
        int section = getSectionForPosition(position);
        // Example: for letters "a", "A", "b", position 1 gives section 65 and the scan returns 0,
        // so the header is hidden. Position 2 gives 66 and the scan returns 2, so "b" is shown.
        if (position == getPositionForSection(section)) {
            tv_letter.setVisibility(View.VISIBLE);
            tv_letter.setText(list.get(position).getCity_letter());
        } else {
            tv_letter.setVisibility(View.GONE);
        }


        return convertView;
    }

    @Override
    public Object[] getSections() {
        // Returns null, so no list of section labels is supplied.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top, so each lookup can take up to getCount steps. A result of -1
        // means no city starts with that letter.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = list.get(i).getCity_letter().toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The char widens to its code, so "b" becomes 'B', which is 66.
        return list.get(position).getCity_letter().toUpperCase().charAt(0);
    }


}
