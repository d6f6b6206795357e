/*
 * Stores one row each time the upgrade dialog is closed and reads back the rows of a given date,
 * so a caller can tell whether it was closed that day.
 */
package com.zenleno.app.utils.db;

import com.zenleno.app.entity.SimpleRecord;
import com.zenleno.app.greendao.UpgradeEntityDao;
import com.zenleno.app.greendao.UpgradeEntityDao.Properties;

import java.util.List;

/**
 * The days on which the user closed the upgrade dialog. Each SimpleRecord holds the date
 * ("yyyy-MM-dd") as its title, the user id as its level and the offered version as its note.
 */
public class HistoryUtils {

    private static UpgradeEntityDao dao() {
        return DbManager.getDaoSession().getUpgradeDao();
    }

    public static long insert(SimpleRecord record) {
        return dao().insert(record);
    }

    public static List<SimpleRecord> queryRecords(String date) {
        // Filtered only on the date, so rows of every user that day come back; no rows gives an
        // empty list.
        return dao().queryBuilder().where(Properties.Title.eq(date)).list();
    }

    public static List<SimpleRecord> getRecordsOfDay(String date) {
        return queryRecords(date);
    }
}
