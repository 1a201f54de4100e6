package best.hd.wallpapers.beautiful.model.moda;

/**
 * A row of the local category table: its key, the string id of its name and the drawable id of its
 * icon.
 */
public class ModaCategory {
    private String category;
    private int categoryName;
    private int categoryIcon;
    private int permission;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryName(int categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryIcon(int categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public int getName() {
        return categoryName;
    }

    public int getTitleId() {
        return categoryName;
    }

    public int getImageRes() {
        return categoryIcon;
    }
}
