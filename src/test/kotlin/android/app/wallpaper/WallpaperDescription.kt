package android.app.wallpaper

/**
 * Test host shim: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
 * method signatures, and android-all 35 lacks it, so WallpaperManager fails to load in the sandbox
 * without it. Nothing calls it.
 */
class WallpaperDescription
