package util.pool;

/**
 * Release hook owned by a pooled object.
 */
public abstract class Releasable {
    public Releasable(ConstructorMarker marker) {

    }

    public abstract void release();

    // Fails once the owning object has been handed back to its pool.
    static class ReleaseCheckedImpl extends Releasable {
        /**
         * volatile, so a flag set by the pool on one thread is seen by release() on another.
         */
        public volatile boolean released;

        public ReleaseCheckedImpl() {
            super(null);
        }

        @Override
        public void release() {
            // It only checks. release() changes no state itself.
            if (released)
                throw new IllegalStateException("Already released");
        }
    }
}
