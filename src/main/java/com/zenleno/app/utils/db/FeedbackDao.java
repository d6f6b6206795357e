/*
 * Records the feedback the user has sent in the feedback table. A caller checks isNewFeedback
 * before sending and calls save afterwards, so the same content and contact from the same user can
 * be refused.
 */
package com.zenleno.app.utils.db;

import com.zenleno.app.entity.Feedback;
import com.zenleno.app.greendao.FeedbackEntityDao;
import com.zenleno.app.greendao.FeedbackEntityDao.Properties;

import java.util.List;

/**
 * The feedback the user has sent, kept to refuse repeats.
 */
public class FeedbackDao {

    private static FeedbackEntityDao dao() {
        return DbManager.getDaoSession().getFeedbackDao();
    }

    public static long save(Feedback feedback) {
        return dao().insert(feedback);
    }

    /**
     * True when this user has not sent this content with this contact before.
     */
    public static boolean isNewFeedback(String userId, String content, String contact) {
        // The contact is matched against the Qq column; all three values must match exactly, so
        // any change in the text makes the feedback new.
        return dao().queryBuilder()
                .where(Properties.UserId.eq(userId), Properties.Content.eq(content), Properties.Qq.eq(contact))
                .count() == 0;
    }

    public static List<Feedback> queryByDate(int userId, String date) {
        return dao().queryBuilder()
                .where(Properties.UserId.eq(userId), Properties.Date.eq(date))
                .list();
    }
}
