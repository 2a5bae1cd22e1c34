/*
 * Base for screens built with ButterKnife. Subclasses give the layout id and fill in the setup
 * hooks. In return they get a toast helper and one reusable progress dialog that blocks the
 * screen. Views are bound before any hook runs, so every hook can use the bound fields.
 */
package com.example.a14409.countdownday.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Template of the app's screens: onCreate sets the layout, binds the views, then runs getContext,
 * loadViewLayout, bindViews, processLogic and setListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set from getContext() only after binding. It is still null while getContentId runs.
     */
    protected Activity mContext;
    /**
     * Created on the first showLoadingDialog call and reused after that; later calls only change
     * its message.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen has to be requested before setContentView. A screen hides the status bar by
        // overriding isShowBar to return false.
        if (!isShowBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getContentId());
        // Binding needs the content view to be set already, and it runs before the hooks so they
        // see the bound fields.
        ButterKnife.bind(this);
        mContext = getContext();
        loadViewLayout();
        bindViews();
        processLogic(savedInstanceState);
        setListener();
    }

    protected abstract int getContentId();

    protected abstract Activity getContext();

    protected abstract void loadViewLayout();

    protected abstract void bindViews();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();

    /** Whether the status bar stays shown over this screen. */
    protected boolean isShowBar() {
        return true;
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // The dialog can't be cancelled, so back and outside taps don't close it; each show
            // needs a matching dismissLoadingDialog.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
