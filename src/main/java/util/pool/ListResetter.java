/*
 * Resetter that empties a list as it is released back to its pool.
 */
package util.pool;

import java.util.List;

public class ListResetter implements Pools.Resetter {
    @Override
    public void reset(Object list) {
        ((List) list).clear();
    }
}
