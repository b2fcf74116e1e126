// Stand-in for AdMob's ad-loader builder (obfuscated name): keeps the listeners; a load answers with one placeholder ad.
package wb;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class BY {
    private za_2 nativeAdListener;
    private YX adListener;

    public void a(za_2 listener) throws RemoteException {
        nativeAdListener = listener;
    }

    /** The placeholder ad has no video, so the options change nothing. */
    public void a(i_2 options) throws RemoteException {
    }

    public void a(YX listener) throws RemoteException {
        adListener = listener;
    }

    /** Builds the loader: this builder answers the loads itself. */
    public BY oa() throws RemoteException {
        return this;
    }

    /** Answers a load on the main looper: one placeholder ad, then the ad listener hears it has loaded. */
    public void b() {
        new Handler(Looper.getMainLooper()).post(new LoadedTask(this));
    }

    /** Hands the native-ad listener one placeholder ad, then tells the ad listener it has loaded. */
    public static class LoadedTask implements Runnable {
        public final BY builder;

        public LoadedTask(BY builder) {
            this.builder = builder;
        }

        @Override
        public void run() {
            builder.nativeAdListener.a.a(new qa_2());
            builder.adListener.a.b();
        }
    }
}
