// Stand-in for AdMob's native ad image (obfuscated name): a blank drawable in b.
package wb;

import android.graphics.drawable.Drawable;

import adloader.NativeImage;

public class r_2 extends NativeImage {
    public final Drawable b = drawable;
}
