/*
 * Persists Records6810Table readings in RECORDS6810_TABLE through greenDAO's AbstractDao. The
 * static createTable and dropTable manage the schema, bindValues copies an entity's fields into a
 * prepared insert or update statement, and the two readEntity methods plus readKey rebuild an
 * entity or key from a cursor row starting at a caller-given offset. After an insert the base
 * class calls updateKeyAfterInsert, and getKey and hasKey tell it whether an entity already has a
 * row. Unlike the other record tables in this package, the key is a primitive long, so 0 rather
 * than null marks an entity that has not been saved.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.Records6810Table;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Records6810Table objects to RECORDS6810_TABLE, with 7 columns in one order across
 * createTable, both readEntity methods, both bindValues methods and the Properties ordinals.
 */
public class Records6810TableDao extends AbstractDao<Records6810Table, Long> {

    /**
     * Must match the table name spelled out in createTable and dropTable, which do not read this
     * constant.
     */
    public static final String TABLENAME = "RECORDS6810_TABLE";

    public Records6810TableDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors only forward to AbstractDao; this class keeps no fields, so every method
     * works purely from its arguments.
     */
    public Records6810TableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false SQLite raises an error for an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Cursor positions: _id 0, mac 1, time 2, pm25 3, pm1 4, pm10 5, pmkl 6.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDS6810_TABLE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + "\"MAC\" TEXT," + "\"TIME\" INTEGER NOT NULL ," + "\"PM25\" INTEGER NOT NULL ," + "\"PM1\" INTEGER NOT NULL ," + "\"PM10\" INTEGER NOT NULL ," + "\"PMKL\" INTEGER NOT NULL );");
    }

    /**
     * Builds the statement the same way createTable does; IF EXISTS keeps a missing table from
     * being an error when ifExists is true.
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
        sql.append("\"RECORDS6810_TABLE\"");
        db.execSQL(sql.toString());
    }

    @Override
    public void readEntity(Cursor cursor, Records6810Table entity, int offset) {
        // _id is NOT NULL here, and the entity keeps it in a primitive long.
        entity.setId(cursor.getLong(offset + 0));
        // MAC is the only column without NOT NULL, so it is the only one tested with isNull; a
        // NULL MAC becomes a null String instead of going through getString.
        int macIndex = offset + 1;
        String mac;
        if (cursor.isNull(macIndex)) {
            mac = null;
        } else {
            mac = cursor.getString(macIndex);
        }

        entity.setMac(mac);
        // TIME is an INTEGER column here and is read as a long, while the other record tables keep
        // time as TEXT.
        entity.setTime(cursor.getLong(offset + 2));
        entity.setPm25(cursor.getInt(offset + 3));
        entity.setPm1(cursor.getInt(offset + 4));
        entity.setPm10(cursor.getInt(offset + 5));
        entity.setPmkl(cursor.getInt(offset + 6));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is made because _id is declared NOT NULL; the long is boxed into the
        // returned key.
        return cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Records6810Table entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so later updates and deletes
        // have a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, Records6810Table entity) {
        // The statement is reused for every row. Clearing it makes a skipped (null) field go in as
        // NULL instead of keeping the previous row's value.
        statement.clearBindings();
        // The primitive id has no null, so 0 stands for "not saved yet": it is left unbound and
        // AUTOINCREMENT assigns the next rowid, as a null Long id does in the other tables.
        long id = entity.getId();
        if (id != 0) {
            statement.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            statement.bindString(2, mac);
        }

        // The five primitive fields are always bound, each int widened to long. Parameter numbers
        // are cursor positions plus one, e.g. PM25 at position 3 is parameter 4.
        statement.bindLong(3, entity.getTime());
        statement.bindLong(4, entity.getPm25());
        statement.bindLong(5, entity.getPm1());
        statement.bindLong(6, entity.getPm10());
        statement.bindLong(7, entity.getPmkl());
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Records6810Table entity) {
        // This makes the same bindings as the SQLiteStatement overload, and the two must change
        // together.
        statement.clearBindings();
        // Under the same zero-means-unsaved rule, inserting an entity whose id is 0 always gets a
        // fresh rowid and never reuses row 0.
        long id = entity.getId();
        if (id != 0) {
            statement.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            statement.bindString(2, mac);
        }

        statement.bindLong(3, entity.getTime());
        statement.bindLong(4, entity.getPm25());
        statement.bindLong(5, entity.getPm1());
        statement.bindLong(6, entity.getPm10());
        statement.bindLong(7, entity.getPmkl());
    }

    @Override
    public Long getKey(Records6810Table entity) {
        Long key;
        // A null entity gives a null key.
        if (entity != null) {
            // getId returns a primitive long that is boxed here, so an entity that was never saved
            // yields the key 0, not null.
            key = entity.getId();
        } else {
            key = null;
        }

        return key;
    }

    @Override
    public boolean hasKey(Records6810Table entity) {
        boolean result;
        // Unlike getKey, this requires a non-null entity.
        if (entity.getId() != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows of this entity as well as insert
        // new ones.
        return true;
    }

    @Override
    public Records6810Table readEntity(Cursor cursor, int offset) {
        // Reads the same positions as the in-place readEntity and checks only MAC for NULL, so
        // both readers and createTable must change together.
        int macIndex = offset + 1;
        String mac;
        if (cursor.isNull(macIndex)) {
            mac = null;
        } else {
            mac = cursor.getString(macIndex);
        }

        // The constructor arguments follow the column order.
        return new Records6810Table(cursor.getLong(offset + 0), mac, cursor.getLong(offset + 2),
                cursor.getInt(offset + 3), cursor.getInt(offset + 4), cursor.getInt(offset + 5),
                cursor.getInt(offset + 6));
    }

    /**
     * Each Property holds the ordinal, Java type, property name, primary-key flag and column name.
     * The ordinal equals the cursor position.
     */
    public static class Properties {
        /**
         * long.class marks a primitive key, which is why getId, bindValues and hasKey treat 0 as
         * having no key.
         */
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public static final Property Time = new Property(2, long.class, "time", false, "TIME");
        public static final Property Pm25 = new Property(3, int.class, "pm25", false, "PM25");
        public static final Property Pm1 = new Property(4, int.class, "pm1", false, "PM1");
        public static final Property Pm10 = new Property(5, int.class, "pm10", false, "PM10");
        public static final Property Pmkl = new Property(6, int.class, "pmkl", false, "PMKL");
    }
}
