/*
 * Exercises every generated greenDAO table through reflection on an in-memory SQLite database. For
 * each DAO of a new session, it fills two entities with values derived from property ordinals,
 * inserts them, reloads them and compares every getter. It then queries by mac where such a column
 * exists, updates one row and deletes both. Identity scopes are cleared before reads so results
 * come from SQL rather than cached objects, and the expected count of 35 DAOs ties the test to the
 * schema.
 */
package com.pritarel.smarthome.core.greenDao;

import android.database.sqlite.SQLiteDatabase;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, application = android.app.Application.class)
/**
 * Every record table of DaoMaster: created, rows written, read back, queried by mac, updated and deleted.
 */
public class DaoRoundTripTest {
    /**
     * Seeds give each row and column a distinct value: row 1 with ordinal 3 gives seed 103, so a
     * String column gets "v103". Longs start above the int range, and 0.5 and 0.25 are exact in
     * binary, so equality after the round trip is exact. Any other property type, such as boolean,
     * throws.
     */
    static Object value(Class<?> t, int seed) {
        if (t == String.class) return "v" + seed;
        if (t == int.class || t == Integer.class) return seed;
        if (t == long.class || t == Long.class) return 10000000000L + seed;
        if (t == float.class || t == Float.class) return seed + 0.5f;
        if (t == double.class || t == Double.class) return seed + 0.25;
        throw new IllegalArgumentException(t.toString());
    }
    static String cap(String n) { return Character.toUpperCase(n.charAt(0)) + n.substring(1); }

    @Test
    public void roundTrip() throws Exception {
        SQLiteDatabase raw = SQLiteDatabase.create(null);
        DaoMaster master = new DaoMaster(raw);
        // Calling again with ifNotExists set to true after the plain create checks that the
        // generated CREATE statements accept tables that already exist.
        DaoMaster.createAllTables(master.getDatabase(), false);
        DaoMaster.createAllTables(master.getDatabase(), true);
        DaoSession session = master.newSession();
        int n = 0;
        for (AbstractDao<?, ?> d : session.getAllDaos()) {
            @SuppressWarnings("unchecked") AbstractDao<Object, Object> dao = (AbstractDao<Object, Object>) d;
            // The first generic argument of AbstractDao is the entity class, which is used to
            // instantiate rows and to find their getters and setters.
            Class<?> ec = (Class<?>) ((ParameterizedType) dao.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Property[] props = dao.getProperties();
            // Each Property's ordinal must equal its position, since the seed values are built
            // from ordinals.
            for (int i = 0; i < props.length; i++) assertEquals(dao.getTablename() + " ordinal", i, props[i].ordinal);
            Object[] rows = new Object[2];
            for (int r = 0; r < 2; r++) {
                Object e = ec.newInstance();
                for (Property p : props) {
                    // The key is left unset so that insert assigns it; the setter must take
                    // exactly the Property's type, or getMethod throws.
                    if (p.primaryKey) continue;
                    ec.getMethod("set" + cap(p.name), p.type).invoke(e, value(p.type, r * 100 + p.ordinal));
                }
                long id = dao.insert(e);
                assertTrue(dao.getTablename(), id > 0);
                // insert must both return a positive row id and write that id back into the
                // entity.
                assertEquals(id, ((Number) ec.getMethod("getId").invoke(e)).longValue());
                assertTrue((Boolean) dao.getClass().getMethod("hasKey", ec).invoke(dao, e));
                rows[r] = e;
            }
            // Without clearing, loadAll could return the cached inserted objects themselves, and
            // the comparison would prove nothing.
            session.clearIdentityScopes();
            List<Object> all = dao.loadAll();
            assertEquals(dao.getTablename(), 2, all.size());
            // Rows are compared by position, so loadAll is expected to return them in insertion
            // order.
            for (int r = 0; r < 2; r++) {
                Object e = all.get(r);
                for (Property p : props) {
                    Method g = ec.getMethod("get" + cap(p.name));
                    assertEquals(dao.getTablename() + "." + p.name, g.invoke(rows[r]), g.invoke(e));
                }
            }
            // query by Mac where present
            for (Property p : props) if (p.name.equals("mac")) {
                // Row 1 holds "v" + (100 + ordinal) in mac and row 0 holds a different value, so
                // exactly one match is expected.
                List<Object> q = session.queryBuilder((Class<Object>) ec).where(p.eq("v" + (100 + p.ordinal))).list();
                assertEquals(dao.getTablename() + " mac query", 1, q.size());
            }
            Object e0 = all.get(0);
            // Only the first non-key String property is changed; an entity without one is updated
            // unchanged.
            for (Property p : props) if (p.type == String.class && !p.primaryKey) {
                ec.getMethod("set" + cap(p.name), String.class).invoke(e0, "changed");
                break;
            }
            dao.update(e0);
            session.clearIdentityScopes();
            assertEquals(2, dao.count());
            dao.deleteByKey(((Number) ec.getMethod("getId").invoke(e0)).longValue());
            assertEquals(1, dao.count());
            // The second row is deleted by entity rather than by key, which covers both delete
            // paths.
            session.delete(all.get(1));
            assertEquals(0, dao.count());
            n++;
        }
        // Adding or removing a table in DaoMaster changes this number.
        assertEquals(35, n);
        session.clearIdentityScopes();
        DaoMaster.dropAllTables(master.getDatabase(), false);
    }
}
