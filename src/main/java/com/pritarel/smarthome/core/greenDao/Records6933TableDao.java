/*
 * Persists Records6933Table entities in an eight-column SQLite table through greenDAO's
 * AbstractDao. Entities go out through bindValues into prepared statements and come back from a
 * cursor row through readEntity or readKey, while createTable and dropTable own the schema. The
 * column order in createTable, the Properties ordinals, the cursor offsets and the bind indexes
 * form one shared layout, so any column change must touch all four. The _id key stays null in an
 * entity until the database assigns it on insert.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.Records6933Table;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Records6933TableDao extends AbstractDao<Records6933Table, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "RECORDS6933_TABLE";

    public Records6933TableDao(DaoConfig config) {
        super(config);
    }

    public Records6933TableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Positions are _id 0, mac 1, time 2, aqi 3, tvoc 4, hcho 5, co2 6 and aqiLevel 7. IF NOT
     * EXISTS is added only when ifNotExists is true; otherwise creating an existing table raises
     * an SQL error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDS6933_TABLE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"mac\" TEXT," + "\"time\" TEXT," + "\"aqi\" INTEGER NOT NULL ," + "\"tvoc\" REAL NOT NULL ," + "\"hcho\" REAL NOT NULL ," + "\"co2\" INTEGER NOT NULL ," + "\"aqiLevel\" INTEGER NOT NULL );");
    }

    /**
     * Removes the table and all its rows. Passing false makes a missing table an error from
     * execSQL.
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
        sql.append("\"RECORDS6933_TABLE\"");
        db.execSQL(sql.toString());
    }

    @Override
    public void readEntity(Cursor cursor, Records6933Table entity, int offset) {
        Long id;
        int idIndex = offset + 0;
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getLong(idIndex);
        }

        entity.setId(id);
        // One index variable and one text variable are reused, first for mac and then for time.
        int index = offset + 1;
        String text;
        if (cursor.isNull(index)) {
            text = null;
        } else {
            text = cursor.getString(index);
        }

        entity.setMac(text);
        index = offset + 2;
        if (cursor.isNull(index)) {
            text = null;
        } else {
            text = cursor.getString(index);
        }

        entity.setTime(text);
        entity.setAqi(cursor.getInt(offset + 3));
        entity.setTvoc(cursor.getFloat(offset + 4));
        entity.setHcho(cursor.getFloat(offset + 5));
        entity.setCo2(cursor.getInt(offset + 6));
        entity.setAqiLevel(cursor.getInt(offset + 7));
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
    protected final Long updateKeyAfterInsert(Records6933Table entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, Records6933Table entity) {
        // Clears leftovers from an earlier bind, so a null id, mac or time ends up as SQL NULL
        // rather than an old value.
        statement.clearBindings();
        Long id = entity.getId();
        // Skipping a null id leaves _id NULL, which makes SQLite choose a new key on insert.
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

        statement.bindLong(4, entity.getAqi());
        statement.bindDouble(5, entity.getTvoc());
        statement.bindDouble(6, entity.getHcho());
        statement.bindLong(7, entity.getCo2());
        statement.bindLong(8, entity.getAqiLevel());
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Records6933Table entity) {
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

        statement.bindLong(4, entity.getAqi());
        statement.bindDouble(5, entity.getTvoc());
        statement.bindDouble(6, entity.getHcho());
        statement.bindLong(7, entity.getCo2());
        statement.bindLong(8, entity.getAqiLevel());
    }

    @Override
    public Long getKey(Records6933Table entity) {
        Long key;
        if (entity != null) {
            key = entity.getId();
        } else {
            key = null;
        }

        return key;
    }

    @Override
    public boolean hasKey(Records6933Table entity) {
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
    public Records6933Table readEntity(Cursor cursor, int offset) {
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

        return new Records6933Table(id, mac, time, cursor.getInt(offset + 3), cursor.getFloat(offset + 4),
                cursor.getFloat(offset + 5), cursor.getInt(offset + 6), cursor.getInt(offset + 7));
    }

    /**
     * Query descriptors whose ordinals equal the column positions in createTable. Id is the only
     * primary key and maps to _id.
     */
    public static class Properties {
        public static final Property Aqi;
        public static final Property AqiLevel;
        public static final Property Co2;
        public static final Property Hcho;
        public static final Property Id;
        public static final Property Mac;
        public static final Property Time;
        public static final Property Tvoc;

        static {
            Id = new Property(0, Long.class, "id", true, "_id");
            Mac = new Property(1, String.class, "mac", false, "mac");
            Time = new Property(2, String.class, "time", false, "time");
            Aqi = new Property(3, int.class, "aqi", false, "aqi");
            Tvoc = new Property(4, float.class, "tvoc", false, "tvoc");
            Hcho = new Property(5, float.class, "hcho", false, "hcho");
            Co2 = new Property(6, int.class, "co2", false, "co2");
            AqiLevel = new Property(7, int.class, "aqiLevel", false, "aqiLevel");
        }
    }
}
