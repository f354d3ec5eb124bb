/*
 * Creates and drops one SQLite table of measurement rows and converts each row to and from a
 * Table6632MeasureDoseRecord for greenDAO's AbstractDao. When saving, AbstractDao has bindValues
 * copy the entity's fields into a statement and then stores the new rowid through
 * updateKeyAfterInsert. When loading, it calls readEntity(cursor, offset) to build a new entity or
 * readEntity(cursor, entity, offset) to overwrite an existing one. The only contract between the
 * methods is the column order of the table, so the seventeen positions must stay aligned
 * everywhere. The table has to exist, through createTable, before any instance method is used.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.Table6632MeasureDoseRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Table6632MeasureDoseRecord objects to TABLE6632_MEASURE_DOSE_RECORD, with 17 columns in one
 * order across createTable, both readEntity methods, both bindValues methods and the Properties
 * ordinals.
 */
public class Table6632MeasureDoseRecordDao extends AbstractDao<Table6632MeasureDoseRecord, Long> {

    /**
     * Has to match the literal table name in createTable and dropTable, which repeat it rather
     * than use this constant.
     */
    public static final String TABLENAME = "TABLE6632_MEASURE_DOSE_RECORD";

    public Table6632MeasureDoseRecordDao(DaoConfig config) {
        super(config);
    }

    /**
     * The superclass keeps the config's database and statements and the session, and the
     * overridden methods below run against them.
     */
    public Table6632MeasureDoseRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call is a no-op. An existing table keeps its old column
        // set, so new columns added here do not reach a table created before.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Cursor positions: _id 0, mac 1, startTime 2, usvH 3, ugyH 4, mRH 5, cps 6, cpm 7, usvHAverage 8, usvHMax 9, ugyHMax 10, mRHMax 11, cpsMax 12, cpmMax 13, usvCount 14, countDate 15, countTime 16.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE6632_MEASURE_DOSE_RECORD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"MAC\" TEXT," + "\"START_TIME\" TEXT," + "\"USV_H\" REAL NOT NULL ," + "\"UGY_H\" REAL NOT NULL ," + "\"M_RH\" REAL NOT NULL ," + "\"CPS\" INTEGER NOT NULL ," + "\"CPM\" INTEGER NOT NULL ," + "\"USV_HAVERAGE\" REAL NOT NULL ," + "\"USV_HMAX\" REAL NOT NULL ," + "\"UGY_HMAX\" REAL NOT NULL ," + "\"M_RHMAX\" REAL NOT NULL ," + "\"CPS_MAX\" INTEGER NOT NULL ," + "\"CPM_MAX\" INTEGER NOT NULL ," + "\"USV_COUNT\" REAL NOT NULL ," + "\"COUNT_DATE\" TEXT," + "\"COUNT_TIME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = new StringBuilder();
        sql.append("DROP TABLE ");
        String constraint;
        // With ifExists false, execSQL throws when the table does not exist.
        if (ifExists) {
            constraint = "IF EXISTS ";
        } else {
            constraint = "";
        }

        sql.append(constraint);
        sql.append("\"TABLE6632_MEASURE_DOSE_RECORD\"");
        db.execSQL(sql.toString());
    }

    @Override
    public void readEntity(Cursor cursor, Table6632MeasureDoseRecord entity, int offset) {
        // The offset shifts every position. With offset 3, _id is read at 3, countDate at 18 and
        // countTime at 19.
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
        // startTime sits at position 2 here, unlike the alarm table where type comes first, so
        // readers cannot be copied between the DAOs without renumbering.
        int startTimeIndex = offset + 2;
        String startTime;
        if (cursor.isNull(startTimeIndex)) {
            startTime = null;
        } else {
            startTime = cursor.getString(startTimeIndex);
        }

        entity.setStartTime(startTime);
        // Positions 3 to 14 are all NOT NULL REAL or INTEGER columns, so they are read straight
        // into primitive setters with no null check.
        entity.setUsvH(cursor.getFloat(offset + 3));
        entity.setUgyH(cursor.getFloat(offset + 4));
        entity.setMRH(cursor.getFloat(offset + 5));
        // cps and cpm are INTEGER columns read with getInt. They are written through bindLong,
        // which widens the int without loss.
        entity.setCps(cursor.getInt(offset + 6));
        entity.setCpm(cursor.getInt(offset + 7));
        entity.setUsvHAverage(cursor.getFloat(offset + 8));
        entity.setUsvHMax(cursor.getFloat(offset + 9));
        entity.setUgyHMax(cursor.getFloat(offset + 10));
        entity.setMRHMax(cursor.getFloat(offset + 11));
        entity.setCpsMax(cursor.getInt(offset + 12));
        entity.setCpmMax(cursor.getInt(offset + 13));
        entity.setUsvCount(cursor.getFloat(offset + 14));
        // countDate and countTime are nullable TEXT, so each gets its own null check like mac and
        // startTime.
        int countDateIndex = offset + 15;
        String countDate;
        if (cursor.isNull(countDateIndex)) {
            countDate = null;
        } else {
            countDate = cursor.getString(countDateIndex);
        }

        entity.setCountDate(countDate);
        int countTimeIndex = offset + 16;
        String countTime;
        if (cursor.isNull(countTimeIndex)) {
            countTime = null;
        } else {
            countTime = cursor.getString(countTimeIndex);
        }

        entity.setCountTime(countTime);
    }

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
    protected final Long updateKeyAfterInsert(Table6632MeasureDoseRecord entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so later updates and deletes
        // have a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, Table6632MeasureDoseRecord entity) {
        // The statement is reused for every row. Clearing it makes a skipped (null) field go in as
        // NULL instead of keeping the previous row's value.
        statement.clearBindings();
        // A null id leaves position 1 NULL, so SQLite picks the rowid and updateKeyAfterInsert
        // then stores it in the entity.
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            statement.bindString(2, mac);
        }

        // Bind indexes are cursor positions plus one: startTime at cursor position 2 binds at 3.
        String startTime = entity.getStartTime();
        if (startTime != null) {
            statement.bindString(3, startTime);
        }

        // The REAL columns get float values widened to double. Reading them back with getFloat
        // returns the same float, for example 0.1f round-trips exactly.
        statement.bindDouble(4, entity.getUsvH());
        statement.bindDouble(5, entity.getUgyH());
        statement.bindDouble(6, entity.getMRH());
        statement.bindLong(7, entity.getCps());
        statement.bindLong(8, entity.getCpm());
        statement.bindDouble(9, entity.getUsvHAverage());
        statement.bindDouble(10, entity.getUsvHMax());
        statement.bindDouble(11, entity.getUgyHMax());
        statement.bindDouble(12, entity.getMRHMax());
        statement.bindLong(13, entity.getCpsMax());
        statement.bindLong(14, entity.getCpmMax());
        // usvCount is stored as REAL at bind index 15, which is cursor position 14.
        statement.bindDouble(15, entity.getUsvCount());
        // countDate binds at 16 and countTime at 17, one above their cursor positions 15 and 16.
        String countDate = entity.getCountDate();
        if (countDate != null) {
            statement.bindString(16, countDate);
        }

        String countTime = entity.getCountTime();
        if (countTime != null) {
            statement.bindString(17, countTime);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Table6632MeasureDoseRecord entity) {
        // This makes the same bindings as the SQLiteStatement overload, and the two must change
        // together.
        statement.clearBindings();
        // Any change to the binding order here must also be made in the SQLiteStatement overload
        // above.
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

        statement.bindDouble(4, entity.getUsvH());
        statement.bindDouble(5, entity.getUgyH());
        statement.bindDouble(6, entity.getMRH());
        statement.bindLong(7, entity.getCps());
        statement.bindLong(8, entity.getCpm());
        statement.bindDouble(9, entity.getUsvHAverage());
        statement.bindDouble(10, entity.getUsvHMax());
        statement.bindDouble(11, entity.getUgyHMax());
        statement.bindDouble(12, entity.getMRHMax());
        statement.bindLong(13, entity.getCpsMax());
        statement.bindLong(14, entity.getCpmMax());
        statement.bindDouble(15, entity.getUsvCount());
        String countDate = entity.getCountDate();
        if (countDate != null) {
            statement.bindString(16, countDate);
        }

        String countTime = entity.getCountTime();
        if (countTime != null) {
            statement.bindString(17, countTime);
        }
    }

    @Override
    public Long getKey(Table6632MeasureDoseRecord entity) {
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
    public boolean hasKey(Table6632MeasureDoseRecord entity) {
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

    @Override
    public Table6632MeasureDoseRecord readEntity(Cursor cursor, int offset) {
        // The nullable TEXT columns are resolved first. The twelve NOT NULL numeric columns are
        // read inline in the constructor call, in position order from 3 to 14.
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

        // countDate and countTime are read out of column order, but cursor access is by index, so
        // the values are unaffected.
        int countDateIndex = offset + 15;
        String countDate;
        if (cursor.isNull(countDateIndex)) {
            countDate = null;
        } else {
            countDate = cursor.getString(countDateIndex);
        }

        int countTimeIndex = offset + 16;
        String countTime;
        if (cursor.isNull(countTimeIndex)) {
            countTime = null;
        } else {
            countTime = cursor.getString(countTimeIndex);
        }

        // The constructor arguments follow the column order.
        return new Table6632MeasureDoseRecord(id, mac, startTime, cursor.getFloat(offset + 3),
                cursor.getFloat(offset + 4), cursor.getFloat(offset + 5), cursor.getInt(offset + 6),
                cursor.getInt(offset + 7), cursor.getFloat(offset + 8), cursor.getFloat(offset + 9),
                cursor.getFloat(offset + 10), cursor.getFloat(offset + 11),
                cursor.getInt(offset + 12), cursor.getInt(offset + 13),
                cursor.getFloat(offset + 14), countDate, countTime);
    }

    /**
     * Each Property holds the ordinal, Java type, property name, primary-key flag and column name.
     * The ordinal equals the cursor position.
     */
    public static class Properties {
        /**
         * Id is Long.class because the key stays null until the first insert assigns a rowid.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public static final Property StartTime = new Property(2, String.class, "startTime", false, "START_TIME");
        /**
         * These float.class properties match the REAL NOT NULL columns at positions 3 to 5 and 8
         * to 11.
         */
        public static final Property UsvH = new Property(3, float.class, "usvH", false, "USV_H");
        public static final Property UgyH = new Property(4, float.class, "ugyH", false, "UGY_H");
        public static final Property MRH = new Property(5, float.class, "mRH", false, "M_RH");
        /**
         * The int.class properties at positions 6, 7, 12 and 13 match the INTEGER NOT NULL
         * columns.
         */
        public static final Property Cps = new Property(6, int.class, "cps", false, "CPS");
        public static final Property Cpm = new Property(7, int.class, "cpm", false, "CPM");
        public static final Property UsvHAverage = new Property(8, float.class, "usvHAverage", false, "USV_HAVERAGE");
        public static final Property UsvHMax = new Property(9, float.class, "usvHMax", false, "USV_HMAX");
        public static final Property UgyHMax = new Property(10, float.class, "ugyHMax", false, "UGY_HMAX");
        public static final Property MRHMax = new Property(11, float.class, "mRHMax", false, "M_RHMAX");
        public static final Property CpsMax = new Property(12, int.class, "cpsMax", false, "CPS_MAX");
        public static final Property CpmMax = new Property(13, int.class, "cpmMax", false, "CPM_MAX");
        public static final Property UsvCount = new Property(14, float.class, "usvCount", false, "USV_COUNT");
        /**
         * The String.class properties match the nullable TEXT columns.
         */
        public static final Property CountDate = new Property(15, String.class, "countDate", false, "COUNT_DATE");
        public static final Property CountTime = new Property(16, String.class, "countTime", false, "COUNT_TIME");
    }
}
