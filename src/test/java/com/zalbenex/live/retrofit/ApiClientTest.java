package com.zalbenex.live.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.testing.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void fetchesTheConfigurationOfItsChannelFromTheServer() {
        // AppManager's instance must be the Robolectric application before any client call.
        assertSame(RuntimeEnvironment.getApplication(), AppManager.getInstance());

        BaseResp<ConfigurationBean> resp = ApiClient.getApiStores().getHotConfiguration("HW02").blockingFirst();

        assertEquals(0, resp.getCode());
        ConfigurationBean config = resp.getData();
        // Default values plus the overrides of channel HW02.
        assertEquals("https://www.example/privacy.html", config.getPrivacyPolicy());
        assertEquals("2", config.getRegisterWay());
        assertEquals(3, config.getCountryCode().size());
        assertEquals("852", config.getCountryCode().get(1).getCode());
    }

    @Test
    public void resolveUrlPutsTheBaseOnlyBeforeRelativeLinks() {
        String base = server.get().baseUrl();
        assertEquals(base + "img/a.png", ApiClient.resolveUrl("img/a.png"));
        assertEquals("https://cdn.example/a.png", ApiClient.resolveUrl("https://cdn.example/a.png"));
        assertEquals("http://cdn.example/a.png", ApiClient.resolveUrl("http://cdn.example/a.png"));
        // An empty link stays empty and null stays null, rather than becoming the bare base.
        assertEquals("", ApiClient.resolveUrl(""));
        assertNull(ApiClient.resolveUrl(null));
        // The "default/" prefix is dropped before the base is added, so default/pic/1.png becomes
        // the base followed by pic/1.png.
        assertEquals(base + "pic/1.png", ApiClient.resolveDefaultUrl("default/pic/1.png"));
    }

    @Test
    public void currentServerTimeRunsOnFromTheLastSync() throws InterruptedException {
        long localNow = System.currentTimeMillis() / 1000L;
        // Sets the server clock one hour ahead of local time, in seconds.
        ApiClient.setServerTime(localNow + 3600);
        assertEquals(localNow + 3600, ApiClient.getServerTime());

        Thread.sleep(1100);

        long current = ApiClient.getCurrentServerTime();
        // After about 1.1 s, the current server time has run on from the set value. The accepted
        // range of 1 to 3 s past it allows for rounding and slow threads: with localNow 1000, the
        // range is 4601 to 4603.
        assertTrue("was " + (current - localNow), current >= localNow + 3601 && current <= localNow + 3603);
    }
}
