// Stand-in for the LitePal library (not served): only the members this app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

/** A model class extending this is stored as one row of the table named after the class. */
public class LitePalSupport {
    protected long baseObjId;

    /** Inserts the row (or updates it once saved) and puts the new id into the model's id field. */
    public boolean save() {
        synchronized (LitePalSupport.class) {
            SQLiteDatabase db = Connector.getDatabase();
            String table = DataHandler.ensureTable(db, getClass());
            ContentValues values = DataHandler.toValues(this);
            if (baseObjId > 0) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            long id = db.insert(table, null, values);
            if (id <= 0) return false;
            DataHandler.setId(this, id);
            return true;
        }
    }
}
