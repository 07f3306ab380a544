package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ActiveListenerTest {

    @Test
    public void fetchDataReachesAPageThatOnlyOverridesRefresh() {
        StringBuilder calls = new StringBuilder();
        ActiveListener page = new ActiveListener() {
            @Override
            public Object getData() {
                return null;
            }

            @Override
            public void refresh(Runnable onDone) {
                calls.append("refresh");
                onDone.run();
            }
        };

        page.fetchData(() -> calls.append("+done"));

        assertEquals("refresh+done", calls.toString());
    }

    @Test
    public void findPlayingDataReachesTheLookupAPageOverrides() {
        ActiveListener child = () -> "data";
        BaseView host = new BaseView() {
            @Override
            public ActiveListener getActiveListener() {
                return child;
            }
        };

        assertSame(child, host.findPlayingData());
        assertNull(new BaseView() { }.findPlayingData());
    }
}
