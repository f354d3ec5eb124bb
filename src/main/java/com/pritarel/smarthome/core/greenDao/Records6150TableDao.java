/*
 * Stores Records6150Table readings in SQLite through greenDAO and loads them back, across eleven
 * columns. Only the key and mac are nullable. time, co2, pm25 and the six float readings are
 * primitives in NOT NULL columns, always bound and read without null checks. bindValues feeds
 * inserts and updates, readEntity and readKey rebuild an entity or its key from a cursor row, and
 * updateKeyAfterInsert stores the new rowid in the inserted instance. The column order differs
 * from RECORDS6003_TABLE (here tvoc is at 3, there temperature is), so positions cannot be copied
 * between the two DAOs.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.Records6150Table;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Records6150Table objects to RECORDS6150_TABLE, with 11 columns in one order across
 * createTable, both readEntity methods, both bindValues methods and the Properties ordinals.
 */
public class Records6150TableDao extends AbstractDao<Records6150Table, Long> {

    /**
     * This is the table name without quotes. createTable and dropTable repeat it quoted, so a
     * rename changes all three.
     */
    public static final String TABLENAME = "RECORDS6150_TABLE";

    /**
     * Builds the DAO from its configuration only; the second constructor also passes the owning
     * DaoSession.
     */
    public Records6150TableDao(DaoConfig config) {
        super(config);
    }

    public Records6150TableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space puts the constraint directly between "CREATE TABLE " and the quoted
        // name. With false, creating an existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Cursor positions: _id 0, mac 1, time 2, tvoc 3, hcho 4, co2 5, pm25 6, temperature 7, humidity 8, pressure 9, elevation 10.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDS6150_TABLE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"MAC\" TEXT," + "\"TIME\" INTEGER NOT NULL ," + "\"TVOC\" REAL NOT NULL ," + "\"HCHO\" REAL NOT NULL ," + "\"CO2\" INTEGER NOT NULL ," + "\"PM25\" INTEGER NOT NULL ," + "\"TEMPERATURE\" REAL NOT NULL ," + "\"HUMIDITY\" REAL NOT NULL ," + "\"PRESSURE\" REAL NOT NULL ," + "\"ELEVATION\" REAL NOT NULL );");
    }

    /**
     * Deletes the table and all its rows. Without ifExists, dropping a table that is not there
     * raises an SQL error.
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
        sql.append("\"RECORDS6150_TABLE\"");
        db.execSQL(sql.toString());
    }

    /**
     * Fills an existing entity from the row, with positions relative to offset; with offset 4 the
     * key is read at 4 and elevation at 14.
     */
    @Override
    public void readEntity(Cursor cursor, Records6150Table entity, int offset) {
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
        // Positions 2 to 10 are all NOT NULL and read straight into primitives. co2 and pm25 come
        // from INTEGER columns via getInt, and the rest of the readings come from REAL columns via
        // getFloat.
        entity.setTime(cursor.getLong(offset + 2));
        entity.setTvoc(cursor.getFloat(offset + 3));
        entity.setHcho(cursor.getFloat(offset + 4));
        entity.setCo2(cursor.getInt(offset + 5));
        entity.setPm25(cursor.getInt(offset + 6));
        entity.setTemperature(cursor.getFloat(offset + 7));
        entity.setHumidity(cursor.getFloat(offset + 8));
        entity.setPressure(cursor.getFloat(offset + 9));
        entity.setElevation(cursor.getFloat(offset + 10));
    }

    /**
     * Reads only the key column at offset and returns null for a NULL key.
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
    protected final Long updateKeyAfterInsert(Records6150Table entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so later updates and deletes
        // have a key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Positions are 1-based, one above the cursor positions, so time binds at 3 and elevation at
     * 11. A null id leaves position 1 unbound, inserting NULL into the INTEGER PRIMARY KEY so
     * SQLite assigns the rowid. Example: id null and mac "A" bind positions 2 through 11.
     */
    @Override
    protected final void bindValues(SQLiteStatement statement, Records6150Table entity) {
        // The statement is reused for every row. Clearing it makes a skipped (null) field go in as
        // NULL instead of keeping the previous row's value.
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            statement.bindString(2, mac);
        }

        statement.bindLong(3, entity.getTime());
        // The float readings are widened to double for their REAL columns, for example 1013.25f
        // binds as 1013.25, and readEntity narrows them back with getFloat.
        statement.bindDouble(4, entity.getTvoc());
        statement.bindDouble(5, entity.getHcho());
        // co2 and pm25 are ints widened to long for their INTEGER columns.
        statement.bindLong(6, entity.getCo2());
        statement.bindLong(7, entity.getPm25());
        statement.bindDouble(8, entity.getTemperature());
        statement.bindDouble(9, entity.getHumidity());
        statement.bindDouble(10, entity.getPressure());
        statement.bindDouble(11, entity.getElevation());
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Records6150Table entity) {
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

        statement.bindLong(3, entity.getTime());
        statement.bindDouble(4, entity.getTvoc());
        statement.bindDouble(5, entity.getHcho());
        statement.bindLong(6, entity.getCo2());
        statement.bindLong(7, entity.getPm25());
        statement.bindDouble(8, entity.getTemperature());
        statement.bindDouble(9, entity.getHumidity());
        statement.bindDouble(10, entity.getPressure());
        statement.bindDouble(11, entity.getElevation());
    }

    @Override
    public Long getKey(Records6150Table entity) {
        Long key;
        // A null entity gives a null key.
        if (entity != null) {
            key = entity.getId();
        } else {
            key = null;
        }

        return key;
    }

    /**
     * True once the entity carries a key, which each entity inserted through this DAO gets from
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(Records6150Table entity) {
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
     * Always true, declaring that loaded entities may be changed and saved. This matches the
     * readEntity overload that rewrites an existing instance.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates a new entity with the same offsets as the overwriting readEntity. The nine primitive
     * columns are read inline as constructor arguments in position order.
     */
    @Override
    public Records6150Table readEntity(Cursor cursor, int offset) {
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

        // The constructor arguments follow the column order.
        return new Records6150Table(id, mac, cursor.getLong(offset + 2),
                cursor.getFloat(offset + 3), cursor.getFloat(offset + 4), cursor.getInt(offset + 5),
                cursor.getInt(offset + 6), cursor.getFloat(offset + 7), cursor.getFloat(offset + 8),
                cursor.getFloat(offset + 9), cursor.getFloat(offset + 10));
    }

    /**
     * Each Property holds the ordinal, Java type, property name, primary-key flag and column name.
     * The ordinal equals the cursor position.
     */
    public static class Properties {
        /**
         * Id alone is the primary key, with the lowercase column _id and a boxed Long that is null
         * before insert.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public static final Property Time = new Property(2, long.class, "time", false, "TIME");
        public static final Property Tvoc = new Property(3, float.class, "tvoc", false, "TVOC");
        public static final Property Hcho = new Property(4, float.class, "hcho", false, "HCHO");
        public static final Property Co2 = new Property(5, int.class, "co2", false, "CO2");
        /**
         * Pm25 and Co2 are the only int properties; all other readings after Time are float,
         * matching the REAL columns in createTable.
         */
        public static final Property Pm25 = new Property(6, int.class, "pm25", false, "PM25");
        public static final Property Temperature = new Property(7, float.class, "temperature", false, "TEMPERATURE");
        public static final Property Humidity = new Property(8, float.class, "humidity", false, "HUMIDITY");
        public static final Property Pressure = new Property(9, float.class, "pressure", false, "PRESSURE");
        public static final Property Elevation = new Property(10, float.class, "elevation", false, "ELEVATION");
    }
}
