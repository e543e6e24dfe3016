/*
 * Builds a dialog in code: a centered message above a row of two equal-width buttons, cancel on
 * the left and confirm on the right. Button presses go to the ButtonClickListener set after
 * construction. Without a listener, cancel just dismisses the dialog and confirm does nothing.
 */
package com.gallevan.qianliyan.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A message with a confirm and a cancel button. */
public class ConfirmDialog extends Dialog {
    private ButtonClickListener listener;

    public ConfirmDialog(Context context, String msg, String confirm, String cancel) {
        super(context);
        // 16 dp in pixels; at density 3 this is 48 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText(msg);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        Button cancelButton = new Button(context), confirmButton = new Button(context);
        cancelButton.setText(cancel);
        confirmButton.setText(confirm);
        cancelButton.setOnClickListener(v -> {
            // When a listener is set, closing the dialog is the listener's job.
            if (listener != null) listener.doCancel();
            else dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            if (listener != null) listener.doConfirm();
        });
        // Width 0 with weight 1 splits the row evenly between the buttons, and -2 is WRAP_CONTENT
        // for the height.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, -2, 1));
        setContentView(root);
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public interface ButtonClickListener {
        void doConfirm();

        void doCancel();
    }
}
