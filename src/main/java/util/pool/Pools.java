/*
 * Builds object pools on top of androidx Pools. FactoryPool wraps a plain pool: acquire falls back
 * to the factory when the inner pool is empty, and release runs the resetter before handing the
 * object back. For Poolable objects, the ReleaseCheckedImpl flag is cleared on acquire and set on
 * release. createPool uses the no-op resetter, while createListPool makes a pool of ArrayLists
 * that are cleared on release.
 */
package util.pool;

import android.util.Log;

import java.util.List;

public final class Pools {
    public static final Resetter<Object> noOpResetter = new NoOpResetter();

    private static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {
        public final Factory<T> factory;
        public final androidx.core.util.Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T fromPool = this.pool.acquire();
            if (fromPool == null) {
                fromPool = this.factory.create();
                // Creation is logged only when the FactoryPools tag is loggable at VERBOSE, so the
                // message is not built otherwise.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder message = new StringBuilder("Created new ");
                    message.append(fromPool.getClass());
                    Log.v("FactoryPools", message.toString());
                }
            }
            // A Poolable is marked live when taken and released when returned, so throwIfReleased() on
            // a returned object throws. getReleasable() must return a ReleaseCheckedImpl, or the
            // cast throws.
            if (fromPool instanceof Poolable) {
                ((Releasable.ReleaseCheckedImpl) ((Poolable) fromPool).getReleasable()).released = false;
            }
            return fromPool;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Releasable.ReleaseCheckedImpl) ((Poolable) instance).getReleasable()).released = true;
            }
            // Reset runs even when the inner pool refuses the object, for example when it is full;
            // release then returns false and the object is simply dropped.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        Releasable getReleasable();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(int maxPoolSize, Factory<T> factory) {
        // The raw Resetter cast lets the single Object-typed no-op resetter serve any T.
        return wrapPool(new androidx.core.util.Pools.SimplePool<>(maxPoolSize), factory, (Resetter) noOpResetter);
    }

    public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool() {
        // Keeps at most 20 idle lists; a list released when 20 are already held is dropped.
        return wrapPool(new androidx.core.util.Pools.SimplePool<>(20), new ListFactory(), new ListResetter());
    }

    public static <T> androidx.core.util.Pools.Pool<T> wrapPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }
}
