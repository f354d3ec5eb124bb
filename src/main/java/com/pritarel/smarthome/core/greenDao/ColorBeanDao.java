/*
 * Converts between ColorBean objects and rows of an SQLite table for greenDAO's AbstractDao, which
 * runs inserts, queries and updates and calls these overrides. An insert binds the entity with
 * bindValues, then updateKeyAfterInsert stores the new rowid in the entity. A query builds or
 * refills entities with readEntity, starting at a cursor offset. readKey, getKey and hasKey give
 * AbstractDao the Long _id that it uses as the entity key.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritarel.smarthome.core.bean.ColorBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ColorBean objects to COLOR_BEAN, with 7 columns in one order across createTable, both
 * readEntity methods, both bindValues methods and the Properties ordinals.
 */
public class ColorBeanDao extends AbstractDao<ColorBean, Long> {

    /**
     * Must match the name quoted in createTable and dropTable, which repeat it as literals instead
     * of using this constant.
     */
    public static final String TABLENAME = "COLOR_BEAN";

    public ColorBeanDao(DaoConfig config) {
        super(config);
    }

    public ColorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * When ifNotExists is true, the call does nothing on a database that already has the table.
     * When it is false, SQLite reports an error there. R, G, B, Y and W are NOT NULL and map to
     * Java int, so they are always written and never read as null.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Cursor positions: _id 0, mac 1, r 2, g 3, b 4, y 5, w 6.
        db.execSQL("CREATE TABLE " + constraint + "\"COLOR_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"MAC\" TEXT," + "\"R\" INTEGER NOT NULL ," + "\"G\" INTEGER NOT NULL ," + "\"B\" INTEGER NOT NULL ," + "\"Y\" INTEGER NOT NULL ," + "\"W\" INTEGER NOT NULL );");
    }

    /**
     * When ifExists is false, dropping a table that is not there makes execSQL fail. When it is
     * true, that case is a no-op.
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
        sql.append("\"COLOR_BEAN\"");
        db.execSQL(sql.toString());
    }

    @Override
    public void readEntity(Cursor cursor, ColorBean entity, int offset) {
        // offset is the cursor position of this entity's first column. It is 0 for a plain query
        // and larger when these columns follow others in a joined row; for example, offset 3 reads
        // mac from position 4.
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
        // These columns are NOT NULL in createTable, so getInt is called without an isNull check.
        entity.setR(cursor.getInt(offset + 2));
        entity.setG(cursor.getInt(offset + 3));
        entity.setB(cursor.getInt(offset + 4));
        entity.setY(cursor.getInt(offset + 5));
        entity.setW(cursor.getInt(offset + 6));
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
    protected final Long updateKeyAfterInsert(ColorBean entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so later updates and deletes
        // have a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, ColorBean entity) {
        // The statement is reused for every row. Clearing it makes a skipped (null) field go in as
        // NULL instead of keeping the previous row's value.
        statement.clearBindings();
        // A null id leaves _id unbound and so NULL. SQLite then assigns the next rowid on insert,
        // and updateKeyAfterInsert stores it in the entity.
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        // Bind indexes start at 1 while cursor positions start at 0. mac sits at cursor position 1
        // but is bound at index 2, and each later column is shifted the same way.
        String mac = entity.getMac();
        if (mac != null) {
            statement.bindString(2, mac);
        }

        // Primitive ints are always bound, which keeps the NOT NULL columns satisfied.
        statement.bindLong(3, entity.getR());
        statement.bindLong(4, entity.getG());
        statement.bindLong(5, entity.getB());
        statement.bindLong(6, entity.getY());
        statement.bindLong(7, entity.getW());
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, ColorBean entity) {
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

        statement.bindLong(3, entity.getR());
        statement.bindLong(4, entity.getG());
        statement.bindLong(5, entity.getB());
        statement.bindLong(6, entity.getY());
        statement.bindLong(7, entity.getW());
    }

    @Override
    public Long getKey(ColorBean entity) {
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
    public boolean hasKey(ColorBean entity) {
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
     * True tells AbstractDao that entities of this type can be changed in place, which
     * updateKeyAfterInsert and the three-argument readEntity both do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the row instead of filling an existing one. It handles NULL the
     * same way as the three-argument readEntity.
     */
    @Override
    public ColorBean readEntity(Cursor cursor, int offset) {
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
        return new ColorBean(id, mac, cursor.getInt(offset + 2), cursor.getInt(offset + 3),
                cursor.getInt(offset + 4), cursor.getInt(offset + 5), cursor.getInt(offset + 6));
    }

    /**
     * Each Property holds the ordinal, Java type, property name, primary-key flag and column name.
     * The ordinal equals the cursor position.
     */
    public static class Properties {
        /**
         * Query conditions refer to columns through these constants, so each column name here must
         * match createTable. Only Id carries the primary-key flag, and its column is _id rather
         * than an upper-case property name.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public static final Property R = new Property(2, int.class, "r", false, "R");
        public static final Property G = new Property(3, int.class, "g", false, "G");
        public static final Property B = new Property(4, int.class, "b", false, "B");
        public static final Property Y = new Property(5, int.class, "y", false, "Y");
        public static final Property W = new Property(6, int.class, "w", false, "W");
    }
}
