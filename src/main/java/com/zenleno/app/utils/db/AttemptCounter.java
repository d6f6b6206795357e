/*
 * Stores dated attempt rows in the local-cache table and counts them. Every save alias ends in
 * save, which inserts one row, and every count alias ends in countAttempts, which runs one query
 * filtered on date and kind. A caller therefore records each attempt and later compares the day's
 * count with its own cap.
 */
package com.zenleno.app.utils.db;

import com.zenleno.app.entity.config.ProfitRecord;
import com.zenleno.app.greendao.LocalCacheEntityDao;
import com.zenleno.app.greendao.LocalCacheEntityDao.Properties;

/**
 * Counts attempts per day and kind (failed logins, binds, ad shows, ...). Each ProfitRecord holds
 * the date ("yyyy-MM-dd") as its description, the kind as its status and the user id as its
 * amount.
 */
public class AttemptCounter {

    /**
     * Looked up on every call, so the first use of any method is what opens the database through
     * DbManager.
     */
    private static LocalCacheEntityDao dao() {
        return DbManager.getDaoSession().getLocalCacheDao();
    }

    public static long save(ProfitRecord record) {
        return dao().insert(record);
    }

    public static long saveRecord(ProfitRecord record) {
        return save(record);
    }

    public static long addRecord(ProfitRecord record) {
        return save(record);
    }

    public static long recordAttempt(ProfitRecord record) {
        return save(record);
    }

    /**
     * The number of records of this kind stored for the date.
     */
    public static int countAttempts(String date, int status) {
        return (int) dao().queryBuilder()
                .where(Properties.Description.eq(date), Properties.Status.eq(status))
                .count();
    }

    public static int countRecords(String date, int status) {
        return countAttempts(date, status);
    }

    public static int getCount(String date, int status) {
        return countAttempts(date, status);
    }
}
