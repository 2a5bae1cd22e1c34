/*
 * Exercises MoreSettingActivity while a user is marked as logged in. Logout must clear the stored
 * login, post a "logout" EventBus message, record a logout time and close the screen; deleting the
 * account must empty the Compile table. The test instance subscribes to the default EventBus in
 * logIn and records every EventMessage text, and both tests compare that list in order. stop
 * unregisters it so later tests receive no events.
 */
package com.example.a14409.countdownday.ui.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.FreshState;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;
import com.snmi.login.ui.utils.SharedPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MoreSettingActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Uses a thread-safe list because the delete test waits on a latch, so messages may arrive off
     * the test thread while it reads.
     */
    private final List<String> posted = new CopyOnWriteArrayList<>();
    /**
     * Released when "delete_account" is posted; the delete test waits up to ten seconds on it
     * before checking the database.
     */
    private final CountDownLatch deleted = new CountDownLatch(1);

    @Subscribe
    public void on(EventMessage message) {
        posted.add(message.getMessage());
        if ("delete_account".equals(message.getMessage())) {
            deleted.countDown();
        }
    }

    @Before
    public void logIn() {
        FreshState.reset();
        EventBus.getDefault().register(this);
        // Marks the login as successful and stores a user id and nickname, which the logout test
        // needs to see the logout row as VISIBLE.
        SharedPUtils.setUserSuccess(app, true);
        SharedPUtils.setUserLogin(app, "u1", "小明", "", "", "");
    }

    @After
    public void stop() {
        FreshState.reset();
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void logoutClearsTheLoginAndPostsLogout() {
        MoreSettingActivity activity = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        View logout = activity.findViewById(R.id.login_out);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(SharedPUtils.getUserSuccess(app));
        assertNull(SharedPUtils.getUserLogin(app));
        assertEquals(List.of("logout"), posted);
        // The stored logout time must be positive; NewMyFragmentTest uses the same "login_out" key
        // to refuse a login tap within ten seconds.
        assertTrue(SPStaticUtils.getLong("login_out") > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAccountRemovesEveryEntry() throws Exception {
        SQLCreate sql = new SQLCreate(app, "Compile");
        for (String title : new String[]{"元旦", "生日"}) {
            CompileData data = new CompileData();
            data.headline = title;
            data.date = "2030-01-01";
            sql.Insert(data);
        }
        MoreSettingActivity activity = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        activity.findViewById(R.id.more_delete_account).performClick();
        // The deletion finishes asynchronously, so the test blocks on the latch and then drains
        // the main looper to let UI work queued by it run.
        assertTrue(deleted.await(10, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        // Both rows inserted above must be gone when the table is read back through a new
        // SQLCreate.
        assertTrue(SqlGain.getSqlGain().OvertimeSqlGain(new SQLCreate(app, "Compile"), "", "").isEmpty());
        // Deleting the account also logs out, and "logout" must be posted before "delete_account".
        assertEquals(List.of("logout", "delete_account"), posted);
        assertFalse(SharedPUtils.getUserSuccess(app));
    }
}
