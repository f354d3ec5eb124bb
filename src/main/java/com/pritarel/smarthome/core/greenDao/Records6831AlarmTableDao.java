/*
 * Persists Records6831AlarmTable entries in RECORDS6831_ALARM_TABLE: a nullable _id, MAC and TIME
 * as TEXT, then three NOT NULL integers for the temperature unit, alarm type and alarm value.
 * createTable and dropTable build and remove the table, bindValues writes an entity into a
 * prepared statement by parameter number, and the readEntity overloads and readKey read a cursor
 * row back starting at an offset. A null Long id marks an unsaved entity; the base class inserts
 * it and stores the assigned rowid through updateKeyAfterInsert, after which hasKey turns true and
 * the row can be updated or deleted.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.Records6831AlarmTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Records6831AlarmTable objects to RECORDS6831_ALARM_TABLE, with 6 columns in one order
 * across createTable, both readEntity methods, both bindValues methods and the Properties
 * ordinals.
 */
public class Records6831AlarmTableDao extends AbstractDao<Records6831AlarmTable, Long> {

    /**
     * The same name is written out again inside the SQL of createTable and dropTable, so a rename
     * must touch all three places.
     */
    public static final String TABLENAME = "RECORDS6831_ALARM_TABLE";

    public Records6831AlarmTableDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors just pass their arguments to AbstractDao; no per-instance state is kept
     * here.
     */
    public Records6831AlarmTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false and the table already exists, SQLite rejects the statement
        // with an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Cursor positions: _id 0, mac 1, time 2, tempUnit 3, alarmType 4, alarmValue 5.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDS6831_ALARM_TABLE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"MAC\" TEXT," + "\"TIME\" TEXT," + "\"TEMP_UNIT\" INTEGER NOT NULL ," + "\"ALARM_TYPE\" INTEGER NOT NULL ," + "\"ALARM_VALUE\" INTEGER NOT NULL );");
    }

    /**
     * IF EXISTS is added only when ifExists is true; otherwise a missing table makes SQLite raise
     * an error.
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
        sql.append("\"RECORDS6831_ALARM_TABLE\"");
        db.execSQL(sql.toString());
    }

    @Override
    public void readEntity(Cursor cursor, Records6831AlarmTable entity, int offset) {
        int idIndex = offset + 0;
        Long id;
        // A NULL _id stays a null key rather than becoming 0.
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getLong(idIndex);
        }

        entity.setId(id);
        // MAC and TIME have no NOT NULL constraint, so a NULL in either becomes a null field
        // instead of being read with getString.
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
        // The three alarm columns are INTEGER NOT NULL at positions 3 to 5 and go straight into
        // int setters without a null check.
        entity.setTempUnit(cursor.getInt(offset + 3));
        entity.setAlarmType(cursor.getInt(offset + 4));
        entity.setAlarmValue(cursor.getInt(offset + 5));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // key is either null or an autoboxed long, so the cast to Long never fails.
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
    protected final Long updateKeyAfterInsert(Records6831AlarmTable entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so later updates and deletes
        // have a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, Records6831AlarmTable entity) {
        // The statement is reused for every row. Clearing it makes a skipped (null) field go in as
        // NULL instead of keeping the previous row's value.
        statement.clearBindings();
        // With a null id parameter 1 stays unbound and SQLite picks the rowid; e.g. after rows 1
        // to 3 were ever used, the insert gets 4, which updateKeyAfterInsert then stores in the
        // entity.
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

        // The three int fields are always bound, widened to long, at parameters 4 to 6, one above
        // their cursor positions.
        statement.bindLong(4, entity.getTempUnit());
        statement.bindLong(5, entity.getAlarmType());
        statement.bindLong(6, entity.getAlarmValue());
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Records6831AlarmTable entity) {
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

        statement.bindLong(4, entity.getTempUnit());
        statement.bindLong(5, entity.getAlarmType());
        statement.bindLong(6, entity.getAlarmValue());
    }

    @Override
    public Long getKey(Records6831AlarmTable entity) {
        Long key;
        // A null entity gives a null key.
        if (entity != null) {
            // A stored null id passes through unchanged, so getKey returns null both for a null
            // entity and for an unsaved one.
            key = entity.getId();
        } else {
            key = null;
        }

        return key;
    }

    @Override
    public boolean hasKey(Records6831AlarmTable entity) {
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
        // True lets the base class issue updates for this entity, not just inserts.
        return true;
    }

    @Override
    public Records6831AlarmTable readEntity(Cursor cursor, int offset) {
        // Each of the three nullable leading columns is checked with isNull before the constructor
        // call; the alarm integers are read directly.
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

        // The constructor arguments follow the column order.
        return new Records6831AlarmTable(id, mac, time, cursor.getInt(offset + 3),
                cursor.getInt(offset + 4), cursor.getInt(offset + 5));
    }

    /**
     * Each Property holds the ordinal, Java type, property name, primary-key flag and column name.
     * The ordinal equals the cursor position.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must stay equal to the cursor positions used by readEntity and to the
         * bindValues parameter numbers minus one.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public static final Property Time = new Property(2, String.class, "time", false, "TIME");
        public static final Property TempUnit = new Property(3, int.class, "tempUnit", false, "TEMP_UNIT");
        public static final Property AlarmType = new Property(4, int.class, "alarmType", false, "ALARM_TYPE");
        public static final Property AlarmValue = new Property(5, int.class, "alarmValue", false, "ALARM_VALUE");
    }
}
