// Stand-in for DBFlow (not served here): a cursor with reads by column name.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor whose reads by column name give the type's default (null, 0) for a missing column or
 * a NULL value.
 */
public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private boolean hasValue(int index) {
        return index != -1 && !isNull(index);
    }

    public String getStringOrDefault(String column) {
        int index = getColumnIndex(column);
        return hasValue(index) ? getString(index) : null;
    }

    public int getIntOrDefault(String column) {
        int index = getColumnIndex(column);
        return hasValue(index) ? getInt(index) : 0;
    }

    public long getLongOrDefault(String column) {
        int index = getColumnIndex(column);
        return hasValue(index) ? getLong(index) : 0;
    }

    /** An integer column read as a boolean: 1 is true. */
    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
