// Stand-in for AdMob's mediation adapter creator (obfuscated name): there are no adapters here.
package wb;

public class ud {
}
