package com.example.a14409.countdownday.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.example.a14409.countdownday.R;

/**
 * A yes/no question: 是 calls OnClick.onY, 否 calls onN; either closes the dialog first.
 */
public class YNDialog extends Dialog {

    public interface OnClick {
        void onY();

        void onN();
    }

    private final String message;
    private final OnClick onClick;
    private String title = "";

    public YNDialog(Context context, String message, OnClick onClick) {
        super(context);
        this.message = message;
        this.onClick = onClick;
    }

    public YNDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_yn);
        ((TextView) findViewById(R.id.yn_title)).setText(title);
        ((TextView) findViewById(R.id.yn_message)).setText(message);
        findViewById(R.id.yn_yes).setOnClickListener(v -> {
            dismiss();
            onClick.onY();
        });
        findViewById(R.id.yn_no).setOnClickListener(v -> {
            dismiss();
            onClick.onN();
        });
    }
}
