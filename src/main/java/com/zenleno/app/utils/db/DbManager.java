/*
 * Opens the app database on first request and hands every DAO helper the same greenDAO session,
 * which then lives for the rest of the process.
 */
package com.zenleno.app.utils.db;

import com.zenleno.app.base.AppManager;
import com.zenleno.app.greendao.DaoMaster;
import com.zenleno.app.greendao.DaoSession;

/**
 * Holds the one greenDAO session of the app. The database is opened on first use.
 */
public class DbManager {

    private static final String DB_NAME = "app.db";

    private static DaoSession daoSession;

    /**
     * Synchronized so that two threads arriving first cannot both open the database and make two
     * sessions.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(AppManager.getAppContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
