/*
 * Saves and loads Records8613Table entities in a five-column SQLite table through greenDAO's
 * AbstractDao. The three text columns, mac, startTime and stopTime, may be NULL, while workTime is
 * INTEGER NOT NULL and maps to an int. bindValues copies fields out to prepared statements,
 * readEntity and readKey read them back from cursor rows, and createTable and dropTable handle the
 * schema. These methods and Properties share one column order and must change together.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.Records8613Table;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Records8613TableDao extends AbstractDao<Records8613Table, Long> {

    /**
     * Quoted with this exact spelling in createTable and dropTable.
     */
    public static final String TABLENAME = "RECORDS8613_TABLE";

    public Records8613TableDao(DaoConfig config) {
        super(config);
    }

    public Records8613TableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Positions are _id 0, mac 1, startTime 2, stopTime 3 and workTime 4. startTime and
        // stopTime are stored as TEXT, so any ordering on them in SQL compares strings, not
        // numbers.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDS8613_TABLE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"mac\" TEXT," + "\"startTime\" TEXT," + "\"stopTime\" TEXT," + "\"workTime\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists true the drop does nothing when the table is absent; with false, execSQL fails
     * in that case.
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
        sql.append("\"RECORDS8613_TABLE\"");
        db.execSQL(sql.toString());
    }

    @Override
    public void readEntity(Cursor cursor, Records8613Table entity, int offset) {
        Long id;
        int idIndex = offset + 0;
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getLong(idIndex);
        }

        entity.setId(id);
        // index and text are reused in turn for mac, startTime and stopTime.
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

        entity.setStartTime(text);
        index = offset + 3;
        if (cursor.isNull(index)) {
            text = null;
        } else {
            text = cursor.getString(index);
        }

        entity.setStopTime(text);
        // workTime is NOT NULL in the schema, so it is read without a null check.
        entity.setWorkTime(cursor.getInt(offset + 4));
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
    protected final Long updateKeyAfterInsert(Records8613Table entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, Records8613Table entity) {
        // Any null id or text is left unbound, so clearing first keeps values from an earlier bind
        // off this row.
        statement.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so an insert gets a fresh AUTOINCREMENT key.
        if (id != null) {
            statement.bindLong(1, id);
        }

        String text = entity.getMac();
        if (text != null) {
            statement.bindString(2, text);
        }

        text = entity.getStartTime();
        if (text != null) {
            statement.bindString(3, text);
        }

        text = entity.getStopTime();
        if (text != null) {
            statement.bindString(4, text);
        }

        statement.bindLong(5, entity.getWorkTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Records8613Table entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String text = entity.getMac();
        if (text != null) {
            statement.bindString(2, text);
        }

        text = entity.getStartTime();
        if (text != null) {
            statement.bindString(3, text);
        }

        text = entity.getStopTime();
        if (text != null) {
            statement.bindString(4, text);
        }

        statement.bindLong(5, entity.getWorkTime());
    }

    @Override
    public Long getKey(Records8613Table entity) {
        Long key;
        if (entity != null) {
            key = entity.getId();
        } else {
            key = null;
        }

        return key;
    }

    @Override
    public boolean hasKey(Records8613Table entity) {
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
    public Records8613Table readEntity(Cursor cursor, int offset) {
        int idIndex = offset + 0;
        Long id;
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getLong(idIndex);
        }

        int index = offset + 1;
        String mac;
        if (cursor.isNull(index)) {
            mac = null;
        } else {
            mac = cursor.getString(index);
        }

        index = offset + 2;
        String startTime;
        if (cursor.isNull(index)) {
            startTime = null;
        } else {
            startTime = cursor.getString(index);
        }

        index = offset + 3;
        String stopTime;
        if (cursor.isNull(index)) {
            stopTime = null;
        } else {
            stopTime = cursor.getString(index);
        }

        int workTime = cursor.getInt(offset + 4);
        return new Records8613Table(id, mac, startTime, stopTime, workTime);
    }

    /**
     * Ordinals equal the column positions in createTable. Id alone is the primary key, on _id, and
     * Integer.TYPE marks workTime as a primitive int.
     */
    public static class Properties {
        public static final Property Id;
        public static final Property Mac;
        public static final Property StartTime;
        public static final Property StopTime;
        public static final Property WorkTime;

        static {
            Id = new Property(0, Long.class, "id", true, "_id");
            Mac = new Property(1, String.class, "mac", false, "mac");
            StartTime = new Property(2, String.class, "startTime", false, "startTime");
            StopTime = new Property(3, String.class, "stopTime", false, "stopTime");
            WorkTime = new Property(4, Integer.TYPE, "workTime", false, "workTime");
        }
    }
}
