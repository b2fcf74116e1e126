/*
 * Factory that supplies a fresh empty ArrayList whenever the list pool has none idle.
 */
package util.pool;

import java.util.ArrayList;

public class ListFactory implements Pools.Factory {
    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
