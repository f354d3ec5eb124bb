/*
 * Replaces the upgrade step of the generated open helper so that a schema version bump keeps
 * stored rows instead of only rebuilding tables. MigrationHelper receives DaoMaster's create and
 * drop routines and a list of DAO classes whose data it carries across.
 */
package com.pritarel.smarthome.core.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * Creating a new database is left to the parent helper; only onUpgrade is overridden here.
 */
public class UpgradeOpenHelper extends DaoMaster.OpenHelper {

    public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only an increase in version runs the migration; otherwise the method returns without
        // touching the database.
        if (newVersion > oldVersion) {
            // MigrationHelper uses this listener to drop and recreate every table, and restores
            // data only for the 34 DAO classes passed after it.
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {

                        @Override
                        public void onCreateAllTables(Database db, boolean ifNotExists) {
                            DaoMaster.createAllTables(db, ifNotExists);
                        }

                        @Override
                        public void onDropAllTables(Database db, boolean ifExists) {
                            DaoMaster.dropAllTables(db, ifExists);
                        }
                    },Records1103TableDao.class, Records1215TableDao.class,
                    Records1222TableDao.class, Records1320TableDao.class, Table6632MeasureDoseRecordDao.class,
                    Table6632AlarmDoseRecordDao.class, Table3210TempRecordDao.class, Table3210WorkRecordDao.class,
                    Table8136WorkRecordDao.class, Table8136MoveRecordDao.class, Records3501TableDao.class
            ,Records3912TableDao.class,Records3913TableDao.class,Records3918TableDao.class,
                    Records3925TableDao.class,Records3928TableDao.class,Records3931OtherTableDao.class,
                    Records3931UvAnionTableDao.class, Records6003TableDao.class, Records6150TableDao.class,
                    Records6810TableDao.class, Records6820TableDao.class, Records6831TableDao.class,
                    Records6831AlarmTableDao.class, Records6851TableDao.class,Record6851AlarmTableDao.class,
                    Records6928TableDao.class, Records6932TableDao.class, Records6933TableDao.class,
                    Records8613TableDao.class, Records8631TableDao.class, MacBurnOrderTableDao.class,
                    DeviceTestRecordsTableDao.class, Records8215TableDao.class);
        }
    }
}
