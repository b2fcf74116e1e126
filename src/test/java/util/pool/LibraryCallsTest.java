/*
 * Runs under Robolectric and checks four things. A list the pool takes back is emptied and handed
 * out again. A pooled object reads as released between release and the next acquire.
 * PhenotypeClient.createInterface gives null for no binder, the attached interface for a local
 * binder and a proxy for any other. The wrapper returns the view its provider creates.
 */
package util.pool;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.view.ActionProvider;
import android.view.View;

import androidx.core.util.Pools.Pool;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phenotype.PhenotypeClient;
import phenotype.PhenotypeServiceInterface;
import phenotype.PhenotypeServiceProxy;
import support.view.ActionProviderWrapper;

/** The pools, PhenotypeClient.createInterface and ActionProviderCompat.createActionView. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    /**
     * The test reads its Releasable to see whether the pool has marked it released.
     */
    static class Item implements Pools.Poolable {
        final Releasable releasable = new Releasable.ReleaseCheckedImpl();

        public Releasable getReleasable() {
            return releasable;
        }
    }

    @Test
    public void poolsHandOutClearedListsAndMarkReturnedObjectsReleased() {
        Pool<List<String>> lists = Pools.createListPool();
        List<String> list = lists.acquire();
        assertTrue(list.isEmpty());
        list.add("x");
        // The test expects release to accept the list and clear it, so the next acquire hands back
        // the same list, now empty.
        assertTrue(lists.release(list));
        assertTrue(list.isEmpty());
        assertSame(list, lists.acquire());

        Pool<Item> items = Pools.createPool(2, Item::new);
        Item item = items.acquire();
        item.getReleasable().throwIfReleased();
        items.release(item);
        // A released item must throw IllegalStateException here; acquiring the same item again
        // must lift that mark.
        assertThrows(IllegalStateException.class, () -> item.getReleasable().throwIfReleased());
        assertSame(item, items.acquire());
        item.getReleasable().throwIfReleased();
    }

    @Test
    public void phenotypeClientTurnsBindersIntoInterfaces() {
        Application app = RuntimeEnvironment.getApplication();
        PhenotypeClient client = new PhenotypeClient(app, app.getMainLooper(), null, null, null);
        assertNull(client.createInterface(null));

        Binder local = new Binder();
        PhenotypeServiceInterface service = () -> local;
        // Attaching the service under the client's descriptor makes this binder local, so
        // createInterface is expected to return the attached object itself.
        local.attachInterface(service, client.getDescriptor());
        assertSame(service, client.createInterface(local));

        // No interface is attached to this binder, so createInterface must wrap it in a proxy that
        // hands the binder back.
        IBinder remote = new Binder();
        PhenotypeServiceProxy proxy = (PhenotypeServiceProxy) client.createInterface(remote);
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void actionProviderCompatCreatesTheWrappedProvidersView() {
        Application app = RuntimeEnvironment.getApplication();
        View view = new View(app);
        ActionProvider provider = new ActionProvider(app) {
            @Override
            public View onCreateActionView() {
                return view;
            }
        };
        assertSame(view, new ActionProviderWrapper(app, provider).createActionView(null));
    }
}
