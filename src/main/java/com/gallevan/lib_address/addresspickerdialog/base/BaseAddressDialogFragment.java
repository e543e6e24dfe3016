// Stands in for the address picker module's base dialog (com.gallevan.lib_address): title, levels and the listener.
package com.gallevan.lib_address.addresspickerdialog.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public abstract class BaseAddressDialogFragment<T> extends DialogFragment {

    /** onNeedAddressList gives a level's list (parentId null at level 0); onGotResult the last item's name, the path and the item. */
    public interface OnEventListener<T> {
        List<T> onNeedAddressList(int level, Object parentId);

        void onGotResult(String name, String address, T theLastItem);
    }

    private String title = "";
    private int maxLevel = 1;
    protected OnEventListener<T> listener;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public int getMaxLevel() { return maxLevel; }

    public void setMaxLevel(int maxLevel) { this.maxLevel = maxLevel; }

    public void setOnEventListener(OnEventListener<T> listener) { this.listener = listener; }

    public void show(FragmentManager manager) {
        if (!isAdded()) show(manager, getClass().getSimpleName());
    }
}
