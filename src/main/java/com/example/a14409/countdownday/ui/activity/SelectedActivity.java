/*
 * Lists the wallpapers read from SQLCreate and hands the chosen one back to the caller as a
 * result. A cancel result is set as soon as the views load, and a tap replaces it before
 * finishing, so whichever was set last is what the caller receives.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.entity.ui.WallPaper;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.adapter.DefaultSelectedImageAdapter;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.SQLCreate;

/**
 * The wallpaper picker: every wallpaper of the wallpaper table. A tap returns that wallpaper's
 * URL in IMAGE_RESULE_STRING under IMAGE_RESULE_CODE; leaving without one returns
 * RESULT_CANCELED. Either way the caller gets an Intent.
 */
public class SelectedActivity extends BaseActivity {
    RecyclerView selectList;
    DefaultSelectedImageAdapter mSelectAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_selected;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void loadViewLayout() {
        // Set before any tap, so leaving by the back key or the head button still answers with an
        // Intent rather than null.
        setResult(Activity.RESULT_CANCELED, new Intent());
    }

    @Override
    protected void bindViews() {
        selectList = findViewById(R.id.select_list);
        ((TextView) findViewById(R.id.head_title)).setText(getTitleText());
    }

    /**
     * Protected so a subclass can show another title over the same list.
     */
    protected String getTitleText() {
        return "精选壁纸";
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mSelectAdapter = new DefaultSelectedImageAdapter(new DefaultSelectedImageAdapter.OnClick() {
            @Override
            public void onClick(int pos, WallPaper wallPaper) {
                Intent data = new Intent();
                data.putExtra(ConstantCode.IMAGE_RESULE_STRING, wallPaper.getBgUrl());
                // Replaces the cancel result set in loadViewLayout.
                setResult(ConstantCode.IMAGE_RESULE_CODE, data);
                finish();
            }
        });
        selectList.setAdapter(mSelectAdapter);
        // Uses the application context; the list is filled once and is not reloaded while the
        // screen is open.
        mSelectAdapter.setNewData(new SQLCreate(MyApplication.getAppContext(), "Compile").queryAllWallPaper());
    }

    @Override
    protected void setListener() {
        findViewById(R.id.finish_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
