// Stand-in for the maker's base library activity (com.snmi.baselibrary), not served by any registry.
// A subclass names its layout in getLayout(); a layout of 0 means the subclass sets its own content
// and calls initView/initData itself, so nothing is called before its setContentView.
package com.snmi.baselibrary.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    protected abstract void initListener();

    public abstract String getName();

    /** Whether this screen may show ads; the ad stand-ins show nothing either way. */
    public boolean isOpenAd() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayout() != 0) {
            setContentView(getLayout());
            initView();
            initData();
            initListener();
        }
    }
}
