// Stand-in for the maker's customer-service dialog (com.snmi.login.ui.view.AdvisoryKfDialog), not
// served by any registry: shows the service number.
package com.snmi.login.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

public class AdvisoryKfDialog {
    private final String kfNumber;

    public AdvisoryKfDialog(Context context, String kfNumber) {
        this.kfNumber = kfNumber;
    }

    public void showDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("联系客服")
                .setMessage(TextUtils.isEmpty(kfNumber) ? "暂无客服号码" : "客服QQ：" + kfNumber)
                .setPositiveButton("知道了", null)
                .show();
    }
}
