/*
 * Builds androidx Pools that create an instance through a Factory when they are empty and run a
 * Resetter on every release. Poolable objects are marked recycled on release and not recycled on
 * acquire. Pools of Poolable objects get a shared no-op resetter, and list pools clear each list
 * before it goes back. The wrapping ResettingPool holds no state beyond the wrapped pool, the
 * factory and the resetter.
 */
package pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public final class FactoryPools {
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    public interface Poolable {
        PoolState getPoolState();
    }

    @SuppressWarnings("PMD.UnnecessaryFullyQualifiedName")
    private static <T extends Poolable> Pool<T> createPoolWithDefaultResetter(
            Pool<T> pool, Factory<T> factory) {
        return createPoolWithResetter(pool, factory, FactoryPools.<T>noOpResetter());
    }

    private static <T> Pool<T> createPoolWithResetter(Pool<T> pool, Factory<T> factory,
                                                      Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    /**
     * One shared instance serves every type parameter; the unchecked cast has no runtime effect
     * because reset ignores its argument.
     */
    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * size limits how many released objects are kept, not how many can exist, because acquire
     * creates a new object whenever the pool is empty.
     */
    public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
        return createPoolWithDefaultResetter(new SimplePool<T>(size), factory);
    }

    /**
     * Keeps at most 20 released lists.
     */
    public static <T> Pool<List<T>> createDefaultListPool() {
        return createListPool(20);
    }

    public static <T> Pool<List<T>> createListPool(int size) {
        return createPoolWithResetter(new SimplePool<List<T>>(size),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                }, new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        object.clear();
                    }
                });
    }

    private static final class ResettingPool<T> implements Pool<T> {
        private final Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @SuppressWarnings("rawtypes")
        @Override
        public T acquire() {
            // A null from the wrapped pool means it is empty, so a fresh instance is created, and
            // the verbose log names its class.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setRecycled(false);
            }
            return result;
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean release(T resource) {
            if (resource instanceof Poolable) {
                ((Poolable) resource).getPoolState().setRecycled(true);
            }
            resetter.reset(resource);
            // The resetter has already run even when this returns false, as SimplePool does at
            // capacity; the object is then simply not kept.
            return pool.release(resource);
        }
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }
}
