/*
 * Decides whether the lottery still counts as undrawn for a date by asking LotteryRecordDao
 * whether a record for it is absent.
 */
package com.zenleno.app.utils.storage;

import com.zenleno.app.utils.db.LotteryRecordDao;

/**
 * Whether the user has drawn the lottery on a day, read from the stored draws.
 */
public class LotteryCache {

    /**
     * True when no draw is stored for the date ("yyyy-MM-dd").
     */
    public static boolean isExpired(String date) {
        return LotteryRecordDao.isRecordAbsent(date);
    }
}
