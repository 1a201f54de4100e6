package best.hd.wallpapers.beautiful.model.moda;

/**
 * One entry of the server's more-apps list; installed is found on the device.
 */
public class ModaMore {
    private String packageName;
    private String title;
    private String label;
    private String icon;
    private boolean installed;

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}
