// Stand-in for the maker's invite-reward dialog (com.snmi.login.ui.view.GetShareVipDialog), not
// served by any registry: explains the invite rule; it grants nothing.
package com.snmi.login.ui.view;

import android.app.Activity;
import android.app.AlertDialog;

public class GetShareVipDialog {
    public GetShareVipDialog(Activity activity) {
    }

    public void showDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("邀请好友")
                .setMessage("把邀请码分享给好友，好友填写邀请码后计入邀请人数。")
                .setPositiveButton("知道了", null)
                .show();
    }
}
