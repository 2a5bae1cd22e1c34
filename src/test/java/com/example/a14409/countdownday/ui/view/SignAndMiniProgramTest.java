/*
 * Two Robolectric checks of small UI pieces. Clicking the open button in TryMiniProgramActivity
 * must start the uni-app mini program activity with the daily app id and then finish the trial
 * window. Showing SignDialog must raise the stored sign-in day count by one, show the new number,
 * and close when the OK row is tapped.
 */
package com.example.a14409.countdownday.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.activity.TryMiniProgramActivity;
import com.example.a14409.countdownday.utils.ServiceUtils;
import com.example.a14409.countdownday.utils.UtilHelper;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignAndMiniProgramTest {

    @Test
    public void theTrialWindowOpensTheDailyMiniProgram() {
        TryMiniProgramActivity window = Robolectric.buildActivity(TryMiniProgramActivity.class).setup().get();
        window.findViewById(R.id.tv_try_open).performClick();
        Intent started = shadowOf(window).getNextStartedActivity();
        assertEquals(DCUniMPSDK.UniMPActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(UtilHelper.ID_DAILY, started.getStringExtra("appId"));
        // Finishing is checked after the start, so the window is expected to close itself once it
        // has handed off to the mini program.
        assertTrue(window.isFinishing());
    }

    @Test
    public void theSignDialogCountsOneMoreDayAndShowsIt() {
        // Clearing first leaves only the seeded count of 2, so showing the dialog must store and
        // display 3.
        SPStaticUtils.clear();
        SPStaticUtils.put(ServiceUtils.SP_KEY_SIGN_DAY_COUNT, 2);
        SignDialog dialog = new SignDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        dialog.show();
        assertEquals(3, SPStaticUtils.getInt(ServiceUtils.SP_KEY_SIGN_DAY_COUNT));
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tv_sign_dialog_num)).getText().toString());
        dialog.findViewById(R.id.ll_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
