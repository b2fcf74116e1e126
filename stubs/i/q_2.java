// Stands in for AppCompat's menu-item wrapper (MenuItemWrapperICS); kept only as the holder of its action-provider wrapper a_2.
package i;

import android.content.Context;
import android.view.ActionProvider;

import support.view.ActionProviderCompat;

public class q_2 {

    /**
     * Stands in for AppCompat's ActionProviderWrapper: an ActionProviderCompat over the framework
     * ActionProvider b, whose view ActionProviderCompat.createActionView returns.
     */
    public static class a_2 extends ActionProviderCompat {
        public final ActionProvider b;

        public a_2(Context context, ActionProvider inner) {
            super(context);
            this.b = inner;
        }
    }
}
