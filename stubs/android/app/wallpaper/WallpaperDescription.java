package android.app.wallpaper;

/**
 * Stand-in for the Android 16 class of this name, which SDK 35 lacks. Robolectric's
 * ShadowWallpaperManager names it in its method signatures, and without it WallpaperManager
 * cannot load under Robolectric at SDK 35. Nothing calls it; it is on the test class path only.
 */
public final class WallpaperDescription {
}
