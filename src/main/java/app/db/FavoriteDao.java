/*
 * Reads the favorite wallpapers from the wps table through a shared SQLiteDatabase and returns one
 * ModaWpsm per distinct filename, sorted as the caller asks.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import best.hd.wallpapers.beautiful.model.moda.ModaWpsm;

import java.util.ArrayList;

public final class FavoriteDao {

    public static volatile FavoriteDao instance;
    public static String lastQuery = "";
    /**
     * Must be set before getFavorites is called, because the query runs on this field.
     */
    public SQLiteDatabase database;

    public final ArrayList getFavorites(String column, String order) {
        // Locks on the class, so calls through any instance run one at a time.
        synchronized (FavoriteDao.class) {
            ArrayList items = new ArrayList();
            // A row counts as a favorite when its favorite text is non-empty. column and order are
            // pasted into the SQL as given, so passing ("filename", "ASC") yields "ORDER BY
            // filename ASC".
            String query = "SELECT DISTINCT filename FROM wps WHERE LENGTH(favorite)>0 ORDER BY " + column + " " + order + ";";
            Cursor cursor = database.rawQuery(query, null);

            // An empty result gives an empty list. Only column 0, the filename, is read into each
            // item.
            while (cursor.moveToNext()) {
                ModaWpsm item = new ModaWpsm();
                item.setFilename(cursor.getString(0));
                items.add(item);
            }

            // Closed before the list is returned, once every row has been copied out.
            cursor.close();

            return items;
        }
    }
}
