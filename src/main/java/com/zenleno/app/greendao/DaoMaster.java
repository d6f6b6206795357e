/*
 * Defines schema version 6 for twenty-three greenDAO tables and is the entry point for opening
 * them. The static createAllTables and dropAllTables run each DAO's table statement in one fixed
 * list. The constructor registers the same DAO classes so that their configs land in daoConfigMap,
 * and newSession hands that map to a DaoSession. OpenHelper ties the version to the Android
 * database helper and builds every table on first open. DevOpenHelper handles a version change by
 * wiping and rebuilding all tables. The three lists must name the same DAO classes, because
 * DaoSession looks each one up in daoConfigMap.
 */
package com.zenleno.app.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The version is passed both to the master and to the open helper. Raising it makes the helper
     * call onUpgrade on databases created with a lower number, and with DevOpenHelper that deletes
     * all stored rows.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created one after another with no transaction here. With ifNotExists false,
        // any table that already exists makes its CREATE statement fail and stops the remaining
        // calls.
        CommodityEntityDao.createTable(db, ifNotExists);
        Entity_HotSearchDao.createTable(db, ifNotExists);
        FeedbackEntityDao.createTable(db, ifNotExists);
        GiftsEntityDao.createTable(db, ifNotExists);
        HistoryRzyDao.createTable(db, ifNotExists);
        HomeRecommendEntityDao.createTable(db, ifNotExists);
        NewMemberFreeEntityDao.createTable(db, ifNotExists);
        SmartSearchEntityDao.createTable(db, ifNotExists);
        SmsLimitEntityDao.createTable(db, ifNotExists);
        SpecialPriceEntityDao.createTable(db, ifNotExists);
        UpgradeEntityDao.createTable(db, ifNotExists);
        UserBalanceHistoryEntityDao.createTable(db, ifNotExists);
        UserWithdrawHistoryEntityDao.createTable(db, ifNotExists);
        VideoItemsEntityDao.createTable(db, ifNotExists);
        LocalCacheEntityDao.createTable(db, ifNotExists);
        LotteryDrawDao.createTable(db, ifNotExists);
        OrderEntityDao.createTable(db, ifNotExists);
        SignInHistoryDao.createTable(db, ifNotExists);
        UserAddressEntityDao.createTable(db, ifNotExists);
        UserInviteFriendsEntityDao.createTable(db, ifNotExists);
        UserPointsHistoryEntityDao.createTable(db, ifNotExists);
        UserServiceEntityDao.createTable(db, ifNotExists);
        UserUploadImageEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, an absent table is skipped instead of raising an error, so a partly
        // built database can still be cleared.
        CommodityEntityDao.dropTable(db, ifExists);
        Entity_HotSearchDao.dropTable(db, ifExists);
        FeedbackEntityDao.dropTable(db, ifExists);
        GiftsEntityDao.dropTable(db, ifExists);
        HistoryRzyDao.dropTable(db, ifExists);
        HomeRecommendEntityDao.dropTable(db, ifExists);
        NewMemberFreeEntityDao.dropTable(db, ifExists);
        SmartSearchEntityDao.dropTable(db, ifExists);
        SmsLimitEntityDao.dropTable(db, ifExists);
        SpecialPriceEntityDao.dropTable(db, ifExists);
        UpgradeEntityDao.dropTable(db, ifExists);
        UserBalanceHistoryEntityDao.dropTable(db, ifExists);
        UserWithdrawHistoryEntityDao.dropTable(db, ifExists);
        VideoItemsEntityDao.dropTable(db, ifExists);
        LocalCacheEntityDao.dropTable(db, ifExists);
        LotteryDrawDao.dropTable(db, ifExists);
        OrderEntityDao.dropTable(db, ifExists);
        SignInHistoryDao.dropTable(db, ifExists);
        UserAddressEntityDao.dropTable(db, ifExists);
        UserInviteFriendsEntityDao.dropTable(db, ifExists);
        UserPointsHistoryEntityDao.dropTable(db, ifExists);
        UserServiceEntityDao.dropTable(db, ifExists);
        UserUploadImageEntityDao.dropTable(db, ifExists);
    }

    /**
     * Each registerDaoClass call adds a config for that DAO to daoConfigMap. A DAO left out here
     * makes the matching lookup in the DaoSession constructor return null and throw.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CommodityEntityDao.class);
        registerDaoClass(Entity_HotSearchDao.class);
        registerDaoClass(FeedbackEntityDao.class);
        registerDaoClass(GiftsEntityDao.class);
        registerDaoClass(HistoryRzyDao.class);
        registerDaoClass(HomeRecommendEntityDao.class);
        registerDaoClass(NewMemberFreeEntityDao.class);
        registerDaoClass(SmartSearchEntityDao.class);
        registerDaoClass(SmsLimitEntityDao.class);
        registerDaoClass(SpecialPriceEntityDao.class);
        registerDaoClass(UpgradeEntityDao.class);
        registerDaoClass(UserBalanceHistoryEntityDao.class);
        registerDaoClass(UserWithdrawHistoryEntityDao.class);
        registerDaoClass(VideoItemsEntityDao.class);
        registerDaoClass(LocalCacheEntityDao.class);
        registerDaoClass(LotteryDrawDao.class);
        registerDaoClass(OrderEntityDao.class);
        registerDaoClass(SignInHistoryDao.class);
        registerDaoClass(UserAddressEntityDao.class);
        registerDaoClass(UserInviteFriendsEntityDao.class);
        registerDaoClass(UserPointsHistoryEntityDao.class);
        registerDaoClass(UserServiceEntityDao.class);
        registerDaoClass(UserUploadImageEntityDao.class);
    }
    
    /**
     * Uses session-scoped identity caching, so within one session, loading the same key twice can
     * give back the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Every call builds a new session with its own cloned configs, so the entity caches of two
     * sessions are not shared.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Only first-time creation is handled here; onUpgrade is left to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a database that has no schema
            // yet.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops every table with IF EXISTS, whatever oldVersion was, so all stored data is
            // lost; no step-by-step migration is attempted.
            dropAllTables(db, true);
            // Rebuilds the now empty tables through the inherited onCreate, so the schema
            // afterwards matches SCHEMA_VERSION.
            onCreate(db);
        }
    }

}
