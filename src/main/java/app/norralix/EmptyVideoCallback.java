package app.norralix;

/**
 * Registered on the ad's video controller; its only callback does nothing.
 */
public class EmptyVideoCallback extends Sa.k_2.a_2 {
    public EmptyVideoCallback(ScanFragment scanFragment) { }

    @Override
    public void a() {
    }
}
