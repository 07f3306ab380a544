/*
 * Checks that DomainSorter ranks base URLs by how fast they answer and leaves out one that cannot
 * be reached. It uses two servers whose ping reply is delayed through their JSON state.
 */
package com.zalbenex.live.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DomainSorterTest {

    private ApiServer slow;
    private ApiServer fast;

    @After
    public void stop() {
        slow.stop();
        fast.stop();
    }

    /**
     * Starts a server on port 0 and sets its ping.delayMillis, so its answer to the ping comes
     * after the given time.
     */
    private static ApiServer serverAnsweringAfter(long millis) throws IOException {
        ApiServer server = ApiServer.start(0);
        server.state().write(root -> {
            JsonObject ping = new JsonObject();
            ping.addProperty("delayMillis", millis);
            root.add("ping", ping);
        });
        return server;
    }

    @Test
    public void theFastestAnsweringDomainWinsAndDeadOnesAreSkipped() throws IOException {
        slow = serverAnsweringAfter(1500);
        fast = serverAnsweringAfter(100);
        ApiServer gone = ApiServer.start(0);
        String dead = gone.baseUrl();
        gone.stop();

        // Three candidates go in, and with 1 as the second argument the returned list holds only
        // the 100 ms server.
        List<String> sorted = DomainSorter.create()
                .sortDomainsSync(new String[]{dead, slow.baseUrl(), fast.baseUrl()}, 1);

        assertEquals(List.of(fast.baseUrl()), sorted);
    }
}
