/*
 * Converts between Table3210TempRecord objects and rows of a SQLite table with a generated key and
 * three nullable text fields: mac, time and value. createTable and dropTable are static helpers
 * that run schema SQL on a greenDAO Database. The remaining methods are hooks for the AbstractDao
 * base class. bindValues copies an entity into an insert or update statement, readEntity and
 * readKey read cursor rows back, and updateKeyAfterInsert stores the new rowid. Every stored field
 * is an object type, so each one is null-checked on the way in and the way out.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.Table3210TempRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Table3210TempRecord objects to TABLE3210_TEMP_RECORD, with 4 columns in one order across
 * createTable, both readEntity methods, both bindValues methods and the Properties ordinals.
 */
public class Table3210TempRecordDao extends AbstractDao<Table3210TempRecord, Long> {

    /**
     * Table name exposed to other code; createTable and dropTable hard-code the same quoted name,
     * so the three must agree.
     */
    public static final String TABLENAME = "TABLE3210_TEMP_RECORD";

    public Table3210TempRecordDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also passes the owning DaoSession to the base
     * class.
     */
    public Table3210TempRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, an existing table is left alone; with false, SQLite fails when the
     * table is already present. All three text columns accept NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Cursor positions: _id 0, mac 1, time 2, value 3.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE3210_TEMP_RECORD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"MAC\" TEXT," + "\"TIME\" TEXT," + "\"VALUE\" TEXT);");
    }

    /**
     * IF EXISTS goes in only when ifExists is true; dropping a missing table without it makes
     * execSQL fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = new StringBuilder();
        sql.append("DROP TABLE ");
        String constraint;
        if (ifExists) {
            constraint = "IF EXISTS ";
        } else {
            constraint = "";
        }

        sql.append(constraint);
        sql.append("\"TABLE3210_TEMP_RECORD\"");
        db.execSQL(sql.toString());
    }

    /**
     * Refills an existing entity from the current row, with _id at position offset and the last
     * column at offset plus 3; at offset 5, value comes from position 8. A NULL column sets the
     * matching field to null.
     */
    @Override
    public void readEntity(Cursor cursor, Table3210TempRecord entity, int offset) {
        int idIndex = offset + 0;
        Long id;
        // A NULL _id stays a null key rather than becoming 0.
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getLong(idIndex);
        }

        entity.setId(id);
        int macIndex = offset + 1;
        String mac;
        if (cursor.isNull(macIndex)) {
            mac = null;
        } else {
            mac = cursor.getString(macIndex);
        }

        entity.setMac(mac);
        int timeIndex = offset + 2;
        String time;
        if (cursor.isNull(timeIndex)) {
            time = null;
        } else {
            time = cursor.getString(timeIndex);
        }

        entity.setTime(time);
        int valueIndex = offset + 3;
        String value;
        if (cursor.isNull(valueIndex)) {
            value = null;
        } else {
            value = cursor.getString(valueIndex);
        }

        entity.setValue(value);
    }

    /**
     * Reads only the key column at position offset and returns null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        Object key;
        int idIndex = offset + 0;
        if (cursor.isNull(idIndex)) {
            key = null;
        } else {
            key = cursor.getLong(idIndex);
        }

        return (Long) key;
    }

    @Override
    protected final Long updateKeyAfterInsert(Table3210TempRecord entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so later updates and deletes
        // have a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, Table3210TempRecord entity) {
        // The statement is reused for every row. Clearing it makes a skipped (null) field go in as
        // NULL instead of keeping the previous row's value.
        statement.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns _id itself.
        if (id != null) {
            statement.bindLong(1, id);
        }

        // Parameters count from 1 and cursor positions from 0, so each field binds one higher than
        // its position; value, at position 3, binds as parameter 4.
        String mac = entity.getMac();
        if (mac != null) {
            statement.bindString(2, mac);
        }

        String time = entity.getTime();
        if (time != null) {
            statement.bindString(3, time);
        }

        // Null fields are skipped, and after clearBindings they go in as NULL.
        String value = entity.getValue();
        if (value != null) {
            statement.bindString(4, value);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Table3210TempRecord entity) {
        // This makes the same bindings as the SQLiteStatement overload, and the two must change
        // together.
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            statement.bindString(2, mac);
        }

        String time = entity.getTime();
        if (time != null) {
            statement.bindString(3, time);
        }

        String value = entity.getValue();
        if (value != null) {
            // Parameter 4 here must stay the same as in the SQLiteStatement overload.
            statement.bindString(4, value);
        }
    }

    @Override
    public Long getKey(Table3210TempRecord entity) {
        Long key;
        // A null entity gives a null key.
        if (entity != null) {
            key = entity.getId();
        } else {
            key = null;
        }

        return key;
    }

    @Override
    public boolean hasKey(Table3210TempRecord entity) {
        boolean result;
        // Unlike getKey, this requires a non-null entity.
        if (entity.getId() != null) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity instead of refilling one, reading the same four positions as the other
     * readEntity overload. Both must change if a column is added.
     */
    @Override
    public Table3210TempRecord readEntity(Cursor cursor, int offset) {
        int idIndex = offset + 0;
        Long id;
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getLong(idIndex);
        }

        int macIndex = offset + 1;
        String mac;
        if (cursor.isNull(macIndex)) {
            mac = null;
        } else {
            mac = cursor.getString(macIndex);
        }

        int timeIndex = offset + 2;
        String time;
        if (cursor.isNull(timeIndex)) {
            time = null;
        } else {
            time = cursor.getString(timeIndex);
        }

        int valueIndex = offset + 3;
        String value;
        if (cursor.isNull(valueIndex)) {
            value = null;
        } else {
            value = cursor.getString(valueIndex);
        }

        // The constructor arguments follow the column order.
        return new Table3210TempRecord(id, mac, time, value);
    }

    /**
     * Each Property holds the ordinal, Java type, property name, primary-key flag and column name.
     * The ordinal equals the cursor position.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; the field id maps to the column _id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public static final Property Time = new Property(2, String.class, "time", false, "TIME");
        public static final Property Value = new Property(3, String.class, "value", false, "VALUE");
    }
}
