/*
 * Pins down equality for TransitionKey and RouteSpec. A key compares its two ends and its EdgeCost
 * but not its direction flag, and its hash does not depend on end order. A key without a second
 * end is terminal. A route compares its edge list and closed flag but not its count, and copies
 * the list it is given.
 */
package util.graph;

import static org.junit.Assert.*;

import com.zalbenex.live.util.graph.model.EdgeCost;
import com.zalbenex.live.util.graph.model.Vertex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RouteKeysTest {
    /**
     * Vertices made afresh with the same name compare equal in these tests, so equality goes by
     * name, not identity.
     */
    private final Vertex a = new Vertex("A");
    private final Vertex b = new Vertex("B");

    @Test
    public void transitionKeysCompareByEndsAndWeight() {
        TransitionKey ab = new TransitionKey(a, b, new EdgeCost(2), true);
        // direction takes no part in equality
        assertEquals(ab, new TransitionKey(new Vertex("A"), new Vertex("B"), new EdgeCost(2), false));
        assertNotEquals(ab, new TransitionKey(a, b, new EdgeCost(3), true));
        // swapped ends: same hash, still a different key
        TransitionKey ba = new TransitionKey(b, a, new EdgeCost(2), true);
        assertEquals(ab.hashCode(), ba.hashCode());
        assertNotEquals(ab, ba);
        assertEquals("[ A , B : 2.0 ]", ab.toString());
    }

    @Test
    public void terminalKeysAndNullParts() {
        // A null second end and a null cost are accepted, and toString prints both as null.
        TransitionKey end = new TransitionKey(a, null, null, false);
        assertTrue(end.isTerminal());
        assertFalse(new TransitionKey(a, b, null, false).isTerminal());
        assertEquals(end, new TransitionKey(a, null, null, true));
        assertNotEquals(end, new TransitionKey(a, b, null, false));
        assertEquals("[ A , null : null ]", end.toString());
    }

    @Test
    public void routesCompareByEdgesAndClosedFlag() {
        List<TransitionKey> edges = new ArrayList<>(Arrays.asList(
                new TransitionKey(a, b, new EdgeCost(1), true), new TransitionKey(b, null, null, true)));
        RouteSpec route = new RouteSpec(edges, 1, false);
        // Clearing the caller's list afterward shows the route kept two edges of its own, and the
        // emptied list no longer matches it.
        edges.clear(); // the route keeps its own copy

        RouteSpec sameButCount = new RouteSpec(route.getEdges(), 5, false);
        RouteSpec closed = new RouteSpec(route.getEdges(), 1, true);
        assertEquals(route, sameButCount);
        assertEquals(route.hashCode(), sameButCount.hashCode());
        assertNotEquals(route, closed);
        assertTrue(closed.matchesEdges(route.getEdges()));
        assertFalse(route.matchesEdges(edges));
        assertEquals(2, route.getEdges().size());
    }
}
