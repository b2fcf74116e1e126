package util.pool;

/**
 * Release hook owned by a pooled object.
 */
public abstract class Releasable {
    public abstract void throwIfReleased();

    // Fails once the owning object has been handed back to its pool.
    static class ReleaseCheckedImpl extends Releasable {
        /**
         * volatile, so a flag set by the pool on one thread is seen by throwIfReleased() on another.
         */
        public volatile boolean released;

        @Override
        public void throwIfReleased() {
            // It only checks and changes no state itself.
            if (released)
                throw new IllegalStateException("Already released");
        }
    }
}
