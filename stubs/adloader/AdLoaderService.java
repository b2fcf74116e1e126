// Stand-in for AdMob's ad-loader builder: keeps the listeners; a load answers with one placeholder ad.
package adloader;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class AdLoaderService {
    private NativeAdLoadedListenerAdapter nativeAdListener;
    private AdListenerAdapter adListener;

    public void setNativeAdListener(NativeAdLoadedListenerAdapter listener) throws RemoteException {
        nativeAdListener = listener;
    }

    /** The placeholder ad has no video, so the options change nothing. */
    public void setNativeAdOptions(NativeAdOptionsAdapter options) throws RemoteException {
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        adListener = listener;
    }

    /** Builds the loader: this builder answers the loads itself. */
    public AdLoaderService createLoader() throws RemoteException {
        return this;
    }

    /** Answers a load on the main looper: one placeholder ad, then the ad listener hears it has loaded. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new LoadedTask(this));
    }

    /** Hands the native-ad listener one placeholder ad, then tells the ad listener it has loaded. */
    public static class LoadedTask implements Runnable {
        public final AdLoaderService builder;

        public LoadedTask(AdLoaderService builder) {
            this.builder = builder;
        }

        @Override
        public void run() {
            builder.nativeAdListener.listener.onNativeAdLoaded(new NativeAdData());
            builder.adListener.listener.onAdLoaded();
        }
    }
}
