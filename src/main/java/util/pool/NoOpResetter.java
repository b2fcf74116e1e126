/*
 * Resetter that leaves objects untouched on release, for pooled objects that need no cleanup.
 */
package util.pool;

public class NoOpResetter implements Pools.Resetter<Object> {
    @Override
    public void reset(Object obj) {
    }
}
