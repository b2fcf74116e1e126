package phenotype;

import android.os.IInterface;

/**
 * The phenotype service interface that PhenotypeClient returns when the binder is local.
 */
public interface PhenotypeServiceInterface
  extends IInterface
{
}
