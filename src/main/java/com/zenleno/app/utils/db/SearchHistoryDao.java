/*
 * Keeps search history rows grouped by type and title. insert adds a row with no check, so callers
 * test isNewRecord or isNew first to avoid duplicates. queryHistory lists a group newest first,
 * and deleteByType clears a whole type.
 */
package com.zenleno.app.utils.db;

import com.zenleno.app.entity.ItemRecord;
import com.zenleno.app.greendao.HistoryRzyDao;
import com.zenleno.app.greendao.HistoryRzyDao.Properties;

import java.util.List;

/**
 * Search history: each ItemRecord holds the search type, a title (the user id or a category
 * keyword), the searched text as content, and the time.
 */
public class SearchHistoryDao {

    private static HistoryRzyDao dao() {
        return DbManager.getDaoSession().getHistoryRzyDao();
    }

    public static long insert(ItemRecord record) {
        return dao().insert(record);
    }

    public static long save(ItemRecord record) {
        return insert(record);
    }

    /**
     * The records of this type and title, the newest first.
     */
    public static List<ItemRecord> queryHistory(int type, String title) {
        // Rows with equal times come back in no set order.
        return dao().queryBuilder()
                .where(Properties.Type.eq(type), Properties.Title.eq(title))
                .orderDesc(Properties.Time)
                .list();
    }

    public static void deleteByType(int type) {
        // Deletes every title under the type at once, so the history of all users or categories of
        // that type goes together.
        dao().queryBuilder().where(Properties.Type.eq(type))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * True when no record of this type, title and content is stored yet.
     */
    public static boolean isNewRecord(int type, String title, String content) {
        // Example: with the row (1, "u7", "shoes") stored, isNewRecord(1, "u7", "shoes") is false
        // and isNewRecord(2, "u7", "shoes") is true.
        return dao().queryBuilder()
                .where(Properties.Type.eq(type), Properties.Title.eq(title), Properties.Content.eq(content))
                .count() == 0;
    }

    public static boolean exists(int type, String title, String content) {
        return !isNewRecord(type, title, content);
    }

    public static boolean notExists(int type, String title, String content) {
        return isNewRecord(type, title, content);
    }

    /**
     * True when no record of this title and content is stored yet, whatever its type.
     */
    public static boolean isNew(String title, String content) {
        // Ignores the type, so with that same row isNew("u7", "shoes") is false whatever type the
        // caller means to store.
        return dao().queryBuilder()
                .where(Properties.Title.eq(title), Properties.Content.eq(content))
                .count() == 0;
    }

    public static boolean notExists(String title, String content) {
        return isNew(title, content);
    }
}
