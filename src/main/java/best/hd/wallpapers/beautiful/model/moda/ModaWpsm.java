package best.hd.wallpapers.beautiful.model.moda;

/**
 * One wallpaper: its file name under the server's thumb/ and big/ folders.
 */
public class ModaWpsm {
    private String filename;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
