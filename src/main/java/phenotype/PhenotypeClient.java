/*
 * Service client that binds to the phenotype service through the ServiceClient base class,
 * supplying its service id, minimum version, interface descriptor and start action.
 * createInterface turns the bound IBinder into an interface object, preferring an in-process
 * implementation and otherwise wrapping the binder in PhenotypeServiceProxy.
 */
package phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ApiClient;
import client.ClientConfig;
import client.ServiceClient;

public final class PhenotypeClient
  extends ServiceClient
{
  public PhenotypeClient(Context ctx, Looper looper, ClientConfig config, ApiClient.ConnectionListener connectionListener, ApiClient.FailureListener failureListener)
  {
    // 51 is the id of the phenotype service.
    super(ctx, looper, 51, config, connectionListener, failureListener);
  }
  
  @Override
  public final int getMinVersion()
  {
    return 11925000;
  }
  
  @Override
  public final IInterface createInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    
    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
    // A local object exists only when the service lives in the same process; remote binders return
    // null here and get a proxy.
    if (localInterface instanceof PhenotypeServiceInterface) {
      return localInterface;
    }
    
    return new PhenotypeServiceProxy(binder);
  }
  
  @Override
  public final String getDescriptor()
  {
    return "com.google.android.gms.phenotype.internal.IPhenotypeService";
  }
  
  @Override
  public final String getStartAction()
  {
    return "com.google.android.gms.phenotype.service.START";
  }
}
