package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The numeric ids the code names keep their values. */
public class IdsTest {
    @Test
    public void pinnedIds() {
        assertEquals(2131296760, R.id.head_save);
        assertEquals(2131296867, R.id.iv_home_guide_task);
    }
}
