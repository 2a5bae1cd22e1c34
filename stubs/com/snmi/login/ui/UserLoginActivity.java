// Stand-in for the maker's sign-in screen (com.snmi.login.ui.UserLoginActivity), not served by any
// registry: a local account. The phone number names the account; logging in stores it with a fresh
// session token on this device. It never makes anyone VIP.
package com.snmi.login.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.snmi.login.ui.utils.LocalAccount;

public class UserLoginActivity extends Activity {
    protected EditText phone;
    protected EditText nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("登录");
        title.setTextSize(20);
        phone = new EditText(this);
        phone.setHint("手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        nickname = new EditText(this);
        nickname.setHint("昵称（可不填）");
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> login());
        layout.addView(title);
        layout.addView(phone);
        layout.addView(nickname);
        layout.addView(login);
        setContentView(layout);
    }

    protected void login() {
        String mobile = phone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || !TextUtils.isDigitsOnly(mobile)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        LocalAccount.login(this, mobile, nickname.getText().toString().trim());
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
