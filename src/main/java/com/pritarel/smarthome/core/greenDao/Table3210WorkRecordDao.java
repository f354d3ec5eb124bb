/*
 * Converts between Table3210WorkRecord objects and rows of a SQLite table with a generated key,
 * three nullable text fields (mac, startTime, stopTime) and two required integers, duration and
 * type. The static createTable and dropTable handle the schema. bindValues, readEntity, readKey
 * and updateKeyAfterInsert are the hooks AbstractDao calls to write entities into statements, read
 * rows back and record new rowids. Text fields are null-checked both ways. The two ints are always
 * bound and are read without checks, which rests on their NOT NULL columns.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.Table3210WorkRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Table3210WorkRecord objects to TABLE3210_WORK_RECORD, with 6 columns in one order across
 * createTable, both readEntity methods, both bindValues methods and the Properties ordinals.
 */
public class Table3210WorkRecordDao extends AbstractDao<Table3210WorkRecord, Long> {

    /**
     * Table name exposed to other code; the SQL in createTable and dropTable repeats it, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "TABLE3210_WORK_RECORD";

    public Table3210WorkRecordDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also passes the owning DaoSession to the base
     * class.
     */
    public Table3210WorkRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * IF NOT EXISTS is added only when ifNotExists is true; otherwise SQLite fails on an existing
     * table. DURATION and TYPE are NOT NULL, so inserts always have to supply them.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Cursor positions: _id 0, mac 1, startTime 2, stopTime 3, duration 4, type 5.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE3210_WORK_RECORD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"MAC\" TEXT," + "\"START_TIME\" TEXT," + "\"STOP_TIME\" TEXT," + "\"DURATION\" INTEGER NOT NULL ," + "\"TYPE\" INTEGER NOT NULL );");
    }

    /**
     * IF EXISTS is added only when ifExists is true; without it, dropping a missing table makes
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
        sql.append("\"TABLE3210_WORK_RECORD\"");
        db.execSQL(sql.toString());
    }

    /**
     * Refills an existing entity from the current row, with offset the position of _id; at offset
     * 2, duration is read from position 6 and type from 7. Null text columns overwrite earlier
     * values with null.
     */
    @Override
    public void readEntity(Cursor cursor, Table3210WorkRecord entity, int offset) {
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
        int startTimeIndex = offset + 2;
        String startTime;
        if (cursor.isNull(startTimeIndex)) {
            startTime = null;
        } else {
            startTime = cursor.getString(startTimeIndex);
        }

        entity.setStartTime(startTime);
        int stopTimeIndex = offset + 3;
        String stopTime;
        if (cursor.isNull(stopTimeIndex)) {
            stopTime = null;
        } else {
            stopTime = cursor.getString(stopTimeIndex);
        }

        entity.setStopTime(stopTime);
        // Both int columns are read with getInt and no isNull check, relying on their NOT NULL
        // declarations.
        entity.setDuration(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
    }

    /**
     * Reads only the key column at position offset; NULL gives null.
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
    protected final Long updateKeyAfterInsert(Table3210WorkRecord entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so later updates and deletes
        // have a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, Table3210WorkRecord entity) {
        // The statement is reused for every row. Clearing it makes a skipped (null) field go in as
        // NULL instead of keeping the previous row's value.
        statement.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns _id on insert.
        if (id != null) {
            statement.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            statement.bindString(2, mac);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            statement.bindString(3, startTime);
        }

        String stopTime = entity.getStopTime();
        if (stopTime != null) {
            statement.bindString(4, stopTime);
        }

        // Duration and type are always bound, zeros included, which keeps the NOT NULL columns
        // satisfied. They use parameters 5 and 6, one above cursor positions 4 and 5, and bindLong
        // widens each int.
        statement.bindLong(5, entity.getDuration());
        statement.bindLong(6, entity.getType());
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Table3210WorkRecord entity) {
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

        String startTime = entity.getStartTime();
        if (startTime != null) {
            statement.bindString(3, startTime);
        }

        String stopTime = entity.getStopTime();
        if (stopTime != null) {
            statement.bindString(4, stopTime);
        }

        // Parameters 5 and 6 here must match the SQLiteStatement overload.
        statement.bindLong(5, entity.getDuration());
        statement.bindLong(6, entity.getType());
    }

    @Override
    public Long getKey(Table3210WorkRecord entity) {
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
    public boolean hasKey(Table3210WorkRecord entity) {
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
     * Builds a new entity instead of refilling one, reading the same six positions as the other
     * readEntity overload. Its last two constructor arguments are the ints at offset plus 4 and
     * offset plus 5.
     */
    @Override
    public Table3210WorkRecord readEntity(Cursor cursor, int offset) {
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

        int startTimeIndex = offset + 2;
        String startTime;
        if (cursor.isNull(startTimeIndex)) {
            startTime = null;
        } else {
            startTime = cursor.getString(startTimeIndex);
        }

        int stopTimeIndex = offset + 3;
        String stopTime;
        if (cursor.isNull(stopTimeIndex)) {
            stopTime = null;
        } else {
            stopTime = cursor.getString(stopTimeIndex);
        }

        // The constructor arguments follow the column order.
        return new Table3210WorkRecord(id, mac, startTime, stopTime, cursor.getInt(offset + 4),
                cursor.getInt(offset + 5));
    }

    /**
     * Each Property holds the ordinal, Java type, property name, primary-key flag and column name.
     * The ordinal equals the cursor position.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public static final Property StartTime = new Property(2, String.class, "startTime", false, "START_TIME");
        public static final Property StopTime = new Property(3, String.class, "stopTime", false, "STOP_TIME");
        /**
         * Duration and Type use int.class to match their primitive fields, while Id uses the boxed
         * Long, which can be null before an insert.
         */
        public static final Property Duration = new Property(4, int.class, "duration", false, "DURATION");
        public static final Property Type = new Property(5, int.class, "type", false, "TYPE");
    }
}
