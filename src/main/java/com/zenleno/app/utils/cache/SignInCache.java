/*
 * Reads and writes sign-in records through the greenDAO session from DbManager, fetching the DAO
 * anew on every call. All lookups compare stored text exactly.
 */
package com.zenleno.app.utils.cache;

import com.zenleno.app.entity.config.SignInRecord;
import com.zenleno.app.greendao.SignInHistoryDao;
import com.zenleno.app.greendao.SignInHistoryDao.Properties;
import com.zenleno.app.utils.db.DbManager;

import java.util.List;

/**
 * The days the user has signed in, kept so the calendar shows without a request. Dates are
 * "yyyy-MM-dd"; year and month (1-12) are kept as text.
 */
public class SignInCache {

    private static SignInHistoryDao dao() {
        return DbManager.getDaoSession().getSignInHistoryDao();
    }

    public static boolean isSigned(String date) {
        return dao().queryBuilder().where(Properties.Date.eq(date)).count() > 0;
    }

    /**
     * True when no sign-in is stored for the date.
     */
    public static boolean isExpired(String date) {
        // Same as canRecord: both are the negation of isSigned.
        return !isSigned(date);
    }

    /**
     * A record may be added only while none is stored for the date.
     */
    public static boolean canRecord(String date) {
        return !isSigned(date);
    }

    /**
     * The sign-ins of the month, the latest day first.
     */
    public static List<SignInRecord> getRecords(String year, String month) {
        return dao().queryBuilder()
                .where(Properties.Year.eq(year), Properties.Month.eq(month))
                .orderDesc(Properties.Day)
                .list();
    }

    public static long save(SignInRecord record) {
        // insert returns the new row's id.
        return dao().insert(record);
    }

    public static void saveAll(List<SignInRecord> records) {
        // insertInTx writes the whole list in one transaction.
        dao().insertInTx(records);
    }

    public static void removeByMonth(String month) {
        // Year is not filtered, so the month's rows of every year go; matching is on text, so "3"
        // does not remove rows stored as "03". Entities already loaded stay in the session's
        // identity scope.
        dao().queryBuilder().where(Properties.Month.eq(month))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
