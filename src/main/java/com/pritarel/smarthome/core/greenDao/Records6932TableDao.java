/*
 * Maps Records6932Table objects to rows of a twelve-column SQLite table through greenDAO's
 * AbstractDao, and the base class calls the methods here. createTable and dropTable manage the
 * schema. The two bindValues overloads copy an entity's fields into a prepared insert or update
 * statement. The readEntity overloads and readKey turn a cursor row back into an entity or its
 * key. All of them share one column order, written in createTable and repeated by the Properties
 * ordinals, so a column that is added or moved must be changed everywhere at once.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.Records6932Table;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Records6932TableDao extends AbstractDao<Records6932Table, Long> {

    /**
     * Table name the framework uses to build queries; it is the same string that createTable and
     * dropTable quote.
     */
    public static final String TABLENAME = "records_6933_table";

    public Records6932TableDao(DaoConfig config) {
        super(config);
    }

    public Records6932TableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on an
     * existing schema does nothing instead of raising an SQL error. This column list sets
     * positions 0 to 11, which the read and bind methods use. Only mac and time may be NULL; every
     * measurement column is NOT NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"records_6933_table\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"mac\" TEXT," + "\"time\" TEXT," + "\"pm25\" INTEGER NOT NULL ," + "\"tvoc\" REAL NOT NULL ," + "\"pm1\" INTEGER NOT NULL ," + "\"pm10\" INTEGER NOT NULL ," + "\"ch2o\" REAL NOT NULL ," + "\"aqi\" INTEGER NOT NULL ," + "\"temp\" INTEGER NOT NULL ," + "\"humidity\" INTEGER NOT NULL ," + "\"aqiLevel\" INTEGER NOT NULL );");
    }

    /**
     * Builds DROP TABLE and adds IF EXISTS when ifExists is true; without it, a missing table
     * makes execSQL fail. All stored rows are lost.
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
        sql.append("\"records_6933_table\"");
        db.execSQL(sql.toString());
    }

    @Override
    public void readEntity(Cursor cursor, Records6932Table entity, int offset) {
        Long id;
        int idIndex = offset + 0;
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getLong(idIndex);
        }

        entity.setId(id);
        int macIndex = offset + 1;
        String text;
        if (cursor.isNull(macIndex)) {
            text = null;
        } else {
            text = cursor.getString(macIndex);
        }

        entity.setMac(text);
        int timeIndex = offset + 2;
        if (cursor.isNull(timeIndex)) {
            text = null;
        } else {
            text = cursor.getString(timeIndex);
        }

        entity.setTime(text);
        // Columns 3 to 11 are read by position: tvoc and ch2o are REAL columns read with getFloat,
        // and the rest are INTEGER columns read with getInt.
        entity.setPm25(cursor.getInt(offset + 3));
        entity.setTvoc(cursor.getFloat(offset + 4));
        entity.setPm1(cursor.getInt(offset + 5));
        entity.setPm10(cursor.getInt(offset + 6));
        entity.setCh2o(cursor.getFloat(offset + 7));
        entity.setAqi(cursor.getInt(offset + 8));
        entity.setTemp(cursor.getInt(offset + 9));
        entity.setHumidity(cursor.getInt(offset + 10));
        entity.setAqiLevel(cursor.getInt(offset + 11));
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
    protected final Long updateKeyAfterInsert(Records6932Table entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, Records6932Table entity) {
        // The statement may be reused across entities. Clearing first stops a previous entity's
        // mac or time from staying bound when this entity's value is null, since an unbound
        // parameter is NULL.
        statement.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert the AUTOINCREMENT primary key gets a new
        // value, which updateKeyAfterInsert then copies back.
        if (id != null) {
            statement.bindLong(1, id);
        }

        String text = entity.getMac();
        if (text != null) {
            statement.bindString(2, text);
        }

        text = entity.getTime();
        if (text != null) {
            statement.bindString(3, text);
        }

        statement.bindLong(4, entity.getPm25());
        // bindDouble widens the float field, and reading it back with getFloat returns the same
        // float value.
        statement.bindDouble(5, entity.getTvoc());
        statement.bindLong(6, entity.getPm1());
        statement.bindLong(7, entity.getPm10());
        statement.bindDouble(8, entity.getCh2o());
        statement.bindLong(9, entity.getAqi());
        statement.bindLong(10, entity.getTemp());
        statement.bindLong(11, entity.getHumidity());
        statement.bindLong(12, entity.getAqiLevel());
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Records6932Table entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String text = entity.getMac();
        if (text != null) {
            statement.bindString(2, text);
        }

        text = entity.getTime();
        if (text != null) {
            statement.bindString(3, text);
        }

        statement.bindLong(4, entity.getPm25());
        statement.bindDouble(5, entity.getTvoc());
        statement.bindLong(6, entity.getPm1());
        statement.bindLong(7, entity.getPm10());
        statement.bindDouble(8, entity.getCh2o());
        statement.bindLong(9, entity.getAqi());
        statement.bindLong(10, entity.getTemp());
        statement.bindLong(11, entity.getHumidity());
        statement.bindLong(12, entity.getAqiLevel());
    }

    @Override
    public Long getKey(Records6932Table entity) {
        Long key;
        if (entity != null) {
            key = entity.getId();
        } else {
            key = null;
        }

        return key;
    }

    @Override
    public boolean hasKey(Records6932Table entity) {
        boolean result;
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
    public Records6932Table readEntity(Cursor cursor, int offset) {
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

        return new Records6932Table(id, mac, time, cursor.getInt(offset + 3), cursor.getFloat(offset + 4),
                cursor.getInt(offset + 5), cursor.getInt(offset + 6), cursor.getFloat(offset + 7),
                cursor.getInt(offset + 8), cursor.getInt(offset + 9), cursor.getInt(offset + 10),
                cursor.getInt(offset + 11));
    }

    /**
     * Column descriptors used to build queries. Each ordinal is the column's position in
     * createTable and the cursor offset the read methods use. Only Id is marked as the primary
     * key, and it maps to _id.
     */
    public static class Properties {
        public static final Property Aqi = new Property(8, int.class, "aqi", false, "aqi");
        public static final Property AqiLevel = new Property(11, int.class, "aqiLevel", false, "aqiLevel");
        public static final Property Ch2o = new Property(7, float.class, "ch2o", false, "ch2o");
        public static final Property Humidity = new Property(10, int.class, "humidity", false, "humidity");
        public static final Property Id;
        public static final Property Mac;
        public static final Property Pm1;
        public static final Property Pm10;
        public static final Property Pm25;
        public static final Property Temp;
        public static final Property Time;
        public static final Property Tvoc;

        static {
            Id = new Property(0, Long.class, "id", true, "_id");
            Mac = new Property(1, String.class, "mac", false, "mac");
            Time = new Property(2, String.class, "time", false, "time");
            Pm25 = new Property(3, int.class, "pm25", false, "pm25");
            Tvoc = new Property(4, float.class, "tvoc", false, "tvoc");
            Pm1 = new Property(5, int.class, "pm1", false, "pm1");
            Pm10 = new Property(6, int.class, "pm10", false, "pm10");
            Temp = new Property(9, int.class, "temp", false, "temp");
        }
    }
}
