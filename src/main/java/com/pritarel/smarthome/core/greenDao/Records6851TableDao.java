/*
 * Persists Records6851Table readings in RECORDS6851_TABLE: a nullable _id, MAC and TIME as TEXT,
 * then HCHO, TVOC and TEMP as REAL and CO2, AQI level and humidity as INTEGER, all six NOT NULL.
 * createTable and dropTable manage the schema, bindValues binds an entity into a prepared
 * statement, and the readEntity overloads and readKey read a cursor row back from a given offset.
 * The float fields are widened to double on write and narrowed with getFloat on read. A null Long
 * id marks an unsaved entity, and updateKeyAfterInsert gives it the new rowid after insert.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.Records6851Table;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Records6851Table objects to RECORDS6851_TABLE, with 9 columns in one order across
 * createTable, both readEntity methods, both bindValues methods and the Properties ordinals.
 */
public class Records6851TableDao extends AbstractDao<Records6851Table, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so all three must agree.
     */
    public static final String TABLENAME = "RECORDS6851_TABLE";

    public Records6851TableDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors pass straight through to AbstractDao; the class keeps no state.
     */
    public Records6851TableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, calling this for an existing table makes SQLite raise an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Cursor positions: _id 0, mac 1, time 2, hcho 3, tvoc 4, co2 5, aqiLevel 6, temp 7, humidity 8.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDS6851_TABLE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"MAC\" TEXT," + "\"TIME\" TEXT," + "\"HCHO\" REAL NOT NULL ," + "\"TVOC\" REAL NOT NULL ," + "\"CO2\" INTEGER NOT NULL ," + "\"AQI_LEVEL\" INTEGER NOT NULL ," + "\"TEMP\" REAL NOT NULL ," + "\"HUMIDITY\" INTEGER NOT NULL );");
    }

    /**
     * Only when ifExists is true is a missing table tolerated; otherwise SQLite raises an error.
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
        sql.append("\"RECORDS6851_TABLE\"");
        db.execSQL(sql.toString());
    }

    @Override
    public void readEntity(Cursor cursor, Records6851Table entity, int offset) {
        int idIndex = offset + 0;
        Long id;
        // A NULL _id stays a null key rather than becoming 0.
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getLong(idIndex);
        }

        entity.setId(id);
        // MAC and TIME are nullable TEXT columns and get the same isNull treatment as _id.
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
        // The REAL columns are read with getFloat, so only float precision survives the round trip
        // even though SQLite stores a double.
        entity.setHcho(cursor.getFloat(offset + 3));
        entity.setTvoc(cursor.getFloat(offset + 4));
        entity.setCo2(cursor.getInt(offset + 5));
        entity.setAqiLevel(cursor.getInt(offset + 6));
        entity.setTemp(cursor.getFloat(offset + 7));
        entity.setHumidity(cursor.getInt(offset + 8));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The cast cannot fail, since key is either null or an autoboxed long.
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
    protected final Long updateKeyAfterInsert(Records6851Table entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so later updates and deletes
        // have a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, Records6851Table entity) {
        // The statement is reused for every row. Clearing it makes a skipped (null) field go in as
        // NULL instead of keeping the previous row's value.
        statement.clearBindings();
        // Leaving a null id unbound lets SQLite choose the rowid, e.g. 21 after 20 was the largest
        // ever used, which updateKeyAfterInsert then writes into the entity.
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

        // The float fields are widened to double for bindDouble; e.g. 0.1f is stored as
        // 0.10000000149011612, and getFloat in readEntity narrows it back to 0.1f.
        statement.bindDouble(4, entity.getHcho());
        statement.bindDouble(5, entity.getTvoc());
        // CO2, AQI level and humidity are ints widened to long; all six readings are always bound
        // because primitives cannot be null.
        statement.bindLong(6, entity.getCo2());
        statement.bindLong(7, entity.getAqiLevel());
        statement.bindDouble(8, entity.getTemp());
        statement.bindLong(9, entity.getHumidity());
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Records6851Table entity) {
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

        statement.bindDouble(4, entity.getHcho());
        statement.bindDouble(5, entity.getTvoc());
        statement.bindLong(6, entity.getCo2());
        statement.bindLong(7, entity.getAqiLevel());
        statement.bindDouble(8, entity.getTemp());
        statement.bindLong(9, entity.getHumidity());
    }

    @Override
    public Long getKey(Records6851Table entity) {
        Long key;
        // A null entity gives a null key.
        if (entity != null) {
            // The stored Long is returned unchanged, so an unsaved entity gives a null key just as
            // a null entity does.
            key = entity.getId();
        } else {
            key = null;
        }

        return key;
    }

    @Override
    public boolean hasKey(Records6851Table entity) {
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
        // True lets the base class update rows of this entity, not only insert them.
        return true;
    }

    @Override
    public Records6851Table readEntity(Cursor cursor, int offset) {
        // Reads the same positions as the in-place readEntity; only the first three columns are
        // checked for NULL, and the mixed float and int readings follow the column order.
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
        return new Records6851Table(id, mac, time, cursor.getFloat(offset + 3),
                cursor.getFloat(offset + 4), cursor.getInt(offset + 5), cursor.getInt(offset + 6),
                cursor.getFloat(offset + 7), cursor.getInt(offset + 8));
    }

    /**
     * Each Property holds the ordinal, Java type, property name, primary-key flag and column name.
     * The ordinal equals the cursor position.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public static final Property Time = new Property(2, String.class, "time", false, "TIME");
        /**
         * float.class on HCHO, TVOC and TEMP matches the REAL columns and the getFloat and
         * bindDouble calls; changing the type means changing all of them.
         */
        public static final Property Hcho = new Property(3, float.class, "hcho", false, "HCHO");
        public static final Property Tvoc = new Property(4, float.class, "tvoc", false, "TVOC");
        public static final Property Co2 = new Property(5, int.class, "co2", false, "CO2");
        public static final Property AqiLevel = new Property(6, int.class, "aqiLevel", false, "AQI_LEVEL");
        public static final Property Temp = new Property(7, float.class, "temp", false, "TEMP");
        public static final Property Humidity = new Property(8, int.class, "humidity", false, "HUMIDITY");
    }
}
