/*
 * Converts between DeviceTestRecordsTable objects and rows of an SQLite table for greenDAO's
 * AbstractDao, which calls these overrides during inserts, queries, updates and deletes. An insert
 * binds the entity with bindValues, and updateKeyAfterInsert then copies the assigned rowid into
 * it. Queries either refill an existing entity or build a new one with readEntity, reading from a
 * cursor offset. readKey, getKey and hasKey expose the Long _id that AbstractDao uses as the
 * entity key. Every column except the key is nullable TEXT, so each value may be null on both the
 * read and the write path.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.DeviceTestRecordsTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DeviceTestRecordsTable objects to DEVICE_TEST_RECORDS_TABLE, with 6 columns in one order
 * across createTable, both readEntity methods, both bindValues methods and the Properties
 * ordinals.
 */
public class DeviceTestRecordsTableDao extends AbstractDao<DeviceTestRecordsTable, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which repeat it as literals instead
     * of using this constant.
     */
    public static final String TABLENAME = "DEVICE_TEST_RECORDS_TABLE";

    public DeviceTestRecordsTableDao(DaoConfig config) {
        super(config);
    }

    public DeviceTestRecordsTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * When ifNotExists is true, the call is harmless on a database that already has the table.
     * When it is false, SQLite raises an error there. No column besides _id has a NOT NULL
     * constraint, so any field may be stored as NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Cursor positions: _id 0, testAccount 1, type 2, mac 3, macReal 4, testTime 5.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_TEST_RECORDS_TABLE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"TEST_ACCOUNT\" TEXT," + "\"TYPE\" TEXT," + "\"MAC\" TEXT," + "\"MAC_REAL\" TEXT," + "\"TEST_TIME\" TEXT);");
    }

    /**
     * When ifExists is false, execSQL fails if the table is absent. When it is true, the statement
     * becomes a no-op in that case.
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
        sql.append("\"DEVICE_TEST_RECORDS_TABLE\"");
        db.execSQL(sql.toString());
    }

    @Override
    public void readEntity(Cursor cursor, DeviceTestRecordsTable entity, int offset) {
        // offset is where this entity's first column sits in the cursor. It is 0 for a plain query
        // and larger when these columns follow another entity's in a joined row; for example,
        // offset 6 reads testTime from position 11.
        int idIndex = offset + 0;
        Long id;
        // A NULL _id stays a null key rather than becoming 0.
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getLong(idIndex);
        }

        entity.setId(id);
        // Every non-key column is nullable TEXT, so each one is checked with isNull and stored as
        // a Java null, not converted to an empty string.
        int testAccountIndex = offset + 1;
        String testAccount;
        if (cursor.isNull(testAccountIndex)) {
            testAccount = null;
        } else {
            testAccount = cursor.getString(testAccountIndex);
        }

        entity.setTestAccount(testAccount);
        int typeIndex = offset + 2;
        String type;
        if (cursor.isNull(typeIndex)) {
            type = null;
        } else {
            type = cursor.getString(typeIndex);
        }

        entity.setType(type);
        int macIndex = offset + 3;
        String mac;
        if (cursor.isNull(macIndex)) {
            mac = null;
        } else {
            mac = cursor.getString(macIndex);
        }

        entity.setMac(mac);
        int macRealIndex = offset + 4;
        String macReal;
        if (cursor.isNull(macRealIndex)) {
            macReal = null;
        } else {
            macReal = cursor.getString(macRealIndex);
        }

        entity.setMacReal(macReal);
        int testTimeIndex = offset + 5;
        String testTime;
        if (cursor.isNull(testTimeIndex)) {
            testTime = null;
        } else {
            testTime = cursor.getString(testTimeIndex);
        }

        entity.setTestTime(testTime);
    }

    /**
     * Reads only the key column, using the same offset rule as readEntity, and returns it boxed or
     * as null.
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
    protected final Long updateKeyAfterInsert(DeviceTestRecordsTable entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so later updates and deletes
        // have a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, DeviceTestRecordsTable entity) {
        // The statement is reused for every row. Clearing it makes a skipped (null) field go in as
        // NULL instead of keeping the previous row's value.
        statement.clearBindings();
        // A null id leaves _id as NULL, so SQLite assigns the next rowid on insert, and
        // updateKeyAfterInsert writes it back.
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        // Bind indexes start at 1 and cursor positions at 0. testAccount is cursor position 1 but
        // bind index 2, and testTime is position 5 but bind index 6.
        String testAccount = entity.getTestAccount();
        if (testAccount != null) {
            statement.bindString(2, testAccount);
        }

        // A null field is simply skipped here. Because clearBindings ran first, its slot is
        // written as NULL.
        String type = entity.getType();
        if (type != null) {
            statement.bindString(3, type);
        }

        String mac = entity.getMac();
        if (mac != null) {
            statement.bindString(4, mac);
        }

        String macReal = entity.getMacReal();
        if (macReal != null) {
            statement.bindString(5, macReal);
        }

        String testTime = entity.getTestTime();
        if (testTime != null) {
            statement.bindString(6, testTime);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, DeviceTestRecordsTable entity) {
        // This makes the same bindings as the SQLiteStatement overload, and the two must change
        // together.
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        // As in the other overload, bind index k holds the column at cursor position k minus 1.
        String testAccount = entity.getTestAccount();
        if (testAccount != null) {
            statement.bindString(2, testAccount);
        }

        String type = entity.getType();
        if (type != null) {
            statement.bindString(3, type);
        }

        String mac = entity.getMac();
        if (mac != null) {
            statement.bindString(4, mac);
        }

        String macReal = entity.getMacReal();
        if (macReal != null) {
            statement.bindString(5, macReal);
        }

        String testTime = entity.getTestTime();
        if (testTime != null) {
            statement.bindString(6, testTime);
        }
    }

    @Override
    public Long getKey(DeviceTestRecordsTable entity) {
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
    public boolean hasKey(DeviceTestRecordsTable entity) {
        boolean result;
        // Unlike getKey, this requires a non-null entity.
        if (entity.getId() != null) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * True tells AbstractDao that entities of this type can be modified in place, as
     * updateKeyAfterInsert and the three-argument readEntity both do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity instead of filling an existing one. It reads the same six positions as
     * the three-argument readEntity.
     */
    @Override
    public DeviceTestRecordsTable readEntity(Cursor cursor, int offset) {
        int idIndex = offset + 0;
        Long id;
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getLong(idIndex);
        }

        // Values are collected into locals first because the constructor needs all of them at
        // once.
        int testAccountIndex = offset + 1;
        String testAccount;
        if (cursor.isNull(testAccountIndex)) {
            testAccount = null;
        } else {
            testAccount = cursor.getString(testAccountIndex);
        }

        int typeIndex = offset + 2;
        String type;
        if (cursor.isNull(typeIndex)) {
            type = null;
        } else {
            type = cursor.getString(typeIndex);
        }

        int macIndex = offset + 3;
        String mac;
        if (cursor.isNull(macIndex)) {
            mac = null;
        } else {
            mac = cursor.getString(macIndex);
        }

        int macRealIndex = offset + 4;
        String macReal;
        if (cursor.isNull(macRealIndex)) {
            macReal = null;
        } else {
            macReal = cursor.getString(macRealIndex);
        }

        int testTimeIndex = offset + 5;
        String testTime;
        if (cursor.isNull(testTimeIndex)) {
            testTime = null;
        } else {
            testTime = cursor.getString(testTimeIndex);
        }

        // The constructor arguments follow the column order.
        return new DeviceTestRecordsTable(id, testAccount, type, mac, macReal, testTime);
    }

    /**
     * Each Property holds the ordinal, Java type, property name, primary-key flag and column name.
     * The ordinal equals the cursor position.
     */
    public static class Properties {
        /**
         * Query conditions refer to columns through these constants, so each column name must
         * match createTable. Only Id carries the primary-key flag, and its column is _id rather
         * than an upper-case property name.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property TestAccount = new Property(1, String.class, "testAccount", false, "TEST_ACCOUNT");
        public static final Property Type = new Property(2, String.class, "type", false, "TYPE");
        public static final Property Mac = new Property(3, String.class, "mac", false, "MAC");
        public static final Property MacReal = new Property(4, String.class, "macReal", false, "MAC_REAL");
        /**
         * TEST_TIME is declared TEXT, so SQLite compares and sorts it as text, not as a number or
         * a date.
         */
        public static final Property TestTime = new Property(5, String.class, "testTime", false, "TEST_TIME");
    }
}
