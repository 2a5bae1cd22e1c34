package com.example.a14409.countdownday.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.countdownday.R;
import com.snmi.login.ui.utils.InviteUtils;

/**
 * Takes a friend's invite code and binds the signed-in account (token) to it. After a successful
 * bind "bindInvite" is false, so NewMyFragment does not offer the dialog again.
 */
public class InviteBindDialog extends AppCompatDialog {
    private final String token;
    private EditText et_invite_code;

    /** The token may be null when nobody is signed in; the bind then fails with a message. */
    public InviteBindDialog(Context context, String token) {
        super(context, R.style.SmDialog);
        this.token = token;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_bind);
        et_invite_code = findViewById(R.id.et_invite_code);
        findViewById(R.id.tv_invite_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_invite_ok).setOnClickListener(v -> bind());
    }

    private void bind() {
        String code = et_invite_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入邀请码");
            return;
        }
        InviteUtils.bindInviteCode(getContext(), token, code, new InviteUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object data) {
                SPStaticUtils.put("bindInvite", false);
                ToastUtils.showLong("激活成功");
                dismiss();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }
        });
    }
}
