/*
 * Exercises InviteActivity and InviteBindDialog against login state kept by LocalAccount. The
 * activity shows the signed-in user's code, one cell per character, plus ten friend slots. The
 * dialog binds the current account to a code. After two binds, the inviter's next open shows
 * filled slots and one week-card dialog. LocalAccount.login switches the current user, and open()
 * passes that user's token as the "token" extra; without the extra the activity sends to login and
 * finishes.
 */
package com.example.a14409.countdownday.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.FreshState;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.view.InviteBindDialog;
import com.example.a14409.countdownday.ui.view.VipCardDialog;
import com.snmi.login.ui.UserLoginActivity;
import com.snmi.login.ui.utils.LocalAccount;
import com.snmi.login.ui.utils.SharedPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    /**
     * Shared application used for logins, the clipboard and preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() {
        FreshState.reset();
    }

    @Test
    public void codeCellsTenSlotsAndTheWeekCardOnceForTwoFriends() {
        LocalAccount.login(app, "13800000001", "");
        InviteActivity first = open();
        List<String> cells = texts(first.findViewById(R.id.rv_code));
        // Six cells; joined in order below, they give the code a friend types.
        assertEquals(6, cells.size());
        assertEquals(Arrays.asList("待邀请", "待邀请", "待邀请", "待邀请", "待邀请", "待邀请", "待邀请", "待邀请",
                "待邀请", "待邀请"), texts(first.findViewById(R.id.rv_list)));
        String code = String.join("", cells);

        // two friends enter the code on their own accounts
        for (String mobile : new String[]{"13800000002", "13800000003"}) {
            LocalAccount.login(app, mobile, "");
            // Each bind runs under the friend's own login, because bindDialog takes the token of
            // whoever is signed in.
            bindDialog(code).findViewById(R.id.tv_invite_ok).performClick();
            assertEquals("激活成功", toast());
        }
        // The default passed is true, so reading false proves the binds wrote the flag.
        assertFalse(SPStaticUtils.getBoolean("bindInvite", true));

        LocalAccount.login(app, "13800000001", "");
        InviteActivity second = open();
        // The two bound friends fill the first two slots as "1" and "2"; the other eight stay
        // empty.
        assertEquals(Arrays.asList("1", "2", "待邀请", "待邀请", "待邀请", "待邀请", "待邀请", "待邀请", "待邀请",
                "待邀请"), texts(second.findViewById(R.id.rv_list)));
        // Counts every VipCardDialog shown during the test. The further open() at the end must
        // leave it at 1, so the card is shown once.
        assertEquals(1, cardDialogs());
        TextView card = ShadowDialog.getLatestDialog().findViewById(R.id.tv_card_name);
        assertEquals("周卡", card.getText().toString());

        second.findViewById(R.id.tv_invite_copy).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        second.findViewById(R.id.tv_invite_share).performClick();
        ShadowLooper.idleMainLooper();
        // Share starts a chooser, and the send intent sits inside it as EXTRA_INTENT.
        Intent send = shadowOf(second).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));

        open();
        assertEquals(1, cardDialogs());
    }

    @Test
    public void withoutATokenSendsToLoginAndFinishes() {
        // No "token" extra and no login made in this test.
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // isAssignableFrom also accepts a subclass of the login activity.
        assertTrue(UserLoginActivity.class.isAssignableFrom(classOf(next)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bindDialogRefusesAnEmptyCode() {
        LocalAccount.login(app, "13800000002", "");
        // A code of only spaces counts as empty: a toast appears, the dialog stays open and
        // nothing is stored.
        InviteBindDialog dialog = bindDialog("  ");
        dialog.findViewById(R.id.tv_invite_ok).performClick();
        assertEquals("请输入邀请码", toast());
        assertTrue(dialog.isShowing());
        assertFalse(SPStaticUtils.contains("bindInvite"));
    }

    private InviteActivity open() {
        // Reads the token of the account signed in at call time, so call it after the intended
        // LocalAccount.login.
        Intent intent = new Intent(app, InviteActivity.class).putExtra("token", SharedPUtils.getUserLogin(app).getToken());
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private InviteBindDialog bindDialog(String code) {
        // A plain host activity, so the dialog can be tested without InviteActivity.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InviteBindDialog dialog = new InviteBindDialog(activity, SharedPUtils.getUserLogin(app).getToken());
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_invite_code)).setText(code);
        return dialog;
    }

    private static int cardDialogs() {
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            n += dialog instanceof VipCardDialog ? 1 : 0;
        }
        return n;
    }

    private static List<String> texts(ViewGroup list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is cast to TextView; a list whose children are not TextViews throws
            // here.
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Turns the intent's component back into a class, so callers can test for subclasses.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast; blankj's ToastUtils shows it in its own view. */
    static String toast() {
        // The toast is posted, so the looper must idle before the latest one exists.
        ShadowLooper.idleMainLooper();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
