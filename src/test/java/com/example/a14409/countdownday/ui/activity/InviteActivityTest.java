package com.example.a14409.countdownday.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.view.InviteBindDialog;
import com.snmi.login.ui.utils.LocalAccount;
import com.snmi.login.ui.utils.SharedPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @Test
    public void bindDialogRefusesAnEmptyCode() {
        Application app = RuntimeEnvironment.getApplication();
        LocalAccount.login(app, "13800000002", "");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InviteBindDialog dialog = new InviteBindDialog(activity, SharedPUtils.getUserLogin(app).getToken());
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_invite_code)).setText("  ");
        dialog.findViewById(R.id.tv_invite_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入邀请码", toast());
        assertTrue(dialog.isShowing());
        assertFalse(SPStaticUtils.contains("bindInvite"));
    }

    /** The text of the latest toast; blankj's ToastUtils shows it in its own view. */
    static String toast() {
        ShadowLooper.idleMainLooper();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
