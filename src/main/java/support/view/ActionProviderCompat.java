/*
 * Base for menu action providers that holds one visibility listener at a time and by default
 * reports no submenu and always visible. Its action view comes from the inner provider of an
 * ActionProviderWrapper, so createActionView works only when the instance is that class.
 */
package support.view;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionProviderCompat {
    public VisibilityListener visibilityListener;

    public interface SubUiListener {
    }

    public interface VisibilityListener {
    }

    public boolean hasSubMenu() {
        return false;
    }

    public boolean isVisible() {
        return true;
    }

    public ActionProviderCompat(Context context) {
    }

    public void setVisibilityListener(VisibilityListener listener) {
        // Setting a non-null listener while one is already set logs a warning but still replaces
        // it; passing null clears it without a warning.
        if (this.visibilityListener != null && listener != null) {
            StringBuilder message = new StringBuilder("setVisibilityListener: Setting a new ActionProvider.VisibilityListener when one is already set. Are you reusing this ");
            message.append(getClass().getSimpleName());
            message.append(" instance while it is still in use somewhere else?");
            Log.w("ActionProvider(support)", message.toString());
        }
        this.visibilityListener = listener;
    }

    public View createActionView(MenuItem forItem) {
        // The cast throws ClassCastException for any subclass other than ActionProviderWrapper.
        return ((ActionProviderWrapper) this).inner.onCreateActionView();
    }
}
