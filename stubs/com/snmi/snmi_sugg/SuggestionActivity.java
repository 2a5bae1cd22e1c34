// Stand-in for the maker's feedback SDK screen (com.snmi.snmi_sugg.SuggestionActivity), not served
// by any registry: a feedback form. A sent feedback is kept on this device (SharedPreferences
// "snmi_sugg"), then the class named by the "clzName" extra, a SuggestionInterface, is told.
package com.snmi.snmi_sugg;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.snmi.snmi_sugg.Interface.SuggestionInterface;

public class SuggestionActivity extends Activity {
    EditText content;
    EditText contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("意见反馈");
        title.setTextSize(20);
        content = new EditText(this);
        content.setHint("请输入您的意见或建议");
        content.setMinLines(4);
        contact = new EditText(this);
        contact.setHint("联系方式（选填）");
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(v -> send());
        layout.addView(title);
        layout.addView(content);
        layout.addView(contact);
        layout.addView(send);
        String kf = getIntent().getStringExtra("kfNumber");
        if (!TextUtils.isEmpty(kf)) {
            TextView kfText = new TextView(this);
            kfText.setText("客服QQ：" + kf);
            layout.addView(kfText);
        }
        setContentView(layout);
    }

    void send() {
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences sp = getSharedPreferences("snmi_sugg", MODE_PRIVATE);
        int count = sp.getInt("count", 0);
        sp.edit().putString("content" + count, text)
                .putString("contact" + count, contact.getText().toString().trim())
                .putLong("time" + count, System.currentTimeMillis())
                .putInt("count", count + 1).apply();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        SuggestionInterface callback = null;
        try {
            callback = (SuggestionInterface) Class.forName(getIntent().getStringExtra("clzName"))
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // no callback class given
        }
        if (callback != null) {
            callback.doReqSuccessed(this);
        } else {
            finish();
        }
    }
}
