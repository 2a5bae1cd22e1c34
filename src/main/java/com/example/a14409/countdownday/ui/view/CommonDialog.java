/*
 * Fills its views in onCreate from the four strings given to the constructor, so the texts cannot
 * change afterwards. The listener is read only when confirm is tapped, so it can be set before or
 * after show(); without one, confirm just dismisses. The window is stretched over the whole
 * screen, and the look comes from the custom_dialog_sdk style.
 */
package com.example.a14409.countdownday.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.a14409.countdownday.R;

/**
 * A full-screen dialog with a title, a text and two buttons: confirm dismisses it and calls the
 * onClickListener, cancel only dismisses it.
 */
public class CommonDialog extends Dialog {

    /**
     * A single callback, run only for the confirm button.
     */
    public interface onClickListener {
        void onClick();
    }

    private final String title;
    private final String content;
    private final String confirmText;
    private final String cancelText;
    private onClickListener listener;

    public CommonDialog(Context context, String title, String content, String confirmText, String cancelText) {
        super(context, R.style.custom_dialog_sdk);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tv_common_title)).setText(title);
        ((TextView) findViewById(R.id.tv_common_content)).setText(content);
        TextView confirm = findViewById(R.id.tv_common_confirm);
        TextView cancel = findViewById(R.id.tv_common_cancel);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        // dismiss runs before the callback, so a callback that opens another dialog or leaves the
        // screen does so with this dialog already closing.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
        cancel.setOnClickListener(v -> dismiss());
        Window window = getWindow();
        // getWindow can return null; in that case the window keeps its default size and gravity.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }
    }
}
