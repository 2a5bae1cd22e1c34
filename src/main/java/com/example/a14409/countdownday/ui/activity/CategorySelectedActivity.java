package com.example.a14409.countdownday.ui.activity;

/**
 * The skin screen's "more wallpapers": the same picker as SelectedActivity, under its own title.
 */
public class CategorySelectedActivity extends SelectedActivity {
    @Override
    protected String getTitleText() {
        return "更多壁纸";
    }
}
