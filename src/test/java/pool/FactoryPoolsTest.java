/*
 * Checks the pools built by FactoryPools. A factory pool hands back a released object before it
 * creates another, and it flips the object's PoolState recycled flag on release and on acquire. A
 * list pool empties every list given back to it, even a list it has no room to keep.
 */
package pool;

import static org.junit.Assert.*;

import androidx.core.util.Pools.Pool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    static class Item implements FactoryPools.Poolable {
        final PoolState state = new PoolState();

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void poolReusesReleasedObjectsAndTracksTheirFlag() {
        // A one-element array lets the factory lambda count its calls. The expected 2 is one call
        // for the first acquire and one after the pool has been emptied again.
        int[] created = {0};
        Pool<Item> pool = FactoryPools.createPool(2, () -> {
            created[0]++;
            return new Item();
        });
        Item item = pool.acquire();
        assertFalse(item.state.isRecycled());
        assertTrue(pool.release(item));
        assertTrue(item.state.isRecycled());
        assertSame(item, pool.acquire());
        assertFalse(item.state.isRecycled());
        assertNotSame(item, pool.acquire()); // pool empty again: the factory makes a new one
        assertEquals(2, created[0]);
    }

    @Test
    public void listsComeBackEmptyEvenWhenThePoolIsFull() {
        Pool<List<String>> pool = FactoryPools.createListPool(1);
        List<String> first = pool.acquire();
        first.add("a");
        List<String> second = new ArrayList<>(List.of("b"));
        assertTrue(pool.release(first));
        // Capacity 1 is already taken by first, so this release returns false, yet second is still
        // cleared, as the checks below show.
        assertFalse(pool.release(second));
        assertTrue(first.isEmpty());
        assertTrue(second.isEmpty());
        assertSame(first, pool.acquire());
        assertTrue(FactoryPools.<String>createDefaultListPool().acquire().isEmpty());
    }
}
