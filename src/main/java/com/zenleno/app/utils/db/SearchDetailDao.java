/*
 * Caches a day's hot search words for each search type. needsRefresh reports whether a type has
 * nothing stored for the date, deleteByDate clears a type's words for a date, and queryByDate
 * reads them back sorted by id.
 */
package com.zenleno.app.utils.db;

import com.zenleno.app.entity.ItemInfo;
import com.zenleno.app.greendao.Entity_HotSearchDao;
import com.zenleno.app.greendao.Entity_HotSearchDao.Properties;

import java.util.List;

/**
 * The hot search words of a day, cached per search type. Each ItemInfo holds the date
 * ("yyyy-MM-dd") as its title and the word as its content.
 */
public class SearchDetailDao {

    private static Entity_HotSearchDao dao() {
        return DbManager.getDaoSession().getHotSearchDao();
    }

    public static long insert(ItemInfo item) {
        return dao().insert(item);
    }

    /**
     * The words stored for this type and date, in the order they were stored.
     */
    public static List<ItemInfo> queryByDate(int type, String date) {
        return dao().queryBuilder()
                .where(Properties.Type.eq(type), Properties.Title.eq(date))
                .orderAsc(Properties.Id)
                .list();
    }

    public static void deleteByDate(int type, String date) {
        // Only the rows of that type and date go; rows of other days stay in the table.
        dao().queryBuilder()
                .where(Properties.Type.eq(type), Properties.Title.eq(date))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static boolean isEmptyForDate(int type, String date) {
        // Matches the exact date text, so rows from an earlier day never count and each new day
        // starts empty.
        return dao().queryBuilder()
                .where(Properties.Type.eq(type), Properties.Title.eq(date))
                .count() == 0;
    }

    /**
     * True exactly when isEmptyForDate is, so the first request of each day for a type finds
     * nothing cached.
     */
    public static boolean needsRefresh(int type, String date) {
        return isEmptyForDate(type, date);
    }
}
