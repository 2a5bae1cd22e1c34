/*
 * A static help screen. BaseActivity's hooks are all left empty except setListener, which makes
 * the back arrow close the screen.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;

/**
 * How to put the countdown widget on the home screen: plain text steps.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_help;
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
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        // iv_back must exist in activity_help. If it doesn't, findViewById returns null and this
        // line throws.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
