// Stand-in for the maker's profile editor (com.snmi.login.ui.activity.EditeUserActivity), not
// served by any registry: shows the local account and changes its nickname.
package com.snmi.login.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.snmi.login.ui.bean.UserBean;
import com.snmi.login.ui.utils.LocalAccount;
import com.snmi.login.ui.utils.SharedPUtils;

public class EditeUserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserBean.User user = SharedPUtils.getUserLogin(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView mobile = new TextView(this);
        mobile.setText("手机号：" + (user == null ? "" : user.getMobile()));
        EditText nickname = new EditText(this);
        nickname.setHint("昵称");
        nickname.setText(user == null ? "" : user.getNickname());
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> {
            LocalAccount.setNickname(this, nickname.getText().toString().trim());
            finish();
        });
        layout.addView(mobile);
        layout.addView(nickname);
        layout.addView(save);
        setContentView(layout);
        setTitle("编辑资料");
    }
}
