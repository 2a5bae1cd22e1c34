/*
 * Checks NetUtils uploads against a local BackendServer. Each test starts the server on a free
 * loopback port, points NetUtils at it through a system property, and undoes both afterwards.
 * Answer turns NetUtils' asynchronous callbacks into a blocking wait, so a test can call, await,
 * then read the result. One test checks that a single upload and a batch upload arrive in order;
 * the other checks that a stopped server ends in onError.
 */
package com.example.a14409.countdownday.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.a14409.countdownday.entity.UploadCountDownBean;
import com.snmi.baselibrary.utils.AppUtils;
import com.snmi.baselibrary.utils.CommonUtils;
import com.umeng.analytics.AnalyticsConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** Uploads reach the backend stand-in on 127.0.0.1; with it stopped, onError is called. */
@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port, and getPort reads it back so the URL set below
        // matches it.
        backend = BackendServer.start(0);
        System.setProperty(NetUtils.SERVER_PROPERTY, "http://127.0.0.1:" + backend.getPort() + "/");
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty(NetUtils.SERVER_PROPERTY);
    }

    /** As CompileActivity.saveData fills it. */
    private static UploadCountDownBean bean(String headline) {
        Application app = RuntimeEnvironment.getApplication();
        UploadCountDownBean bean = new UploadCountDownBean();
        bean.setChannel(AnalyticsConfig.getChannel(app));
        bean.setVersionname(AppUtils.getVersionName(app));
        bean.setDeviceid(CommonUtils.getAndroidID());
        bean.setCreatedate(DateUtils.dateToString(new Date(), DateUtils.format_type_1));
        bean.setDate("2030-01-01");
        bean.setHeadline(headline);
        bean.setType("纪念日");
        bean.setRemark("");
        return bean;
    }

    /**
     * One Answer serves one call: whichever callback fires first counts the latch down, and the
     * latch's release also makes the field it wrote visible to the waiting test thread.
     */
    static class Answer implements NetUtils.ResponseCallBack {
        final CountDownLatch done = new CountDownLatch(1);
        Object body;
        String error;

        @Override
        public void onSucces(Object body) {
            this.body = body;
            done.countDown();
        }

        @Override
        public void onError(String msg) {
            error = msg;
            done.countDown();
        }

        Answer await() throws InterruptedException {
            // A call that never answers fails the test after 10 seconds instead of hanging it.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Test
    public void uploadsReachTheServer() throws Exception {
        Answer one = new Answer();
        NetUtils.addCountDown(bean("生日"), one);
        assertNotNull(one.await().body);
        Answer two = new Answer();
        NetUtils.batchAddCountDown(Arrays.asList(bean("春节"), bean("国庆")), two);
        assertNotNull(two.await().body);

        // The single add comes first, then the two batch elements the server splits out of the
        // posted array, giving three entries in arrival order.
        List<String> got = backend.countdowns();
        assertEquals(3, got.size());
        assertTrue(got.get(0).contains("\"headline\":\"生日\""));
        assertTrue(got.get(1).contains("\"headline\":\"春节\"") && got.get(2).contains("\"headline\":\"国庆\""));
        assertTrue(got.get(0).contains("\"channel\":\"local\""));
    }

    @Test
    public void stoppedServerGivesError() throws Exception {
        // With nothing listening on the port, the upload must fail and reach onError, leaving body
        // null.
        backend.stop();
        Answer answer = new Answer();
        NetUtils.addCountDown(bean("生日"), answer);
        assertNotNull(answer.await().error);
        assertEquals(null, answer.body);
    }
}
