// Stand-in for the maker's ad settings page (com.snmi.lib), not served by any registry: one switch
// for personalised ads, kept in SharedPreferences (the ad stand-ins show nothing either way).
package com.snmi.lib.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;

public class AdSetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("snmi_ad", MODE_PRIVATE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        Switch personal = new Switch(this);
        personal.setText("个性化广告推荐");
        personal.setChecked(sp.getBoolean("personal_ad", true));
        personal.setOnCheckedChangeListener((b, checked) -> sp.edit().putBoolean("personal_ad", checked).apply());
        layout.addView(personal);
        setContentView(layout);
        setTitle("广告设置");
    }
}
