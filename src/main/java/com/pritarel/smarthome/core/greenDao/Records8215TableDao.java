/*
 * Stores Records8215Table entities in a seven-column SQLite table through greenDAO's AbstractDao.
 * Here time is a long in an INTEGER NOT NULL column, so only _id and mac can be NULL. bindValues
 * writes fields into prepared statements, the readEntity overloads and readKey turn cursor rows
 * back into objects, and createTable and dropTable manage the table. All of them rely on the
 * column order of createTable, which the Properties ordinals repeat.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.Records8215Table;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Records8215TableDao extends AbstractDao<Records8215Table, Long> {

    /**
     * The lower-case name that createTable and dropTable quote.
     */
    public static final String TABLENAME = "records_8215_table";

    public Records8215TableDao(DaoConfig config) {
        super(config);
    }

    public Records8215TableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column positions are _id 0, mac 1, time 2, temperature 3, humidity 4, brightness 5 and
        // move 6. temperature and humidity are REAL and the rest are INTEGER. With ifNotExists
        // true, an existing table is left as it is.
        db.execSQL("CREATE TABLE " + constraint + "\"records_8215_table\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"mac\" TEXT," + "\"time\" INTEGER NOT NULL ," + "\"temperature\" REAL NOT NULL ," + "\"humidity\" REAL NOT NULL ," + "\"brightness\" INTEGER NOT NULL ," + "\"move\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists false, dropping an absent table fails in execSQL; with true it does nothing.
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
        sql.append("\"records_8215_table\"");
        db.execSQL(sql.toString());
    }

    @Override
    public void readEntity(Cursor cursor, Records8215Table entity, int offset) {
        Long id;
        int idIndex = offset + 0;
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
        // time is read with getLong to match the long field and the bindLong in bindValues; getInt
        // would cut off values above 2147483647.
        entity.setTime(cursor.getLong(offset + 2));
        entity.setTemperature(cursor.getFloat(offset + 3));
        entity.setHumidity(cursor.getFloat(offset + 4));
        entity.setBrightness(cursor.getInt(offset + 5));
        entity.setMove(cursor.getInt(offset + 6));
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
    protected final Long updateKeyAfterInsert(Records8215Table entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, Records8215Table entity) {
        // Clearing first matters because a null mac is simply not bound; without it, a reused
        // statement would keep the previous entity's mac.
        statement.clearBindings();
        Long id = entity.getId();
        // With no id bound, _id stays NULL and AUTOINCREMENT gives the new row a key.
        if (id != null) {
            statement.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            statement.bindString(2, mac);
        }

        statement.bindLong(3, entity.getTime());
        statement.bindDouble(4, entity.getTemperature());
        // Floats are widened to double for the REAL columns and narrowed back by getFloat when
        // read.
        statement.bindDouble(5, entity.getHumidity());
        statement.bindLong(6, entity.getBrightness());
        statement.bindLong(7, entity.getMove());
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Records8215Table entity) {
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
        statement.bindDouble(4, entity.getTemperature());
        statement.bindDouble(5, entity.getHumidity());
        statement.bindLong(6, entity.getBrightness());
        statement.bindLong(7, entity.getMove());
    }

    @Override
    public Long getKey(Records8215Table entity) {
        Long key;
        if (entity != null) {
            key = entity.getId();
        } else {
            key = null;
        }

        return key;
    }

    @Override
    public boolean hasKey(Records8215Table entity) {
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
    public Records8215Table readEntity(Cursor cursor, int offset) {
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

        return new Records8215Table(id, mac, cursor.getLong(offset + 2), cursor.getFloat(offset + 3),
                cursor.getFloat(offset + 4), cursor.getInt(offset + 5), cursor.getInt(offset + 6));
    }

    /**
     * Ordinals match the column positions and are what queries built from these descriptors use.
     * Long.TYPE and the other TYPE constants describe primitive fields, while Id is a boxed Long
     * and the primary key on _id.
     */
    public static class Properties {
        public static final Property Brightness;
        public static final Property Humidity;
        public static final Property Id;
        public static final Property Mac;
        public static final Property Move;
        public static final Property Temperature;
        public static final Property Time;

        static {
            Id = new Property(0, Long.class, "id", true, "_id");
            Mac = new Property(1, String.class, "mac", false, "mac");
            Time = new Property(2, Long.TYPE, "time", false, "time");
            Temperature = new Property(3, Float.TYPE, "temperature", false, "temperature");
            Humidity = new Property(4, Float.TYPE, "humidity", false, "humidity");
            Brightness = new Property(5, Integer.TYPE, "brightness", false, "brightness");
            Move = new Property(6, Integer.TYPE, "move", false, "move");
        }
    }
}
