package util.pool;

/**
 * Empty marker type taken by the Releasable constructor. Callers here pass null.
 */
public class ConstructorMarker {
}
