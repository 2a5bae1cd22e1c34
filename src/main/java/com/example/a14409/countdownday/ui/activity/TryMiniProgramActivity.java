/*
 * Shows a prompt whose one button launches the daily mini program through UtilHelper and closes
 * the prompt.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.utils.UtilHelper;

/**
 * A small window offering the daily mini program; its button opens it.
 */
public class TryMiniProgramActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_try_mini_program;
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
        // Finishes right after the launch call, so returning to the app lands on the screen below
        // this one, not on the prompt.
        findViewById(R.id.tv_try_open).setOnClickListener(v -> {
            UtilHelper.goToMiniApp(this, UtilHelper.ID_DAILY);
            finish();
        });
    }
}
