/*
 * Tracks a day's lottery draws in a row keyed by the date. isRecordAbsent tells a caller whether
 * to insert a new row or update the day's existing one. isDrawLimitReached compares that row's
 * count with the daily limit.
 */
package com.zenleno.app.utils.db;

import com.zenleno.app.entity.config.TitledRecord;
import com.zenleno.app.greendao.LotteryDrawDao;
import com.zenleno.app.greendao.LotteryDrawDao.Properties;

import java.util.List;

/**
 * The lottery draws of a day. Each TitledRecord holds the date ("yyyy-MM-dd") as its subtitle and
 * the number of draws that day as its kind.
 */
public class LotteryRecordDao {

    /** Draws a day after which the page tells the user that none are left. */
    private static final int DAILY_DRAW_LIMIT = 3;

    private static LotteryDrawDao dao() {
        return DbManager.getDaoSession().getLotteryDrawDao();
    }

    public static long insert(TitledRecord record) {
        return dao().insert(record);
    }

    public static void update(TitledRecord record) {
        dao().update(record);
    }

    public static List<TitledRecord> queryByDate(String date) {
        return dao().queryBuilder().where(Properties.Subtitle.eq(date)).list();
    }

    public static boolean isRecordAbsent(String date) {
        // A count query, so no rows are loaded; true for any date without a row.
        return dao().queryBuilder().where(Properties.Subtitle.eq(date)).count() == 0;
    }

    public static boolean isDrawLimitReached(String date) {
        // A kind at or above 3 counts: a row with kind 3 or 4 gives true, while kind 2 or no row
        // gives false.
        return dao().queryBuilder()
                .where(Properties.Subtitle.eq(date), Properties.Kind.ge(DAILY_DRAW_LIMIT))
                .count() > 0;
    }
}
