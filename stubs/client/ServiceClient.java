// Stands in for Play Services' binder-service client base (GmsClient): the constructor and the methods PhenotypeClient overrides.
package client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ApiClient;

public abstract class ServiceClient {
    public ServiceClient(Context context, Looper looper, int serviceId, ClientConfig config,
                         ApiClient.ConnectionListener connectionListener, ApiClient.FailureListener failureListener) {
    }

    /** Lowest service version the client accepts. */
    public abstract int getMinVersion();

    /** Turns the service's binder into its interface. */
    public abstract IInterface createInterface(IBinder binder);

    /** Interface descriptor of the service. */
    public abstract String getDescriptor();

    /** Intent action that starts the service. */
    public abstract String getStartAction();
}
