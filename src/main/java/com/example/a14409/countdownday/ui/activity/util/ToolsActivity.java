/*
 * Shows the tools screen by placing a UtilsFragment into the fl_tools container of activity_tools
 * and closing on a tap of iv_back; loadViewLayout and processLogic do nothing.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.app.Activity;
import android.os.Bundle;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.ui.fragment.UtilsFragment;

/**
 * The tools screen opened from the settings tab; it shows the tools tab's fragment.
 */
public class ToolsActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_tools;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void loadViewLayout() {
    }

    @Override
    protected void bindViews() {
        // replace swaps out whatever fragment fl_tools already holds, so a repeated bindViews
        // leaves one UtilsFragment rather than a stack of them.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_tools, new UtilsFragment()).commit();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
