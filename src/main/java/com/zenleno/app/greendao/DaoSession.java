/*
 * Builds a ready DAO for each of the twenty-three tables, for one database handle and one
 * identity-scope type. The constructor runs in three passes. First it clones each DAO's config
 * from the map DaoMaster built and gives the clone its own identity scope. Then it constructs each
 * DAO from its config and this session. Finally it keys an entity class to each DAO, so the base
 * session can find a DAO by the entity it stores. Each config and DAO sits in a final field set
 * once. Getters expose ten of the DAOs directly; the others are reached through the entity-class
 * registration.
 */
package com.zenleno.app.greendao;

import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.entity.WalletRecord;
import com.zenleno.app.entity.VideoItemsEntity;
import com.zenleno.app.entity.ItemInfo;
import com.zenleno.app.entity.Feedback;
import com.zenleno.app.entity.Product;
import com.zenleno.app.entity.ItemRecord;
import com.zenleno.app.entity.HomeRecommendEntity;
import com.zenleno.app.entity.NewMemberFreeEntity;
import com.zenleno.app.entity.Notification;
import com.zenleno.app.entity.ListItem;
import com.zenleno.app.entity.SpecialPriceEntity;
import com.zenleno.app.entity.SimpleRecord;
import com.zenleno.app.entity.MoneyLog;
import com.zenleno.app.entity.config.ProfitRecord;
import com.zenleno.app.entity.config.TitledRecord;
import com.zenleno.app.entity.config.GiftOrder;
import com.zenleno.app.entity.config.SignInRecord;
import com.zenleno.app.entity.config.ShippingAddress;
import com.zenleno.app.entity.config.UserInviteFriendsEntity;
import com.zenleno.app.entity.config.PointsLog;
import com.zenleno.app.entity.config.UserServiceEntity;
import com.zenleno.app.entity.config.CouponRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity type.
 * 
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Holds one config per table, each a private copy owned by this session. Each copy carries the
     * identity scope set in the constructor, so entities cached through one session are not seen
     * by another session built from the same master.
     */
    private final DaoConfig commodityDaoConfig;
    private final DaoConfig hotSearchDaoConfig;
    private final DaoConfig feedbackDaoConfig;
    private final DaoConfig giftsDaoConfig;
    private final DaoConfig historyRzyDaoConfig;
    private final DaoConfig homeRecommendDaoConfig;
    private final DaoConfig newMemberFreeDaoConfig;
    private final DaoConfig smartSearchDaoConfig;
    private final DaoConfig smsLimitDaoConfig;
    private final DaoConfig specialPriceDaoConfig;
    private final DaoConfig upgradeDaoConfig;
    private final DaoConfig userBalanceHistoryDaoConfig;
    private final DaoConfig userWithdrawHistoryDaoConfig;
    private final DaoConfig videoItemsDaoConfig;
    private final DaoConfig localCacheDaoConfig;
    private final DaoConfig lotteryDrawDaoConfig;
    private final DaoConfig orderDaoConfig;
    private final DaoConfig signInHistoryDaoConfig;
    private final DaoConfig userAddressDaoConfig;
    private final DaoConfig userInviteFriendsDaoConfig;
    private final DaoConfig userPointsHistoryDaoConfig;
    private final DaoConfig userServiceDaoConfig;
    private final DaoConfig userUploadImageDaoConfig;

    /**
     * Each DAO is built from the config of the same table and keeps a reference back to this
     * session. Field names follow the DAO classes, not the entity classes those DAOs store.
     */
    private final CommodityEntityDao commodityEntityDao;
    private final Entity_HotSearchDao hotSearchDao;
    private final FeedbackEntityDao feedbackDao;
    private final GiftsEntityDao giftsDao;
    private final HistoryRzyDao historyRzyDao;
    private final HomeRecommendEntityDao homeRecommendDao;
    private final NewMemberFreeEntityDao newMemberFreeDao;
    private final SmartSearchEntityDao smartSearchDao;
    private final SmsLimitEntityDao smsLimitDao;
    private final SpecialPriceEntityDao specialPriceDao;
    private final UpgradeEntityDao upgradeDao;
    private final UserBalanceHistoryEntityDao userBalanceHistoryDao;
    private final UserWithdrawHistoryEntityDao userWithdrawHistoryDao;
    private final VideoItemsEntityDao videoItemsDao;
    private final LocalCacheEntityDao localCacheDao;
    private final LotteryDrawDao lotteryDrawDao;
    private final OrderEntityDao orderDao;
    private final SignInHistoryDao signInHistoryDao;
    private final UserAddressEntityDao userAddressDao;
    private final UserInviteFriendsEntityDao userInviteFriendsDao;
    private final UserPointsHistoryEntityDao userPointsHistoryDao;
    private final UserServiceEntityDao userServiceDao;
    private final UserUploadImageEntityDao userUploadImageDao;

    /**
     * type decides how entities are cached for every DAO here. daoConfigMap must hold an entry for
     * every DAO class listed below, since each lookup result is dereferenced with no null check
     * and a missing entry throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // The base session keeps db, so all DAOs created below work on the same database handle.
        super(db);

        // clone gives this session its own copy. The map is shared by every session made from the
        // same DaoMaster, and setting the scope on it directly would let sessions overwrite each
        // other's scope.
        commodityDaoConfig = daoConfigMap.get(CommodityEntityDao.class).clone();
        // The same clone-then-scope pair repeats for every table below. All of them finish before
        // any DAO is constructed, so each DAO starts from a config whose scope is already set.
        commodityDaoConfig.initIdentityScope(type);

        hotSearchDaoConfig = daoConfigMap.get(Entity_HotSearchDao.class).clone();
        hotSearchDaoConfig.initIdentityScope(type);

        feedbackDaoConfig = daoConfigMap.get(FeedbackEntityDao.class).clone();
        feedbackDaoConfig.initIdentityScope(type);

        giftsDaoConfig = daoConfigMap.get(GiftsEntityDao.class).clone();
        giftsDaoConfig.initIdentityScope(type);

        historyRzyDaoConfig = daoConfigMap.get(HistoryRzyDao.class).clone();
        historyRzyDaoConfig.initIdentityScope(type);

        homeRecommendDaoConfig = daoConfigMap.get(HomeRecommendEntityDao.class).clone();
        homeRecommendDaoConfig.initIdentityScope(type);

        newMemberFreeDaoConfig = daoConfigMap.get(NewMemberFreeEntityDao.class).clone();
        newMemberFreeDaoConfig.initIdentityScope(type);

        smartSearchDaoConfig = daoConfigMap.get(SmartSearchEntityDao.class).clone();
        smartSearchDaoConfig.initIdentityScope(type);

        smsLimitDaoConfig = daoConfigMap.get(SmsLimitEntityDao.class).clone();
        smsLimitDaoConfig.initIdentityScope(type);

        specialPriceDaoConfig = daoConfigMap.get(SpecialPriceEntityDao.class).clone();
        specialPriceDaoConfig.initIdentityScope(type);

        upgradeDaoConfig = daoConfigMap.get(UpgradeEntityDao.class).clone();
        upgradeDaoConfig.initIdentityScope(type);

        userBalanceHistoryDaoConfig = daoConfigMap.get(UserBalanceHistoryEntityDao.class).clone();
        userBalanceHistoryDaoConfig.initIdentityScope(type);

        userWithdrawHistoryDaoConfig = daoConfigMap.get(UserWithdrawHistoryEntityDao.class).clone();
        userWithdrawHistoryDaoConfig.initIdentityScope(type);

        videoItemsDaoConfig = daoConfigMap.get(VideoItemsEntityDao.class).clone();
        videoItemsDaoConfig.initIdentityScope(type);

        localCacheDaoConfig = daoConfigMap.get(LocalCacheEntityDao.class).clone();
        localCacheDaoConfig.initIdentityScope(type);

        lotteryDrawDaoConfig = daoConfigMap.get(LotteryDrawDao.class).clone();
        lotteryDrawDaoConfig.initIdentityScope(type);

        orderDaoConfig = daoConfigMap.get(OrderEntityDao.class).clone();
        orderDaoConfig.initIdentityScope(type);

        signInHistoryDaoConfig = daoConfigMap.get(SignInHistoryDao.class).clone();
        signInHistoryDaoConfig.initIdentityScope(type);

        userAddressDaoConfig = daoConfigMap.get(UserAddressEntityDao.class).clone();
        userAddressDaoConfig.initIdentityScope(type);

        userInviteFriendsDaoConfig = daoConfigMap.get(UserInviteFriendsEntityDao.class).clone();
        userInviteFriendsDaoConfig.initIdentityScope(type);

        userPointsHistoryDaoConfig = daoConfigMap.get(UserPointsHistoryEntityDao.class).clone();
        userPointsHistoryDaoConfig.initIdentityScope(type);

        userServiceDaoConfig = daoConfigMap.get(UserServiceEntityDao.class).clone();
        userServiceDaoConfig.initIdentityScope(type);

        userUploadImageDaoConfig = daoConfigMap.get(UserUploadImageEntityDao.class).clone();
        userUploadImageDaoConfig.initIdentityScope(type);

        // Second pass: every config is ready, so each DAO can now be built. Passing this lets a
        // DAO reach the session it belongs to.
        commodityEntityDao = new CommodityEntityDao(commodityDaoConfig, this);
        hotSearchDao = new Entity_HotSearchDao(hotSearchDaoConfig, this);
        feedbackDao = new FeedbackEntityDao(feedbackDaoConfig, this);
        giftsDao = new GiftsEntityDao(giftsDaoConfig, this);
        historyRzyDao = new HistoryRzyDao(historyRzyDaoConfig, this);
        homeRecommendDao = new HomeRecommendEntityDao(homeRecommendDaoConfig, this);
        newMemberFreeDao = new NewMemberFreeEntityDao(newMemberFreeDaoConfig, this);
        smartSearchDao = new SmartSearchEntityDao(smartSearchDaoConfig, this);
        smsLimitDao = new SmsLimitEntityDao(smsLimitDaoConfig, this);
        specialPriceDao = new SpecialPriceEntityDao(specialPriceDaoConfig, this);
        upgradeDao = new UpgradeEntityDao(upgradeDaoConfig, this);
        userBalanceHistoryDao = new UserBalanceHistoryEntityDao(userBalanceHistoryDaoConfig, this);
        userWithdrawHistoryDao = new UserWithdrawHistoryEntityDao(userWithdrawHistoryDaoConfig, this);
        videoItemsDao = new VideoItemsEntityDao(videoItemsDaoConfig, this);
        localCacheDao = new LocalCacheEntityDao(localCacheDaoConfig, this);
        lotteryDrawDao = new LotteryDrawDao(lotteryDrawDaoConfig, this);
        orderDao = new OrderEntityDao(orderDaoConfig, this);
        signInHistoryDao = new SignInHistoryDao(signInHistoryDaoConfig, this);
        userAddressDao = new UserAddressEntityDao(userAddressDaoConfig, this);
        userInviteFriendsDao = new UserInviteFriendsEntityDao(userInviteFriendsDaoConfig, this);
        userPointsHistoryDao = new UserPointsHistoryEntityDao(userPointsHistoryDaoConfig, this);
        userServiceDao = new UserServiceEntityDao(userServiceDaoConfig, this);
        userUploadImageDao = new UserUploadImageEntityDao(userUploadImageDaoConfig, this);

        // Third pass: each entity class is keyed to the DAO that stores it, which is how the base
        // session picks a DAO when it is handed an entity object.
        registerDao(CommodityEntity.class, commodityEntityDao);
        // Pairings go by DAO, not by matching names: ItemInfo is handled by hotSearchDao, Product
        // by giftsDao and Notification by smartSearchDao. The same holds for the other entries
        // whose entity name differs from the DAO name.
        registerDao(ItemInfo.class, hotSearchDao);
        registerDao(Feedback.class, feedbackDao);
        registerDao(Product.class, giftsDao);
        registerDao(ItemRecord.class, historyRzyDao);
        registerDao(HomeRecommendEntity.class, homeRecommendDao);
        registerDao(NewMemberFreeEntity.class, newMemberFreeDao);
        registerDao(Notification.class, smartSearchDao);
        registerDao(ListItem.class, smsLimitDao);
        registerDao(SpecialPriceEntity.class, specialPriceDao);
        registerDao(SimpleRecord.class, upgradeDao);
        registerDao(MoneyLog.class, userBalanceHistoryDao);
        // WalletRecord goes to the withdraw-history DAO, whose column layout is defined around
        // that entity's six fields.
        registerDao(WalletRecord.class, userWithdrawHistoryDao);
        registerDao(VideoItemsEntity.class, videoItemsDao);
        registerDao(ProfitRecord.class, localCacheDao);
        registerDao(TitledRecord.class, lotteryDrawDao);
        // GiftOrder is stored through orderDao, and ShippingAddress just below through
        // userAddressDao.
        registerDao(GiftOrder.class, orderDao);
        registerDao(SignInRecord.class, signInHistoryDao);
        registerDao(ShippingAddress.class, userAddressDao);
        registerDao(UserInviteFriendsEntity.class, userInviteFriendsDao);
        registerDao(PointsLog.class, userPointsHistoryDao);
        registerDao(UserServiceEntity.class, userServiceDao);
        registerDao(CouponRecord.class, userUploadImageDao);
    }

    /**
     * Returns the instance built in the constructor; every getter here returns the same object for
     * the life of the session.
     */
    public CommodityEntityDao getCommodityEntityDao() {
        return commodityEntityDao;
    }

    public Entity_HotSearchDao getHotSearchDao() {
        return hotSearchDao;
    }

    public FeedbackEntityDao getFeedbackDao() {
        return feedbackDao;
    }

    /**
     * This DAO reads and writes ItemRecord entities, per the registration above.
     */
    public HistoryRzyDao getHistoryRzyDao() {
        return historyRzyDao;
    }

    /**
     * This DAO handles ListItem entities, per the registration above.
     */
    public SmsLimitEntityDao getSmsLimitDao() {
        return smsLimitDao;
    }

    /**
     * This DAO handles SimpleRecord entities.
     */
    public UpgradeEntityDao getUpgradeDao() {
        return upgradeDao;
    }

    /**
     * This DAO handles ProfitRecord entities.
     */
    public LocalCacheEntityDao getLocalCacheDao() {
        return localCacheDao;
    }

    /**
     * This DAO handles TitledRecord entities.
     */
    public LotteryDrawDao getLotteryDrawDao() {
        return lotteryDrawDao;
    }

    /**
     * This DAO handles SignInRecord entities.
     */
    public SignInHistoryDao getSignInHistoryDao() {
        return signInHistoryDao;
    }

    /**
     * This DAO stores CouponRecord entities, per the registration above.
     */
    public UserUploadImageEntityDao getUserUploadImageDao() {
        return userUploadImageDao;
    }
}
