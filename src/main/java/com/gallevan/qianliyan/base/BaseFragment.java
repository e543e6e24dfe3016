/*
 * Gives fragments the saved user in two forms in onCreate, toasts, one reused loading dialog, and
 * helpers that start screens. initData runs from setUserVisibleHint when the page becomes visible
 * and isPrepared is already true.
 */
package com.gallevan.qianliyan.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.modle.UserNew;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.utils.UserSaveUtilNew;

/** The older fragments' base: the signed-in user, and loading once both the view is ready and the page is shown. */
public abstract class BaseFragment extends Fragment {
    protected User user;
    protected UserNew userNew;
    /**
     * Starts false, and this class never sets it, so initData runs only after a subclass sets it
     * once its views exist.
     */
    protected boolean isPrepared;
    /**
     * Starts true, so a fragment whose hint is never set counts as visible.
     */
    protected boolean isVisiable = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext throws if the fragment is not attached; onCreate comes after attach, so
        // it has a context here.
        user = (User) UserSaveUtil.readUser(requireContext());
        userNew = (UserNew) UserSaveUtilNew.readUser(requireContext());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiable = isVisibleToUser;
        // A hidden page does not load, and a page shown before it is prepared does not load from
        // here either.
        if (isVisibleToUser && isPrepared) initData();
    }

    protected abstract void initData();

    private ProgressDialog loadBar;

    public void toast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showCustomLoadBar(String msg) {
        if (loadBar == null) loadBar = new ProgressDialog(requireContext());
        loadBar.setMessage(msg);
        loadBar.show();
    }

    public void hideCustomLoadBar() {
        if (loadBar != null && loadBar.isShowing()) loadBar.dismiss();
    }

    public void overlay(Class<?> cls) {
        overlay(cls, null);
    }

    public void overlay(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(requireContext(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    /** Starts the screen and closes the one holding this fragment. */
    public void forward(Class<?> cls) {
        forward(cls, null);
    }

    public void forward(Class<?> cls, Bundle bundle) {
        overlay(cls, bundle);
        requireActivity().finish();
    }
}
