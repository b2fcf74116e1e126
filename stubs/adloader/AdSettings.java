// Stand-in for AdMob's mediation adapter creator: there are no adapters here.
package adloader;

public class AdSettings {
}
