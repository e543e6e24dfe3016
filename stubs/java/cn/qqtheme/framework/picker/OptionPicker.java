// Stand-in for AndroidPicker's OptionPicker (cn.qqtheme.framework.picker): a list dialog whose choice reaches the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

public class OptionPicker<T> {
    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final Activity activity;
    private final String[] items;
    private int selectedIndex = -1;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items.toArray(new String[0]);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** The list dialog keeps its own row spacing and text size. */
    public void setOffset(int offset) {
    }

    public void setTextSize(int size) {
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, selectedIndex, (d, which) -> {
                    d.dismiss();
                    if (listener != null) listener.onOptionPicked(which, items[which]);
                })
                .show();
    }
}
