/*
 * Proxy for a remote phenotype service binder, fixing the descriptor passed to ServiceProxy.
 */
package phenotype;

import android.os.IBinder;

public final class PhenotypeServiceProxy
  extends ServiceProxy
  implements PhenotypeServiceInterface
{
  public PhenotypeServiceProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
  }
}
