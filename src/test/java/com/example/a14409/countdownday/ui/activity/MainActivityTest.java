/*
 * Runs MainActivity under Robolectric: first-start seeding of entries and wallpapers, the guides,
 * the list order, the tabs, the login check and the countdown upload. Tests share the "Compile"
 * table, the "times" counter in SPUtil, flags in SPStaticUtils, and system properties that point
 * NetUtils and GetBuilder at local servers. failingServer answers 500 to every path and records
 * each one, while BackendServer answers normally. Each controller that start() builds is kept and
 * torn down in stop(), together with any server and both properties; FreshState.reset runs before
 * each test.
 */
package com.example.a14409.countdownday.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.FreshState;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.entity.ui.WallPaper;
import com.example.a14409.countdownday.ui.fragment.MainFragment;
import com.example.a14409.countdownday.ui.fragment.MoreFragment;
import com.example.a14409.countdownday.ui.fragment.NewMyFragment;
import com.example.a14409.countdownday.ui.fragment.TimeCounterFragment;
import com.example.a14409.countdownday.ui.fragment.UtilsFragment;
import com.example.a14409.countdownday.ui.fragment.WebFragment;
import com.example.a14409.countdownday.utils.NetUtils;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;
import com.snmi.login.ui.utils.LocalAccount;
import com.snmi.login.ui.utils.SharedPUtils;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.builder.GetBuilder;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opens the same table the activity uses, so rows() and direct inserts share the activity's
     * data.
     */
    private final SQLCreate sql = new SQLCreate(app, "Compile");
    /** Paths of the requests a local server answering 500 received. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Set only by failingServer; null in tests that never call it.
     */
    private HttpServer server;
    /** Started activities, destroyed after each test so that none stays on the EventBus. */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private String failingServer() throws Exception {
        // Port 0 picks a free port; a backlog of 0 leaves the queue length to the system.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Before
    public void fresh() {
        FreshState.reset();
    }

    @After
    public void stop() {
        for (ActivityController<MainActivity> controller : started) {
            // Takes each activity all the way to destroy, so none stays registered on the EventBus
            // for the next test.
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty(NetUtils.SERVER_PROPERTY);
        System.clearProperty(GetBuilder.SERVER_PROPERTY);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times 100 ms (10 s), then asserts once more so that a timeout fails on
        // the condition itself.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recorded before returning, so stop() destroys it even if the test fails.
        started.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** A later start: no sample entries, no first-run guide. */
    private MainActivity startAgain() {
        // The first test sees the counter at 2 after a first start and 3 after a second; 5 lies
        // past both.
        SPUtil.put(app, "times", 5);
        SPStaticUtils.put("initGuideManager", false);
        return start();
    }

    private static TextView text(View root, String text) {
        // Depth-first search in child order; returns the first view whose text matches exactly, or
        // null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (CompileData row : SqlGain.getSqlGain().OvertimeSqlGain(sql, "", "")) {
            rows.add(row.headline + " " + row.type);
        }
        return rows;
    }

    @Test
    public void firstStartSeedsOnceShowsTheGuideOnceAndAsksNoUserInfo() throws Exception {
        // User-info requests would reach the 500 server and be recorded; the end of the test
        // expects none.
        System.setProperty(GetBuilder.SERVER_PROPERTY, failingServer());
        MainActivity first = start();
        // The counter's default is 1, and a first start stores 2.
        assertEquals(2, SPUtil.get(app, "times", 1));
        assertEquals(List.of("您开始使用正计时 正计时", "新年 其他"), rows());
        // the new year still to come
        assertEquals((java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1) + "-01-01",
                SqlGain.getSqlGain().OvertimeSqlGain(sql, "", "").get(1).date);
        // Wallpapers are written off the main thread, so the test polls until all 12 exist.
        waitFor(() -> sql.queryAllWallPaper().size() == 12);
        Set<String> unlocked = new TreeSet<>();
        for (WallPaper wallPaper : sql.queryWallPaperByIsLock("false")) {
            // Stripping the asset prefix leaves bare file names; 8 of the 12 rows are expected to
            // be unlocked.
            unlocked.add(wallPaper.getBgUrl().replace("file:///android_asset/categoryBg/", ""));
        }
        assertEquals(Set.of("listjr1.jpg", "listjr2.jpg", "listjy1.jpg", "listjy2.jpg", "listfj1.jpg",
                "listfj2.jpg", "listks1.jpg", "listks2.jpg"), unlocked);

        ViewGroup guide = first.findViewById(R.id.ll_guide);
        assertEquals(1, guide.getChildCount());
        // Choosing this option empties the guide, hides its background and stores
        // "theme_type_old".
        text(guide, "经典版").performClick();
        assertEquals(0, guide.getChildCount());
        assertEquals(View.GONE, first.findViewById(R.id.rl_guide_bg).getVisibility());
        assertEquals("theme_type_old", SPStaticUtils.getString("theme_type"));

        // The second start must bump the counter to 3, add no rows and show no guide.
        MainActivity second = start();
        assertEquals(3, SPUtil.get(app, "times", 1));
        assertEquals(2, rows().size());
        assertEquals(0, ((ViewGroup) second.findViewById(R.id.ll_guide)).getChildCount());
        // Gives any background seeding time to run again; the count must still be 12.
        Thread.sleep(500);
        assertEquals(12, sql.queryAllWallPaper().size());
        // No stored login, so no user info is asked for and VIP stays off
        assertEquals(List.of(), requests);
        assertFalse(SharedPUtils.getIsVip(app));
    }

    /** A wallpaper table shorter than the five rows the start logs is read without a crash; closing stops the clock. */
    @Test
    public void aShortWallpaperTableIsReadAndClosingStopsTheClock() throws Exception {
        // A single wallpaper row, fewer than the five the start reads.
        WallPaper wallPaper = new WallPaper();
        wallPaper.setCreateDate("1");
        wallPaper.setBgUrl("file:///android_asset/categoryBg/listjr1.jpg");
        wallPaper.setIsLock("false");
        sql.insertWallPaper(wallPaper);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions thrown on background threads; the previous handler is restored in
        // finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Snapshot taken before the start, so the threads left after removeAll are the ones
            // the start created.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            startAgain();
            List<Thread> threads = new ArrayList<>(Thread.getAllStackTraces().keySet());
            threads.removeAll(before);
            // Keeps only the default names that java.util.Timer and unnamed Thread objects get.
            threads.removeIf(thread -> !thread.getName().startsWith("Timer-") && !thread.getName().startsWith("Thread-"));
            assertTrue(threads.stream().anyMatch(thread -> thread.getName().startsWith("Timer-")));
            // Removed from started, so stop() does not tear the same controller down twice.
            started.remove(0).pause().stop().destroy();
            for (Thread thread : threads) {
                // Each new thread gets 2 s to end after the activity is destroyed.
                thread.join(2000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), crashes);
    }

    /** An entry dated that many days from today. */
    private static CompileData entry(String headline, int days, String stick, String type) {
        // Today plus days; a negative count gives a past date, as with -300 below.
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.add(java.util.Calendar.DAY_OF_YEAR, days);
        CompileData data = new CompileData();
        data.headline = headline;
        data.date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
        data.stick = stick;
        data.type = type;
        data.bgcolor = "#FFFFFFFF";
        data.dateType = "0";
        data.showType = "ONLY_DAY";
        data.createDate = new java.util.Date();
        return data;
    }

    @Test
    public void countdownsInOrderPinnedFirstTapOpensShowAddOpensCompile() {
        // Four Gregorian entries: 70 days ahead, 166 days ahead and pinned, 15 days ahead, and 300
        // days back with type 正计时.
        sql.Insert(entry("考试", 70, "0", "其他"));
        sql.Insert(entry("旅行", 166, "1", "其他"));
        sql.Insert(entry("生日", 15, "0", "纪念日"));
        sql.Insert(entry("戒烟", -300, "0", "正计时"));
        CompileData lunar = entry("春节", 0, "0", "其他");
        // A fixed lunar date (dateType "1") that the list shows in lunar form in the second row.
        lunar.date = "2023-01-22";
        lunar.dateType = "1";
        sql.Insert(lunar);
        MainActivity activity = startAgain();
        RecyclerView list = activity.findViewById(R.id.recycler_main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_main_title)).getText().toString());
        }
        // Pinned 旅行 comes first, then 春节, then 生日 (15 days) and 考试 (70 days); the 正计时 entry does
        // not appear in this list.
        assertEquals(List.of("旅行", "春节", "生日", "考试"), titles);
        assertEquals("二〇二三年正月初一    星期日", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_main_date)).getText().toString());
        // first_name and first_distance hold the top row: its title, and "还有166天" built from its
        // 166 days.
        assertEquals("旅行", SPStaticUtils.getString("first_name"));
        assertEquals("还有166天", SPStaticUtils.getString("first_distance"));

        // The row at position 1, whose position and entry must travel in the intent to
        // ShowActivity.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("倒计时", show.getStringExtra("type"));
        assertEquals(1, show.getIntExtra("pos", -1));
        assertEquals("春节", ((CompileData) show.getSerializableExtra("CompileData")).headline);

        activity.findViewById(R.id.tv_main_add).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompileActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("0", add.getStringExtra("type"));
    }

    @Test
    public void eachTabSwapsInItsFragmentAndTheWebTabLoadsItsPage() {
        MainActivity activity = startAgain();
        // Parallel to fragments below. The order ends with rb_count, so the last check also proves
        // a return to MainFragment.
        int[] tabs = {R.id.rb_order_count, R.id.rb_util, R.id.rb_work, R.id.rb_more, R.id.rb_mine, R.id.rb_count};
        Class<?>[] fragments = {TimeCounterFragment.class, UtilsFragment.class, WebFragment.class,
                MoreFragment.class, NewMyFragment.class, MainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            // fl_content is the container each tab replaces its fragment in.
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
            assertEquals(fragments[i], shown.getClass());
            if (shown instanceof WebFragment) {
                assertEquals(activity.getString(R.string.web_url), shadowOf((WebView) shown.getView()).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void guideDialogsShowAtMostOnceADay() {
        MainActivity activity = startAgain();
        // After startAgain, the latest dialog is the new-countdown guide, recognised by its
        // ll_bottom view.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertNotNull(guide.findViewById(R.id.ll_bottom));
        // The event for a guide already shown today adds no dialog, so the count stays at 1.
        EventBus.getDefault().post(new EventMessage("showNewCountDownGuide"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        guide.findViewById(R.id.ll_bottom).performClick();
        assertEquals(NewCountDownGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        EventBus.getDefault().post(new EventMessage("showGuideMiniProgram"));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_guide));
        EventBus.getDefault().post(new EventMessage("showGuideMiniProgram"));
        // The second post adds nothing, so the total stays at 2: one dialog per guide.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /** A stored login is checked with the user service on start; an expired session logs out. */
    @Test
    public void aStoredLoginIsCheckedOnStartAndAnExpiredSessionLogsOut() throws Exception {
        BackendServer backend = BackendServer.start(0);
        try {
            System.setProperty(GetBuilder.SERVER_PROPERTY, "http://127.0.0.1:" + backend.getPort() + "/");
            // A stored login makes the start ask the user service, which here is the local
            // BackendServer.
            LocalAccount.login(app, "13800000000", "");
            startAgain();
            waitFor(() -> {
                ShadowLooper.idleMainLooper();
                // The answer arrives through the main looper, so each poll idles it and then looks
                // for the "mrs" tag's onResponse log.
                return ShadowLog.getLogsForTag("mrs").stream().anyMatch(log -> log.msg.contains("onResponse"));
            });
            assertTrue(SharedPUtils.getUserSuccess(app));
            assertFalse(SharedPUtils.getIsVip(app));

            String live = SharedPUtils.getUserLogin(app).getToken();
            // Keeps the token up to its last '.' and replaces the rest with a time 1 s in the
            // past. For example, "x.y.z" becomes "x.y." followed by now minus 1000 ms.
            String expired = live.substring(0, live.lastIndexOf('.') + 1) + (System.currentTimeMillis() - 1000);
            // Written straight into the login preferences file, so the next start reads the
            // expired token.
            app.getSharedPreferences("snmi_login", 0).edit().putString("token", expired).commit();
            startAgain();
            waitFor(() -> {
                ShadowLooper.idleMainLooper();
                return !SharedPUtils.getUserSuccess(app);
            });
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theUploadIsMarkedDoneOnlyOnSuccess() throws Exception {
        System.setProperty(NetUtils.SERVER_PROPERTY, failingServer());
        sql.Insert(entry("考试", 70, "0", "其他"));
        startAgain();
        // Advances the main looper by 5 s of fake time, so that a delayed upload gets posted.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> requests.contains("/countdown/batchAdd"));
        // Leaves time for the failed call's callback; the flag must still be false afterwards.
        Thread.sleep(300);
        assertFalse(SPStaticUtils.getBoolean("uploadCountDown", false));

        BackendServer backend = BackendServer.start(0);
        try {
            System.setProperty(NetUtils.SERVER_PROPERTY, "http://127.0.0.1:" + backend.getPort() + "/");
            startAgain();
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            waitFor(() -> SPStaticUtils.getBoolean("uploadCountDown", false));
            // Exactly one countdown reached the server: the entry inserted at the start.
            assertEquals(1, backend.countdowns().size());
        } finally {
            backend.stop();
        }
    }
}
