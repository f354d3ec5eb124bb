/*
 * Defines a greenDAO database schema at version 35 and ties it to one fixed list of DAO classes.
 * The static createAllTables and dropAllTables methods run each DAO's own table statement.
 * OpenHelper opens the database at SCHEMA_VERSION and builds every table on first creation, while
 * DevOpenHelper rebuilds them on upgrade. The constructor registers each DAO into daoConfigMap,
 * which newSession passes to DaoSession together with the database. The create list, the drop list
 * and the registration list have to name the same DAO classes, or a session can reach a DAO whose
 * table was never made.
 */
package com.pritarel.smarthome.core.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 35): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to DatabaseOpenHelper, so opening a file stored at a lower version triggers
     * onUpgrade; for example, a file at 34 opened by this code calls onUpgrade(db, 34, 35).
     */
    public static final int SCHEMA_VERSION = 35;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues its own CREATE statement, so a DAO added to the constructor must also be
        // added here and in dropAllTables.
        ColorBeanDao.createTable(db, ifNotExists);
        DeviceTestRecordsTableDao.createTable(db, ifNotExists);
        MacBurnOrderTableDao.createTable(db, ifNotExists);
        Record6851AlarmTableDao.createTable(db, ifNotExists);
        Records1103TableDao.createTable(db, ifNotExists);
        Records1215TableDao.createTable(db, ifNotExists);
        Records1222TableDao.createTable(db, ifNotExists);
        Records1320TableDao.createTable(db, ifNotExists);
        Records3501TableDao.createTable(db, ifNotExists);
        Records3912TableDao.createTable(db, ifNotExists);
        Records3913TableDao.createTable(db, ifNotExists);
        Records3918TableDao.createTable(db, ifNotExists);
        Records3925TableDao.createTable(db, ifNotExists);
        Records3928TableDao.createTable(db, ifNotExists);
        Records3931OtherTableDao.createTable(db, ifNotExists);
        Records3931UvAnionTableDao.createTable(db, ifNotExists);
        Records6003TableDao.createTable(db, ifNotExists);
        Records6150TableDao.createTable(db, ifNotExists);
        Records6810TableDao.createTable(db, ifNotExists);
        Records6820TableDao.createTable(db, ifNotExists);
        Records6831AlarmTableDao.createTable(db, ifNotExists);
        Records6831TableDao.createTable(db, ifNotExists);
        Records6851TableDao.createTable(db, ifNotExists);
        Records6928TableDao.createTable(db, ifNotExists);
        Records6932TableDao.createTable(db, ifNotExists);
        Records6933TableDao.createTable(db, ifNotExists);
        Records8215TableDao.createTable(db, ifNotExists);
        Records8613TableDao.createTable(db, ifNotExists);
        Records8631TableDao.createTable(db, ifNotExists);
        Table3210TempRecordDao.createTable(db,ifNotExists);
        Table3210WorkRecordDao.createTable(db,ifNotExists);
        Table6632AlarmDoseRecordDao.createTable(db,ifNotExists);
        Table6632MeasureDoseRecordDao.createTable(db,ifNotExists);
        Table8136MoveRecordDao.createTable(db,ifNotExists);
        Table8136WorkRecordDao.createTable(db,ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Called with ifExists true from DevOpenHelper, so a table that the older schema never had
        // is skipped instead of making the upgrade fail.
        ColorBeanDao.dropTable(db, ifExists);
        DeviceTestRecordsTableDao.dropTable(db, ifExists);
        MacBurnOrderTableDao.dropTable(db, ifExists);
        Record6851AlarmTableDao.dropTable(db, ifExists);
        Records1103TableDao.dropTable(db, ifExists);
        Records1215TableDao.dropTable(db, ifExists);
        Records1222TableDao.dropTable(db, ifExists);
        Records1320TableDao.dropTable(db, ifExists);
        Records3501TableDao.dropTable(db, ifExists);
        Records3912TableDao.dropTable(db, ifExists);
        Records3913TableDao.dropTable(db, ifExists);
        Records3918TableDao.dropTable(db, ifExists);
        Records3925TableDao.dropTable(db, ifExists);
        Records3928TableDao.dropTable(db, ifExists);
        Records3931OtherTableDao.dropTable(db, ifExists);
        Records3931UvAnionTableDao.dropTable(db, ifExists);
        Records6003TableDao.dropTable(db, ifExists);
        Records6150TableDao.dropTable(db, ifExists);
        Records6810TableDao.dropTable(db, ifExists);
        Records6820TableDao.dropTable(db, ifExists);
        Records6831AlarmTableDao.dropTable(db, ifExists);
        Records6831TableDao.dropTable(db, ifExists);
        Records6851TableDao.dropTable(db, ifExists);
        Records6928TableDao.dropTable(db, ifExists);
        Records6932TableDao.dropTable(db, ifExists);
        Records6933TableDao.dropTable(db, ifExists);
        Records8215TableDao.dropTable(db, ifExists);
        Records8613TableDao.dropTable(db, ifExists);
        Records8631TableDao.dropTable(db, ifExists);
        Table3210TempRecordDao.dropTable(db,ifExists);
        Table3210WorkRecordDao.dropTable(db,ifExists);
        Table6632AlarmDoseRecordDao.dropTable(db,ifExists);
        Table6632MeasureDoseRecordDao.dropTable(db,ifExists);
        Table8136MoveRecordDao.dropTable(db,ifExists);
        Table8136WorkRecordDao.dropTable(db,ifExists);
    }
    
    /**
     * Only table creation is fixed here; onUpgrade is left to subclasses such as DevOpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Both constructors pin the version to SCHEMA_VERSION, which is the value the open
            // helper compares with the version stored in the file.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough because onCreate runs only for a newly created database, where none
            // of the tables exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // oldVersion and newVersion are ignored, so every upgrade, whatever the version gap,
            // deletes all rows in all listed tables.
            dropAllTables(db, true);
            // Reuses the creation path; with every table just dropped, the plain CREATE statements
            // cannot collide with existing tables.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's Database type so both constructors end
        // in the same registration code.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap; a DAO missing from this list has no
        // config for sessions built by newSession to use.
        registerDaoClass(ColorBeanDao.class);
        registerDaoClass(DeviceTestRecordsTableDao.class);
        registerDaoClass(MacBurnOrderTableDao.class);
        registerDaoClass(Record6851AlarmTableDao.class);
        registerDaoClass(Records1103TableDao.class);
        registerDaoClass(Records1215TableDao.class);
        registerDaoClass(Records1222TableDao.class);
        registerDaoClass(Records1320TableDao.class);
        registerDaoClass(Records3501TableDao.class);
        registerDaoClass(Records3912TableDao.class);
        registerDaoClass(Records3913TableDao.class);
        registerDaoClass(Records3918TableDao.class);
        registerDaoClass(Records3925TableDao.class);
        registerDaoClass(Records3928TableDao.class);
        registerDaoClass(Records3931OtherTableDao.class);
        registerDaoClass(Records3931UvAnionTableDao.class);
        registerDaoClass(Records6003TableDao.class);
        registerDaoClass(Records6150TableDao.class);
        registerDaoClass(Records6810TableDao.class);
        registerDaoClass(Records6820TableDao.class);
        registerDaoClass(Records6831AlarmTableDao.class);
        registerDaoClass(Records6831TableDao.class);
        registerDaoClass(Records6851TableDao.class);
        registerDaoClass(Records6928TableDao.class);
        registerDaoClass(Records6932TableDao.class);
        registerDaoClass(Records6933TableDao.class);
        registerDaoClass(Records8215TableDao.class);
        registerDaoClass(Records8613TableDao.class);
        registerDaoClass(Records8631TableDao.class);
        registerDaoClass(Table3210TempRecordDao.class);
        registerDaoClass(Table3210WorkRecordDao.class);
        registerDaoClass(Table6632AlarmDoseRecordDao.class);
        registerDaoClass(Table6632MeasureDoseRecordDao.class);
        registerDaoClass(Table8136MoveRecordDao.class);
        registerDaoClass(Table8136WorkRecordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to the Session identity scope, so within one session loading the same row key
        // returns the same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets a caller choose the identity scope; every session still shares this master's
        // database and config map.
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, and onCreate or the destructive onUpgrade runs
        // at that moment. Each call builds a new helper and master, so every call produces a
        // separate session.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
