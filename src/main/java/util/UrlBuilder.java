package util;

/**
 * Joins a server folder and a file name into a path; no name gives no path.
 */
public class UrlBuilder {

    public static String build(String folder, String name) {
        if (name == null) {
            return null;
        }
        return folder + name;
    }
}
