/*
 * Stand-in for LitePal's LitePalSupport: base of the model classes. save() inserts the model as a
 * row of its class's table, or updates the row with its id when it has one (see Crud.save).
 */
package org.litepal.crud;

import android.util.Log;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * Row id; 0 until saved or read from the database.
     */
    long baseObjId;

    public boolean save() {
        try {
            Crud.save(LitePal.getDatabase(), this);
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }
}
