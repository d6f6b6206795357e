/*
 * Keeps a user's favourite and footprint rows in the commodity table, each query filtered on user
 * id and type through the shared session. Callers test isCollected or canCollect before insert,
 * since insert adds a row with no duplicate check. When a list is full, trimRecords drops the
 * oldest row to make room. queryCommodities reads the rows back newest first, one page of 20 at a
 * time.
 */
package com.zenleno.app.utils.db;

import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.greendao.CommodityEntityDao;
import com.zenleno.app.greendao.CommodityEntityDao.Properties;

import java.util.List;

/**
 * Favourites (type 1) and footprints (type 0) of a user, stored as CommodityEntity rows. The type
 * is the entity's local_type, the source its platform.
 */
public class CollectionDao {

    /** Rows per page of queryCommodities. */
    private static final int PAGE_SIZE = 20;

    private static CommodityEntityDao dao() {
        return DbManager.getDaoSession().getCommodityEntityDao();
    }

    public static int count(int userId, int type) {
        // SQL COUNT of the user's rows of this type, cast to int; a user with none gives 0.
        return (int) dao().queryBuilder()
                .where(Properties.User_id.eq(userId), Properties.Local_type.eq(type))
                .count();
    }

    public static int countCollections(int userId, int type) {
        return count(userId, type);
    }

    public static int getCollectionCount(int userId, int type) {
        return count(userId, type);
    }

    public static void delete(int userId, String itemId, int type) {
        // Removes every row of this user, item and type, whatever its source, in one SQL delete;
        // entity objects already loaded stay in the session's identity scope.
        dao().queryBuilder()
                .where(Properties.User_id.eq(userId), Properties.Itemid.eq(itemId), Properties.Local_type.eq(type))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteCollection(int userId, String itemId, int type) {
        delete(userId, itemId, type);
    }

    public static void remove(int userId, String itemId, int type) {
        delete(userId, itemId, type);
    }

    public static void removeCollection(int userId, String itemId, int type) {
        delete(userId, itemId, type);
    }

    public static long insert(CommodityEntity entity) {
        return dao().insert(entity);
    }

    public static long save(CommodityEntity entity) {
        return insert(entity);
    }

    public static long saveCollection(CommodityEntity entity) {
        return insert(entity);
    }

    public static long insertCollection(CommodityEntity entity) {
        return insert(entity);
    }

    public static void update(CommodityEntity entity) {
        dao().update(entity);
    }

    /**
     * Whether the user has the item stored with this type and source.
     */
    public static boolean isCollected(int userId, String itemId, int type, int source) {
        // Unlike canCollect, this also matches the source, so the same item stored from another
        // platform still reads as not collected.
        return dao().queryBuilder()
                .where(Properties.User_id.eq(userId), Properties.Itemid.eq(itemId),
                        Properties.Local_type.eq(type), Properties.Source.eq(source))
                .count() > 0;
    }

    public static boolean notExists(int userId, String itemId, int type, int source) {
        return !isCollected(userId, itemId, type, source);
    }

    public static boolean isNotCollected(int userId, String itemId, int type, int source) {
        return !isCollected(userId, itemId, type, source);
    }

    public static boolean checkCanAdd(int userId, String itemId, int type, int source) {
        return !isCollected(userId, itemId, type, source);
    }

    /**
     * Whether the user has no row of the item with this type, from any source.
     */
    public static boolean canCollect(int userId, String itemId, int type) {
        // Loads the matching rows only to test whether the list is empty, so a row from any
        // platform makes the result false.
        return queryByItemId(itemId, userId, type).isEmpty();
    }

    public static boolean isAddable(int userId, String itemId, int type) {
        return canCollect(userId, itemId, type);
    }

    public static List<CommodityEntity> queryByItemId(String itemId, int userId, int type) {
        return dao().queryBuilder()
                .where(Properties.User_id.eq(userId), Properties.Itemid.eq(itemId), Properties.Local_type.eq(type))
                .list();
    }

    /**
     * One page (from 0) of the user's rows of this type, the newest first.
     */
    public static List<CommodityEntity> queryCommodities(int userId, int type, int page) {
        // The offset is page times 20. Page 0 gives the 20 newest rows, page 2 skips 40 and gives
        // rows 41 to 60, and a page past the end gives an empty list.
        return dao().queryBuilder()
                .where(Properties.User_id.eq(userId), Properties.Local_type.eq(type))
                .orderDesc(Properties.Add_time)
                .limit(PAGE_SIZE).offset(page * PAGE_SIZE)
                .list();
    }

    /**
     * Deletes the user's oldest row of this type, making room for a new one.
     */
    public static void trimRecords(int userId, int type) {
        // Ascending Add_time with limit 1 picks the single oldest row; rows with equal times come
        // back in no set order.
        List<CommodityEntity> oldest = dao().queryBuilder()
                .where(Properties.User_id.eq(userId), Properties.Local_type.eq(type))
                .orderAsc(Properties.Add_time)
                .limit(1)
                .list();
        // With no rows the list is empty and nothing is deleted; only one row goes per call, so a
        // list two over its cap needs two calls.
        dao().deleteInTx(oldest);
    }

    /**
     * Deletes all the user's rows of this type.
     */
    public static void deleteAll(int userId, int type) {
        // One SQL delete with no rows loaded first; it removes both sources at once.
        dao().queryBuilder()
                .where(Properties.User_id.eq(userId), Properties.Local_type.eq(type))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void clearCollections(int userId, int type) {
        deleteAll(userId, type);
    }
}
