/*
 * Hosts the date tools: one container view shows one of two fragments at a time, with a back icon
 * and two radio buttons that choose between them. loadViewLayout gets the fragment manager, shows
 * DateFrament first and checks its matching button. Each later radio click replaces the container
 * with a new fragment instance, so values typed in the other fragment are not kept.
 * fragmentManager must be set before any radio click, since both click cases use it.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.ui.fragment.DateFrament;
import com.example.a14409.countdownday.ui.fragment.DayFragment;

public class DateComputeActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.getDays)
    RadioButton getDays;
    @BindView(R.id.getDate)
    RadioButton getDate;
    /**
     * Set in loadViewLayout and read by both fragment-switch cases.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private DayFragment dayFragment;
    private DateFrament dateFrament;

    @Override
    protected void bindViews() {


    }

    @Override
    protected int getContentId() {
        return R.layout.activity_date_compute;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void loadViewLayout() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content,new DateFrament());
        fragmentTransaction.commit();
        // Checked so the radio group starts in step with the DateFrament just committed.
        getDate.setChecked(true);


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method of this activity to the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.getDate, R.id.getDays})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getDate:
                // Each switch builds a new fragment; replace removes the one in the container and
                // discards its state.
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content, new DateFrament());
                transaction.commit();

                break;
            case R.id.getDays:
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content, new DayFragment());
                transaction.commit();
                break;
        }
    }

    /**
     * Registered on back in setListener; any other view falls to the empty default branch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
