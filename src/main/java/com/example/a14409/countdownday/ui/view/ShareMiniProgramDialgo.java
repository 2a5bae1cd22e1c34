package com.example.a14409.countdownday.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.a14409.countdownday.R;

/**
 * The share sheet at the bottom of the screen: WeChat friends, moments, QQ and the mini program.
 * A tap closes it and hands the tapped view (friends, qq, weixin or miniprogram) to OnClick.
 */
public class ShareMiniProgramDialgo extends Dialog implements View.OnClickListener {

    public interface OnClick {
        void onClick(View v);
    }

    private final OnClick onClick;

    public ShareMiniProgramDialgo(Context context, OnClick onClick) {
        super(context);
        this.onClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_mini_program);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.friends).setOnClickListener(this);
        findViewById(R.id.qq).setOnClickListener(this);
        findViewById(R.id.weixin).setOnClickListener(this);
        findViewById(R.id.miniprogram).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() != R.id.share_cancel) {
            onClick.onClick(v);
        }
    }
}
