/*
 * Keeps one process-wide greenDAO session over the "smarthome.db" SQLite file, opened through
 * UpgradeOpenHelper. Callers must call init before getDatabase, which throws until then; release
 * drops the session so that a later init opens a new one.
 */
package com.pritarel.smarthome.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pritarel.smarthome.core.greenDao.DaoMaster;
import com.pritarel.smarthome.core.greenDao.DaoSession;
import com.pritarel.smarthome.core.greenDao.UpgradeOpenHelper;

/**
 * summary：数据库管理类
 *
 */
public class DatabaseManager {
    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully constructed
     * object.
     */
    private static volatile DatabaseManager instance;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }

        return instance;
    }

    private Context context;
    private DaoSession database;

    public synchronized void release() {
        if (database != null) {
            // Empties the session's cached entity identity maps before the reference is dropped.
            database.clearIdentityScopes();
            database = null;
        }
    }

    public synchronized DaoSession getDatabase() {
        if (database == null) {
            throw new IllegalStateException("DatabaseManager not initialized. Call init() first.");
        }

        return database;
    }

    public synchronized void init(Context context) {
        // 已经初始化，禁止重复初始化
        if (database != null) {
            return;
        }

        // The application context is stored rather than the caller's, so a passed Activity is not
        // held by the singleton.
        this.context = context.getApplicationContext();
        UpgradeOpenHelper upgradeOpenHelper = new UpgradeOpenHelper(this.context, "smarthome.db", null);
        SQLiteDatabase db = upgradeOpenHelper.getWritableDatabase();
        database = new DaoMaster(db).newSession();
    }
}
