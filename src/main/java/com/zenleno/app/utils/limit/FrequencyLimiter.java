/*
 * Counts verification code requests for each purpose and day, one row each. record adds one to
 * today's row or creates it, and isLimited compares today's count with the caller's cap. A new day
 * has no row, so counting restarts at zero.
 */
package com.zenleno.app.utils.limit;

import com.zenleno.app.entity.ListItem;
import com.zenleno.app.greendao.SmsLimitEntityDao;
import com.zenleno.app.greendao.SmsLimitEntityDao.Properties;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.db.DbManager;

import java.util.List;

/**
 * Counts the verification codes requested per day and purpose. Each ListItem holds the purpose as
 * its type, the date ("yyyy-MM-dd") as its title and the requests that day as its count.
 */
public class FrequencyLimiter {

    private static SmsLimitEntityDao dao() {
        return DbManager.getDaoSession().getSmsLimitDao();
    }

    /**
     * Today's date is read on each call, so a check just after midnight looks at the new day.
     */
    private static List<ListItem> today(int type) {
        return dao().queryBuilder()
                .where(Properties.Type.eq(type), Properties.Title.eq(DateUtil.getTodayDate()))
                .list();
    }

    /**
     * Counts one more request of this purpose today.
     */
    public static void record(int type) {
        List<ListItem> items = today(type);
        if (items.isEmpty()) {
            // A null id lets greenDAO assign one, and the row starts at a count of 1.
            dao().insert(new ListItem(null, type, DateUtil.getTodayDate(), null, 1, 0));
        } else {
            ListItem item = items.get(0);
            item.setCount(item.getCount() + 1);
            dao().update(item);
        }
    }

    /**
     * True when max or more requests of this purpose were counted today.
     */
    public static boolean isLimited(int type, int max) {
        List<ListItem> items = today(type);
        // Only the first row is read. Example: max 3 with a count of 3 gives true, while a count
        // of 2 or no row gives false.
        return !items.isEmpty() && items.get(0).getCount() >= max;
    }

    public static boolean checkLimit(int type, int max) {
        return isLimited(type, max);
    }

    public static boolean isLimitReached(int type, int max) {
        return isLimited(type, max);
    }
}
