// Stand-in for AdMob's native ad image: a blank drawable.
package adloader;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeImage {
    public final Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
}
