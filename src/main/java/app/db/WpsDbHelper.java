/*
 * Creates the app's SQLite schema on first open. One table holds wallpaper filenames with a
 * favorite marker, and the other is a category table seeded with six rows. Each row gives a key, a
 * name string resource, an icon drawable resource and a permission level.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import best.hd.wallpapers.beautiful.R;

public final class WpsDbHelper extends SQLiteOpenHelper {

    public WpsDbHelper(
            Context context,
            String name,
            SQLiteDatabase.CursorFactory factory,
            int version
    ) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // favorite is a text column, and FavoriteDao treats any non-empty value in it as marking a
        // favorite.
        db.execSQL("CREATE TABLE IF NOT EXISTS wps(_id INTEGER PRIMARY KEY AUTOINCREMENT,filename TEXT,favorite TEXT);");
        // The categories that CategoryLoader lists: key, name and icon resources, and the
        // permission level that the settings must reach to show it.
        db.execSQL("CREATE TABLE IF NOT EXISTS category(_id INTEGER PRIMARY KEY AUTOINCREMENT,category TEXT,categoryName INTEGER,categoryIcon INTEGER,permission INTEGER);");
        // Each row follows the INSERT's column order: key, name string id, icon drawable id and
        // permission level. Only space has level 1, and the other five have 0.
        Object[][] rows = {
                {"nature", R.string.alpw_category_nature, R.drawable.category_nature, 0},
                {"city", R.string.alpw_category_city, R.drawable.category_city, 0},
                {"animals", R.string.alpw_category_animals, R.drawable.category_animals, 0},
                {"abstract", R.string.alpw_category_abstract, R.drawable.category_abstract, 0},
                {"flowers", R.string.alpw_category_flowers, R.drawable.category_flowers, 0},
                {"space", R.string.alpw_category_space, R.drawable.category_space, 1},
        };
        for (Object[] row : rows) {
            // The four values of each row are bound through the ? placeholders, one insert per
            // row.
            db.execSQL("INSERT INTO category(category,categoryName,categoryIcon,permission) VALUES(?,?,?,?);", row);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
