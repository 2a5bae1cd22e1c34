/*
 * Checks the user header of MyActivity in three states. Logged out, a generated name of "用户" plus
 * six digits persists across recreated activities and is replaced by the nickname after logging in
 * on UserLoginActivity. Logged in through LocalAccount, the name is built from the mobile number,
 * and the invite rows open InviteActivity with the login token or show an InviteBindDialog. A
 * login tap shortly after logout is refused with a toast. FreshState.reset runs before each test
 * so earlier logins and names do not carry over.
 */
package com.example.a14409.countdownday.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.FreshState;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.activity.InviteActivity;
import com.example.a14409.countdownday.ui.activity.MyActivity;
import com.example.a14409.countdownday.ui.view.InviteBindDialog;
import com.snmi.login.ui.UserLoginActivity;
import com.snmi.login.ui.utils.LocalAccount;
import com.snmi.login.ui.utils.SharedPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class NewMyFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() {
        FreshState.reset();
    }

    @Test
    public void loggedOutKeepsItsAnonymousNameThenLoginOnTheSignInScreenShowsTheNickname() {
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
        String name = userName(controller.get());
        // The anonymous name must be "用户" followed by exactly six digits; the assertion message
        // shows the actual name on failure.
        assertTrue(name, name.matches("用户\\d{6}"));
        // A fresh activity must show the same name, so the generated name has to be stored rather
        // than created anew at each start.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MyActivity.class).setup();
        MyActivity activity = controller.get();
        assertEquals(name, userName(activity));

        activity.findViewById(R.id.rl_login).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertTrue(UserLoginActivity.class.isAssignableFrom(classOf(login)));
        UserLoginActivity screen = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        // The form is found by position: children 1, 2 and 3 of the first content child are used
        // as the phone field, the nickname field and the submit button.
        LinearLayout form = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("13800000001");
        ((EditText) form.getChildAt(2)).setText("小明");
        ((Button) form.getChildAt(3)).performClick();
        // Pausing and resuming the original activity makes it read the login saved by the sign-in
        // screen.
        controller.pause().resume();
        assertEquals("小明", userName(activity));
    }

    @Test
    public void loggedInShowsUserAndMobileAndOpensTheInvitesWithItsToken() {
        LocalAccount.login(app, "13800000009", "");
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The header shows "用户" followed by the mobile number passed to LocalAccount.login.
        assertEquals("用户13800000009", userName(activity));

        activity.findViewById(R.id.tv_invite).performClick();
        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        // The invite screen's "token" extra must match the token of the stored login.
        assertEquals(SharedPUtils.getUserLogin(app).getToken(), invite.getStringExtra("token"));
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_invite_code).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteBindDialog);
    }

    @Test
    public void loginTapWithinTenSecondsOfLogoutIsRefused() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        // A logout 9000 ms ago falls inside the ten-second window, so the tap must show the busy
        // toast and start nothing.
        SPStaticUtils.put("login_out", System.currentTimeMillis() - 9000);
        activity.findViewById(R.id.rl_login).performClick();
        ShadowLooper.idleMainLooper();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("操作太频繁，请稍候再试", toast.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static String userName(Activity activity) {
        // Drains the looper first so work posted during setup or resume has set the name before it
        // is read.
        ShadowLooper.idleMainLooper();
        return ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString();
    }

    /**
     * Resolves the started component to a class so the check accepts UserLoginActivity or a
     * subclass; an unknown class fails the test with an AssertionError.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
