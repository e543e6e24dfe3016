// Stands in for the address picker module's dialog (com.gallevan.lib_address): one list a level, a tap goes down a level or ends.
package com.gallevan.lib_address.addresspickerdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallevan.lib_address.addresspickerdialog.base.BaseAddressDialogFragment;
import com.gallevan.lib_address.addresspickerdialog.bean.AddressItem;

import java.util.ArrayList;
import java.util.List;

public class SimpleAddressDialogFragment extends BaseAddressDialogFragment<AddressItem> {

    /** The current level's items; setData (also later, from a request's answer) redraws the rows. */
    public static class AddressAdapter {
        /**
         * Never null: setData swaps a null list for an empty one, so the redraw loop can iterate
         * over it without a check.
         */
        private List<AddressItem> data = new ArrayList<>();
        /**
         * Set by onCreateView to rebuild the rows and cleared in onDestroyView; while it is null,
         * setData only stores the list.
         */
        private Runnable onChanged;

        public List<AddressItem> getData() { return data; }

        public void setData(List<AddressItem> data) {
            this.data = data == null ? new ArrayList<>() : data;
            if (onChanged != null) onChanged.run();
        }
    }

    private final AddressAdapter adapter = new AddressAdapter();
    /**
     * The items chosen so far, one per level. Its size is the level of the next list to load, so
     * level 0 is requested with an empty path and a null parent.
     */
    private final List<AddressItem> path = new ArrayList<>();

    public AddressAdapter getAdapter() { return adapter; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(getTitle());
        title.setTextSize(18);
        title.setPadding(40, 30, 40, 30);
        root.addView(title);
        LinearLayout rows = new LinearLayout(requireContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(rows);
        root.addView(scroll);
        // Each data change removes every row and builds one clickable TextView per item, so a
        // later level's list replaces the earlier one on screen.
        adapter.onChanged = () -> {
            rows.removeAllViews();
            for (AddressItem item : adapter.getData()) {
                TextView row = new TextView(requireContext());
                row.setText(item.address);
                row.setTextSize(16);
                row.setPadding(40, 24, 40, 24);
                row.setOnClickListener(v -> choose(item));
                rows.addView(row);
            }
        };
        // Clearing the path before the first load restarts at level 0 each time the view is
        // created, for example when the dialog is shown again.
        path.clear();
        load(null);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Dropping the hook keeps a late setData from redrawing the rows of a destroyed view; the
        // next onCreateView installs a fresh one.
        adapter.onChanged = null;
        super.onDestroyView();
    }

    private void load(Object parentId) {
        // With no listener nothing is requested, and the list keeps whatever it held.
        if (listener != null) adapter.setData(listener.onNeedAddressList(path.size(), parentId));
    }

    private void choose(AddressItem item) {
        // Only the tapped item in the current level's list ends up checked.
        for (AddressItem other : adapter.getData()) other.isChecked = other == item;
        path.add(item);
        // With maxLevel 3, taps at levels 0 and 1 load the next level with the tapped item's id as
        // its parent. The third tap makes the path size 3 and ends the choice. With the default
        // maxLevel of 1, the first tap ends it.
        if (path.size() < getMaxLevel()) {
            load(item.id);
            return;
        }
        StringBuilder all = new StringBuilder();
        // Joins the chosen names with "-", so three levels A, B and C give "A-B-C". No separator
        // goes before the first name.
        for (AddressItem step : path) all.append(all.length() == 0 ? "" : "-").append(step.address);
        if (listener != null) listener.onGotResult(item.address, all.toString(), item);
    }
}
