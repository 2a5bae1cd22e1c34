package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.ui.fragment.NewMyFragment;

/**
 * The "mine" page that MoreFragment opens: hosts the profile tab's fragment (NewMyFragment) on
 * its own screen.
 */
public class MyActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_my;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void loadViewLayout() {
        // After a recreation the fragment manager has restored the fragment already.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_my) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_my, new NewMyFragment()).commit();
        }
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }
}
