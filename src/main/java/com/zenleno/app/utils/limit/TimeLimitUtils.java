/*
 * Limits invoice uploads to five per month. A caller checks hasRemainingQuota for the year and
 * month, then saves one record per upload.
 */
package com.zenleno.app.utils.limit;

import com.zenleno.app.entity.config.CouponRecord;
import com.zenleno.app.greendao.UserUploadImageEntityDao;
import com.zenleno.app.greendao.UserUploadImageEntityDao.Properties;
import com.zenleno.app.utils.db.DbManager;

/**
 * Monthly quota of invoice uploads. Each CouponRecord holds the year as its coupon code, the
 * month (1-12) as its url, the day as its remark and the date as its shop name.
 */
public class TimeLimitUtils {

    /** Uploads recorded per month. */
    private static final int MONTHLY_LIMIT = 5;

    private static UserUploadImageEntityDao dao() {
        return DbManager.getDaoSession().getUserUploadImageDao();
    }

    public static boolean hasRemainingQuota(String year, String month) {
        // The year and month match as exact text. Example: four rows for that month give true, and
        // five give false.
        return dao().queryBuilder()
                .where(Properties.CouponCode.eq(year), Properties.Url.eq(month))
                .count() < MONTHLY_LIMIT;
    }

    public static long saveRecord(CouponRecord record) {
        return dao().insert(record);
    }
}
