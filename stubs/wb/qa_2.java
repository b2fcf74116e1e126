// Stand-in for AdMob's unified native ad (obfuscated name): one plain placeholder ad with a blank image and icon, no video.
package wb;

import java.util.ArrayList;
import java.util.List;

import Sa.k_2;
import adloader.NativeAdData;

public class qa_2 extends NativeAdData {
    /** Images. */
    public final List<Object> b = new ArrayList<>();
    /** Icon. */
    public final r_2 c = new r_2();
    private final k_2 videoController = new k_2();

    public qa_2() {
        b.add(new r_2());
        images = b;
        icon = c;
    }

    @Override
    public String a() {
        return "Advertiser";
    }

    @Override
    public String b() {
        return "Placeholder ad";
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return "Ad";
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public Double f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public k_2 h() {
        return videoController;
    }
}
