// Stand-in for KingKeyboard (com.king.keyboard): the registered EditText types with the system keyboard; sendKey types into it.
package com.king.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KingKeyboard {
    private static final int KEYCODE_DELETE = -5;

    private final Activity activity;
    private EditText editText;
    private boolean show;

    /**
     * keyboardParentView is ignored here: no keyboard view is added to it, and the focused
     * EditText gets the system soft keyboard instead.
     */
    public KingKeyboard(Activity activity, ViewGroup keyboardParentView) {
        this.activity = activity;
    }

    /** The system keyboard stands in for the key files, so the mode keys (-2, -102) change nothing. */
    public void setKeyboardCustom(int xmlLayoutResId) {
    }

    public void setKeyboardCustomModeChange(int xmlLayoutResId) {
    }

    /**
     * Only the last registered EditText is kept, so a second register call replaces the first,
     * where the library keeps each registered EditText.
     */
    public void register(EditText editText, int keyboardType) {
        this.editText = editText;
        editText.setInputType(keyboardType);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show = true;
                imm().showSoftInput(v, 0);
            } else {
                hide();
            }
        });
    }

    public void sendKey(int primaryCode) {
        if (editText == null) return;
        int start = Math.max(0, editText.getSelectionStart());
        if (primaryCode == KEYCODE_DELETE && start > 0) {
            editText.getText().delete(start - 1, start);
        } else if (primaryCode > 0) {
            editText.getText().insert(start, String.valueOf((char) primaryCode));
        }
    }

    public boolean isShow() {
        return show;
    }

    public void hide() {
        show = false;
        if (editText != null) imm().hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void onResume() {
    }

    public void onDestroy() {
        hide();
        editText = null;
    }

    private InputMethodManager imm() {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
