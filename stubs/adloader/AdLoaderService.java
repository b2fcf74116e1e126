// Stand-in for AdMob's ad-loader builder (readable name): the same builder as wb.BY under readable method names.
package adloader;

import android.os.RemoteException;

import wb.BY;

public class AdLoaderService extends BY {
    public void setNativeAdListener(NativeAdLoadedListenerAdapter listener) throws RemoteException {
        a(listener);
    }

    public void setNativeAdOptions(NativeAdOptionsAdapter options) throws RemoteException {
        a(options);
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        a(listener);
    }

    public BY createLoader() throws RemoteException {
        return oa();
    }
}
