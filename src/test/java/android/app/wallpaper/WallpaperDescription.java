package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 type, which the
 * SDK 35 android-all lacks; without it WallpaperManager fails to load in tests.
 */
public final class WallpaperDescription {
}
