package best.hd.wallpapers.beautiful.model.moda;

import java.util.List;

/**
 * A list answer of the server: the number of wallpapers that match, and the requested part of them.
 */
public class ModaWpsmList {
    private int total;
    private List<ModaWpsm> wallpapers;

    public int getTotal() {
        return total;
    }

    public List<ModaWpsm> getWallpapers() {
        return wallpapers;
    }
}
