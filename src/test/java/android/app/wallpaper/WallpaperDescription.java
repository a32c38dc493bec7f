package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which the SDK 35
 * runtime lacks, so any WallpaperManager call fails with NoClassDefFoundError without it.
 */
public final class WallpaperDescription {
}
