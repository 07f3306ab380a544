package com.zalbenex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.SessionStore;

@RunWith(RobolectricTestRunner.class)
public class AppManagerBootTest {
    @Test
    public void boots() {
        assertSame(RuntimeEnvironment.getApplication(), AppManager.getInstance());
        SessionStore.setChannelCode("X1");
        assertEquals("X1", SessionStore.getSavedChannelCode());
    }
}
