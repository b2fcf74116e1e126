// Stands in for AppCompat's ActionProviderWrapper (inside its menu-item wrapper).
package support.view;

import android.content.Context;
import android.view.ActionProvider;

/**
 * An ActionProviderCompat over the framework ActionProvider inner, whose view
 * ActionProviderCompat.createActionView returns.
 */
public class ActionProviderWrapper extends ActionProviderCompat {
    public final ActionProvider inner;

    public ActionProviderWrapper(Context context, ActionProvider inner) {
        super(context);
        this.inner = inner;
    }
}
