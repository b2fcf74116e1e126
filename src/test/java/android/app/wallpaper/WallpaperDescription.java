package android.app.wallpaper;

/** API 36 class named in Robolectric 4.18.1's ShadowWallpaperManager signatures; absent from SDK 35's android-all. */
public final class WallpaperDescription {
}
