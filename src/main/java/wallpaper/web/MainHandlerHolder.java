package wallpaper.web;

/**
 * The holder that the first screen's view model shares; mode is the load mode that screen sets.
 */
public final class MainHandlerHolder {

    public static volatile MainHandlerHolder instance;

    public static int mode;
}
