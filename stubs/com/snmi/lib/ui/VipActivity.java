// Stand-in for the maker's VIP purchase page (com.snmi.lib), not served by any registry: there is
// no billing here, so buying always answers unpaid and nothing becomes VIP.
package com.snmi.lib.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VipActivity extends Activity {
    TextView state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("会员中心");
        title.setTextSize(20);
        state = new TextView(this);
        state.setText("当前未开通会员");
        Button buy = new Button(this);
        buy.setText("开通会员");
        buy.setOnClickListener(v -> state.setText("支付不可用，未开通会员"));
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        layout.addView(title);
        layout.addView(state);
        layout.addView(buy);
        layout.addView(back);
        setContentView(layout);
    }
}
