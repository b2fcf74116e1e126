// Stand-in for AdMob's mediation adapter creator (readable name): there are no adapters here.
package adloader;

import wb.ud;

public class AdSettings extends ud {
}
