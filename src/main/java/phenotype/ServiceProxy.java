/*
 * Minimal IInterface base that keeps the wrapped binder and returns it from asBinder.
 */
package phenotype;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceProxy
  implements IInterface
{
  public final IBinder binder;
  
  public ServiceProxy(IBinder binder, String descriptor)
  {
    this.binder = binder;
  }
  
  @Override
  public IBinder asBinder()
  {
    return binder;
  }
}
