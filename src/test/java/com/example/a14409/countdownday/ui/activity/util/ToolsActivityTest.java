/*
 * Verifies that tapping the date-compute row in ToolsActivity starts DateComputeActivity, read
 * from the next activity Robolectric recorded.
 */
package com.example.a14409.countdownday.ui.activity.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.example.a14409.countdownday.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    @Test
    public void theToolsTabOpensTheDateTool() {
        ToolsActivity activity = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        // Draining the main looper first lets work posted during setup finish before the row is
        // clicked.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.rl_date_compute).performClick();
        assertEquals(DateComputeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
