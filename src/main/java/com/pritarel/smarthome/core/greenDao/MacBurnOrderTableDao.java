/*
 * Converts MacBurnOrderTable objects to and from rows of the SQLite table MAC_BURN_ORDER_TABLE for
 * greenDAO's AbstractDao. createTable and dropTable run the table's DDL. The two bindValues
 * overloads copy an entity's ten fields into an insert or update statement, and readKey and the
 * two readEntity methods copy them back out of a cursor row. All of these hard-code the same
 * column positions, so adding, removing or reordering a column means editing createTable,
 * Properties and all five mapping methods together. The Long _id is the key, and an insert writes
 * SQLite's new rowid back through updateKeyAfterInsert.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.MacBurnOrderTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MacBurnOrderTable objects to MAC_BURN_ORDER_TABLE, with 10 columns in one order across
 * createTable, both readEntity methods, both bindValues methods and the Properties ordinals.
 */
public class MacBurnOrderTableDao extends AbstractDao<MacBurnOrderTable, Long> {

    /**
     * Name of the table that createTable makes. The SQL strings in createTable and dropTable spell
     * the name out again instead of using this constant.
     */
    public static final String TABLENAME = "MAC_BURN_ORDER_TABLE";

    public MacBurnOrderTableDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the DaoSession to AbstractDao, and is otherwise the same as the config-only
     * constructor.
     */
    public MacBurnOrderTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, the statement gains IF NOT EXISTS, so it does nothing instead of
     * failing on a database that already has the table. The three counters are NOT NULL while the
     * six text columns accept NULL, which is why only the text fields are null-checked when
     * binding and reading.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Cursor positions: _id 0, deviceType 1, createTime 2, lastEditTime 3, finishTime 4, totalNumber 5, testedNumber 6, unTestNumber 7, lastTestTime 8, lastTestMac 9.
        db.execSQL("CREATE TABLE " + constraint + "\"MAC_BURN_ORDER_TABLE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"DEVICE_TYPE\" TEXT," + "\"CREATE_TIME\" TEXT," + "\"LAST_EDIT_TIME\" TEXT," + "\"FINISH_TIME\" TEXT," + "\"TOTAL_NUMBER\" INTEGER NOT NULL ," + "\"TESTED_NUMBER\" INTEGER NOT NULL ," + "\"UN_TEST_NUMBER\" INTEGER NOT NULL ," + "\"LAST_TEST_TIME\" TEXT," + "\"LAST_TEST_MAC\" TEXT);");
    }

    /**
     * Deletes the table and all its rows. With ifExists false, SQLite reports an error when the
     * table is missing, so pass true where the table may never have been created.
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
        sql.append("\"MAC_BURN_ORDER_TABLE\"");
        db.execSQL(sql.toString());
    }

    /**
     * Refills an existing entity in place instead of allocating one. Each position is offset plus
     * the field's ordinal, so a row that starts at column 3 of the cursor reads _id from column 3
     * and lastTestMac from column 12. All ten setters run, so no field keeps whatever value the
     * entity held before.
     */
    @Override
    public void readEntity(Cursor cursor, MacBurnOrderTable entity, int offset) {
        int idIndex = offset + 0;
        Long id;
        // A NULL _id stays a null key rather than becoming 0.
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getLong(idIndex);
        }

        entity.setId(id);
        int deviceTypeIndex = offset + 1;
        String deviceType;
        if (cursor.isNull(deviceTypeIndex)) {
            deviceType = null;
        } else {
            deviceType = cursor.getString(deviceTypeIndex);
        }

        entity.setDeviceType(deviceType);
        int createTimeIndex = offset + 2;
        String createTime;
        if (cursor.isNull(createTimeIndex)) {
            createTime = null;
        } else {
            createTime = cursor.getString(createTimeIndex);
        }

        entity.setCreateTime(createTime);
        int lastEditTimeIndex = offset + 3;
        String lastEditTime;
        if (cursor.isNull(lastEditTimeIndex)) {
            lastEditTime = null;
        } else {
            lastEditTime = cursor.getString(lastEditTimeIndex);
        }

        entity.setLastEditTime(lastEditTime);
        int finishTimeIndex = offset + 4;
        String finishTime;
        if (cursor.isNull(finishTimeIndex)) {
            finishTime = null;
        } else {
            finishTime = cursor.getString(finishTimeIndex);
        }

        entity.setFinishTime(finishTime);
        // The counter columns are NOT NULL, so they go straight into int with no isNull check.
        entity.setTotalNumber(cursor.getInt(offset + 5));
        entity.setTestedNumber(cursor.getInt(offset + 6));
        entity.setUnTestNumber(cursor.getInt(offset + 7));
        int lastTestTimeIndex = offset + 8;
        String lastTestTime;
        if (cursor.isNull(lastTestTimeIndex)) {
            lastTestTime = null;
        } else {
            lastTestTime = cursor.getString(lastTestTimeIndex);
        }

        entity.setLastTestTime(lastTestTime);
        int lastTestMacIndex = offset + 9;
        String lastTestMac;
        if (cursor.isNull(lastTestMacIndex)) {
            lastTestMac = null;
        } else {
            lastTestMac = cursor.getString(lastTestMacIndex);
        }

        entity.setLastTestMac(lastTestMac);
    }

    /**
     * Reads just the _id at offset, returning null when it is NULL, so the key is known without
     * building an entity.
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
    protected final Long updateKeyAfterInsert(MacBurnOrderTable entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so later updates and deletes
        // have a key.
        entity.setId(rowId);
        // Returns the same rowid, boxed as a Long to match the DAO's key type.
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, MacBurnOrderTable entity) {
        // The statement is reused for every row. Clearing it makes a skipped (null) field go in as
        // NULL instead of keeping the previous row's value.
        statement.clearBindings();
        // Bind indexes are 1-based, one above each cursor position: _id at position 0 binds at 1,
        // and LAST_TEST_MAC at position 9 binds at 10. A null id leaves index 1 NULL, and SQLite
        // then gives the INTEGER PRIMARY KEY AUTOINCREMENT column a fresh rowid, e.g. 8 when the
        // largest id ever used is 7.
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            statement.bindString(2, deviceType);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            statement.bindString(3, createTime);
        }

        String lastEditTime = entity.getLastEditTime();
        if (lastEditTime != null) {
            statement.bindString(4, lastEditTime);
        }

        String finishTime = entity.getFinishTime();
        if (finishTime != null) {
            statement.bindString(5, finishTime);
        }

        // The int counters always bind, widened to long, so these three columns never receive NULL
        // and their NOT NULL constraint holds.
        statement.bindLong(6, entity.getTotalNumber());
        statement.bindLong(7, entity.getTestedNumber());
        statement.bindLong(8, entity.getUnTestNumber());
        String lastTestTime = entity.getLastTestTime();
        if (lastTestTime != null) {
            statement.bindString(9, lastTestTime);
        }

        String lastTestMac = entity.getLastTestMac();
        if (lastTestMac != null) {
            statement.bindString(10, lastTestMac);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, MacBurnOrderTable entity) {
        // This makes the same bindings as the SQLiteStatement overload, and the two must change
        // together.
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            statement.bindString(2, deviceType);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            statement.bindString(3, createTime);
        }

        String lastEditTime = entity.getLastEditTime();
        if (lastEditTime != null) {
            statement.bindString(4, lastEditTime);
        }

        String finishTime = entity.getFinishTime();
        if (finishTime != null) {
            statement.bindString(5, finishTime);
        }

        // Indexes 6 to 8 are the ordinals 5 to 7 of TotalNumber, TestedNumber and UnTestNumber,
        // plus one.
        statement.bindLong(6, entity.getTotalNumber());
        statement.bindLong(7, entity.getTestedNumber());
        statement.bindLong(8, entity.getUnTestNumber());
        String lastTestTime = entity.getLastTestTime();
        if (lastTestTime != null) {
            statement.bindString(9, lastTestTime);
        }

        String lastTestMac = entity.getLastTestMac();
        if (lastTestMac != null) {
            statement.bindString(10, lastTestMac);
        }
    }

    @Override
    public Long getKey(MacBurnOrderTable entity) {
        Long key;
        // A null entity gives a null key.
        if (entity != null) {
            // The id can itself be null, as for an entity not yet inserted, so a non-null entity
            // may still give a null key.
            key = entity.getId();
        } else {
            key = null;
        }

        return key;
    }

    @Override
    public boolean hasKey(MacBurnOrderTable entity) {
        // True means bindValues will bind this id at index 1 rather than leaving the rowid for
        // SQLite to choose.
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
     * Returning true tells AbstractDao that key fields may be set, which lets it write the new
     * rowid back through updateKeyAfterInsert after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a fresh entity from the row at offset. The nullable text columns are read into locals
     * first, and the three NOT NULL counters at offset plus 5 to 7 are read inline in the
     * constructor call.
     */
    @Override
    public MacBurnOrderTable readEntity(Cursor cursor, int offset) {
        int idIndex = offset + 0;
        Long id;
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getLong(idIndex);
        }

        int deviceTypeIndex = offset + 1;
        String deviceType;
        if (cursor.isNull(deviceTypeIndex)) {
            deviceType = null;
        } else {
            deviceType = cursor.getString(deviceTypeIndex);
        }

        int createTimeIndex = offset + 2;
        String createTime;
        if (cursor.isNull(createTimeIndex)) {
            createTime = null;
        } else {
            createTime = cursor.getString(createTimeIndex);
        }

        int lastEditTimeIndex = offset + 3;
        String lastEditTime;
        if (cursor.isNull(lastEditTimeIndex)) {
            lastEditTime = null;
        } else {
            lastEditTime = cursor.getString(lastEditTimeIndex);
        }

        int finishTimeIndex = offset + 4;
        String finishTime;
        if (cursor.isNull(finishTimeIndex)) {
            finishTime = null;
        } else {
            finishTime = cursor.getString(finishTimeIndex);
        }

        // Positions 5 to 7 are skipped here because the constructor call below reads them.
        int lastTestTimeIndex = offset + 8;
        String lastTestTime;
        if (cursor.isNull(lastTestTimeIndex)) {
            lastTestTime = null;
        } else {
            lastTestTime = cursor.getString(lastTestTimeIndex);
        }

        int lastTestMacIndex = offset + 9;
        String lastTestMac;
        if (cursor.isNull(lastTestMacIndex)) {
            lastTestMac = null;
        } else {
            lastTestMac = cursor.getString(lastTestMacIndex);
        }

        // The constructor arguments follow the column order.
        return new MacBurnOrderTable(id, deviceType, createTime, lastEditTime, finishTime,
                cursor.getInt(offset + 5), cursor.getInt(offset + 6), cursor.getInt(offset + 7),
                lastTestTime, lastTestMac);
    }

    /**
     * Each Property holds the ordinal, Java type, property name, primary-key flag and column name.
     * The ordinal equals the cursor position.
     */
    public static class Properties {
        /**
         * Id alone has the primary-key flag, and its column is _id rather than an upper-case form
         * of the property name.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property DeviceType = new Property(1, String.class, "deviceType", false, "DEVICE_TYPE");
        public static final Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public static final Property LastEditTime = new Property(3, String.class, "lastEditTime", false, "LAST_EDIT_TIME");
        public static final Property FinishTime = new Property(4, String.class, "finishTime", false, "FINISH_TIME");
        /**
         * These three are int.class, matching the NOT NULL INTEGER columns and the getInt reads.
         */
        public static final Property TotalNumber = new Property(5, int.class, "totalNumber", false, "TOTAL_NUMBER");
        public static final Property TestedNumber = new Property(6, int.class, "testedNumber", false, "TESTED_NUMBER");
        public static final Property UnTestNumber = new Property(7, int.class, "unTestNumber", false, "UN_TEST_NUMBER");
        public static final Property LastTestTime = new Property(8, String.class, "lastTestTime", false, "LAST_TEST_TIME");
        public static final Property LastTestMac = new Property(9, String.class, "lastTestMac", false, "LAST_TEST_MAC");
    }
}
