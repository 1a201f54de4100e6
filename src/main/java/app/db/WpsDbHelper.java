package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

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
        // IF NOT EXISTS makes a repeat call harmless. A non-empty favorite marks a row as a
        // favorite, which is the test FavoriteDao uses.
        db.execSQL("CREATE TABLE IF NOT EXISTS wps(_id INTEGER PRIMARY KEY AUTOINCREMENT,filename TEXT,favorite TEXT);");
    }

    /**
     * Empty body: a version bump leaves the existing table and its rows as they are.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
