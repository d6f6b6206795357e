/*
 * Maps SpecialPriceEntity objects to rows of the SQLite table SPECIAL_PRICE_ENTITY by extending
 * greenDAO's AbstractDao, which calls the hooks here whenever it inserts, updates, loads or
 * deletes. Properties gives each field a zero-based ordinal and a column name, and createTable and
 * dropTable manage the schema. The two bindValues overloads copy an entity into statement
 * parameters, and the two readEntity overloads copy a cursor row back into an entity. All of them
 * rest on one ordering: the CREATE TABLE column order, the property ordinals, the bind indexes
 * (ordinal plus one) and the cursor offsets (base offset plus ordinal) must agree for all 56
 * columns.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.SpecialPriceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument makes the key a boxed value, so an entity that has not been inserted yet
 * can carry a null id; readKey, getKey and hasKey all work with that nullable value.
 */
public class SpecialPriceEntityDao extends AbstractDao<SpecialPriceEntity, Long> {

    /**
     * Table name as a constant for callers; createTable and dropTable spell the same name out
     * literally, so renaming the table means changing all three strings together.
     */
    public static final String TABLENAME = "SPECIAL_PRICE_ENTITY";

    /**
     * Properties of entity SpecialPriceEntity and their column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Query conditions built from these constants use the column name, and the
         * ordinal must equal the column's position in CREATE TABLE. Id is the only property
         * flagged as primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as primitive int, so the column is NOT NULL and both readers take it with
         * getInt and no null check; an unset value on the Java side is stored as 0, never as NULL.
         */
        public final static Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        /**
         * Same primitive int handling as User_id: bound on every write, read without an isNull
         * test.
         */
        public final static Property Special_type = new Property(2, int.class, "special_type", false, "SPECIAL_TYPE");
        /**
         * From here on every property is a String mapped to a nullable TEXT column, so a null
         * field becomes SQL NULL on write and comes back as null on read.
         */
        public final static Property Product_id = new Property(3, String.class, "product_id", false, "PRODUCT_ID");
        public final static Property Itemid = new Property(4, String.class, "itemid", false, "ITEMID");
        public final static Property Seller_id = new Property(5, String.class, "seller_id", false, "SELLER_ID");
        public final static Property Itemtitle = new Property(6, String.class, "itemtitle", false, "ITEMTITLE");
        public final static Property Itemshorttitle = new Property(7, String.class, "itemshorttitle", false, "ITEMSHORTTITLE");
        public final static Property Itemdesc = new Property(8, String.class, "itemdesc", false, "ITEMDESC");
        public final static Property Itemprice = new Property(9, String.class, "itemprice", false, "ITEMPRICE");
        public final static Property Itemsale = new Property(10, String.class, "itemsale", false, "ITEMSALE");
        public final static Property Itemsale2 = new Property(11, String.class, "itemsale2", false, "ITEMSALE2");
        public final static Property Todaysale = new Property(12, String.class, "todaysale", false, "TODAYSALE");
        public final static Property Itempic = new Property(13, String.class, "itempic", false, "ITEMPIC");
        public final static Property Itempic_copy = new Property(14, String.class, "itempic_copy", false, "ITEMPIC_COPY");
        public final static Property Fqcat = new Property(15, String.class, "fqcat", false, "FQCAT");
        public final static Property Itemendprice = new Property(16, String.class, "itemendprice", false, "ITEMENDPRICE");
        public final static Property Shoptype = new Property(17, String.class, "shoptype", false, "SHOPTYPE");
        public final static Property Tktype = new Property(18, String.class, "tktype", false, "TKTYPE");
        public final static Property Tkrates = new Property(19, String.class, "tkrates", false, "TKRATES");
        public final static Property Cuntao = new Property(20, String.class, "cuntao", false, "CUNTAO");
        public final static Property Tkmoney = new Property(21, String.class, "tkmoney", false, "TKMONEY");
        public final static Property Couponurl = new Property(22, String.class, "couponurl", false, "COUPONURL");
        public final static Property Couponmoney = new Property(23, String.class, "couponmoney", false, "COUPONMONEY");
        public final static Property Couponsurplus = new Property(24, String.class, "couponsurplus", false, "COUPONSURPLUS");
        public final static Property Couponreceive = new Property(25, String.class, "couponreceive", false, "COUPONRECEIVE");
        public final static Property Couponreceive2 = new Property(26, String.class, "couponreceive2", false, "COUPONRECEIVE2");
        public final static Property Todaycouponreceive = new Property(27, String.class, "todaycouponreceive", false, "TODAYCOUPONRECEIVE");
        public final static Property Couponnum = new Property(28, String.class, "couponnum", false, "COUPONNUM");
        public final static Property Couponexplain = new Property(29, String.class, "couponexplain", false, "COUPONEXPLAIN");
        public final static Property Couponstarttime = new Property(30, String.class, "couponstarttime", false, "COUPONSTARTTIME");
        public final static Property Couponendtime = new Property(31, String.class, "couponendtime", false, "COUPONENDTIME");
        /**
         * Start_time (START_TIME, ordinal 32) and Starttime (STARTTIME, ordinal 34) are two
         * separate columns whose names differ only by the underscore, so pick the right constant
         * when building queries.
         */
        public final static Property Start_time = new Property(32, String.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(33, String.class, "end_time", false, "END_TIME");
        public final static Property Starttime = new Property(34, String.class, "starttime", false, "STARTTIME");
        public final static Property Isquality = new Property(35, String.class, "isquality", false, "ISQUALITY");
        public final static Property Report_status = new Property(36, String.class, "report_status", false, "REPORT_STATUS");
        public final static Property Is_brand = new Property(37, String.class, "is_brand", false, "IS_BRAND");
        public final static Property Is_live = new Property(38, String.class, "is_live", false, "IS_LIVE");
        public final static Property Guide_article = new Property(39, String.class, "guide_article", false, "GUIDE_ARTICLE");
        public final static Property Videoid = new Property(40, String.class, "videoid", false, "VIDEOID");
        public final static Property Activity_type = new Property(41, String.class, "activity_type", false, "ACTIVITY_TYPE");
        public final static Property General_index = new Property(42, String.class, "general_index", false, "GENERAL_INDEX");
        public final static Property Planlink = new Property(43, String.class, "planlink", false, "PLANLINK");
        public final static Property Seller_name = new Property(44, String.class, "seller_name", false, "SELLER_NAME");
        /**
         * Userid is a TEXT column USERID at ordinal 45, separate from the int column USER_ID at
         * ordinal 1; writing a condition on one does not touch the other.
         */
        public final static Property Userid = new Property(45, String.class, "userid", false, "USERID");
        public final static Property Sellernick = new Property(46, String.class, "sellernick", false, "SELLERNICK");
        public final static Property Online_users = new Property(47, String.class, "online_users", false, "ONLINE_USERS");
        public final static Property Original_img = new Property(48, String.class, "original_img", false, "ORIGINAL_IMG");
        public final static Property Original_article = new Property(49, String.class, "original_article", false, "ORIGINAL_ARTICLE");
        public final static Property Discount = new Property(50, String.class, "discount", false, "DISCOUNT");
        public final static Property Is_explosion = new Property(51, String.class, "is_explosion", false, "IS_EXPLOSION");
        public final static Property Me = new Property(52, String.class, "me", false, "ME");
        public final static Property Activityid = new Property(53, String.class, "activityid", false, "ACTIVITYID");
        public final static Property Coupon_condition = new Property(54, String.class, "coupon_condition", false, "COUPON_CONDITION");
        /**
         * The last ordinal is 55, so the table has 56 columns and the highest bind index is 56. A
         * new property would need ordinal 56, a matching column at the end of CREATE TABLE, a bind
         * at index 57 in both bindValues overloads, and a read at offset plus 56 in both
         * readEntity overloads.
         */
        public final static Property Taobao_image = new Property(55, String.class, "taobao_image", false, "TAOBAO_IMAGE");
    }


    /**
     * Both arguments are passed unchanged to AbstractDao, which keeps them for every later insert,
     * query and delete made through this object.
     */
    public SpecialPriceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "SPECIAL_PRICE_ENTITY" (...), which does nothing when the table is already there. With
        // false it is a plain CREATE TABLE, and SQLite raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Identifiers are double-quoted so SQLite treats them as names. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so inserting a NULL id makes SQLite pick a new key one above the largest
        // it has ever used, and ids freed by deletes are not reused. Only USER_ID and SPECIAL_TYPE
        // are NOT NULL; every other column is nullable TEXT, and no column apart from _id is
        // unique.
        db.execSQL("CREATE TABLE " + constraint + "\"SPECIAL_PRICE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"SPECIAL_TYPE\" INTEGER NOT NULL ," + // 2: special_type
                "\"PRODUCT_ID\" TEXT," + // 3: product_id
                "\"ITEMID\" TEXT," + // 4: itemid
                "\"SELLER_ID\" TEXT," + // 5: seller_id
                "\"ITEMTITLE\" TEXT," + // 6: itemtitle
                "\"ITEMSHORTTITLE\" TEXT," + // 7: itemshorttitle
                "\"ITEMDESC\" TEXT," + // 8: itemdesc
                "\"ITEMPRICE\" TEXT," + // 9: itemprice
                "\"ITEMSALE\" TEXT," + // 10: itemsale
                "\"ITEMSALE2\" TEXT," + // 11: itemsale2
                "\"TODAYSALE\" TEXT," + // 12: todaysale
                "\"ITEMPIC\" TEXT," + // 13: itempic
                "\"ITEMPIC_COPY\" TEXT," + // 14: itempic_copy
                "\"FQCAT\" TEXT," + // 15: fqcat
                "\"ITEMENDPRICE\" TEXT," + // 16: itemendprice
                "\"SHOPTYPE\" TEXT," + // 17: shoptype
                "\"TKTYPE\" TEXT," + // 18: tktype
                "\"TKRATES\" TEXT," + // 19: tkrates
                "\"CUNTAO\" TEXT," + // 20: cuntao
                "\"TKMONEY\" TEXT," + // 21: tkmoney
                "\"COUPONURL\" TEXT," + // 22: couponurl
                "\"COUPONMONEY\" TEXT," + // 23: couponmoney
                "\"COUPONSURPLUS\" TEXT," + // 24: couponsurplus
                "\"COUPONRECEIVE\" TEXT," + // 25: couponreceive
                "\"COUPONRECEIVE2\" TEXT," + // 26: couponreceive2
                "\"TODAYCOUPONRECEIVE\" TEXT," + // 27: todaycouponreceive
                "\"COUPONNUM\" TEXT," + // 28: couponnum
                "\"COUPONEXPLAIN\" TEXT," + // 29: couponexplain
                "\"COUPONSTARTTIME\" TEXT," + // 30: couponstarttime
                "\"COUPONENDTIME\" TEXT," + // 31: couponendtime
                "\"START_TIME\" TEXT," + // 32: start_time
                "\"END_TIME\" TEXT," + // 33: end_time
                "\"STARTTIME\" TEXT," + // 34: starttime
                "\"ISQUALITY\" TEXT," + // 35: isquality
                "\"REPORT_STATUS\" TEXT," + // 36: report_status
                "\"IS_BRAND\" TEXT," + // 37: is_brand
                "\"IS_LIVE\" TEXT," + // 38: is_live
                "\"GUIDE_ARTICLE\" TEXT," + // 39: guide_article
                "\"VIDEOID\" TEXT," + // 40: videoid
                "\"ACTIVITY_TYPE\" TEXT," + // 41: activity_type
                "\"GENERAL_INDEX\" TEXT," + // 42: general_index
                "\"PLANLINK\" TEXT," + // 43: planlink
                "\"SELLER_NAME\" TEXT," + // 44: seller_name
                "\"USERID\" TEXT," + // 45: userid
                "\"SELLERNICK\" TEXT," + // 46: sellernick
                "\"ONLINE_USERS\" TEXT," + // 47: online_users
                "\"ORIGINAL_IMG\" TEXT," + // 48: original_img
                "\"ORIGINAL_ARTICLE\" TEXT," + // 49: original_article
                "\"DISCOUNT\" TEXT," + // 50: discount
                "\"IS_EXPLOSION\" TEXT," + // 51: is_explosion
                "\"ME\" TEXT," + // 52: me
                "\"ACTIVITYID\" TEXT," + // 53: activityid
                "\"COUPON_CONDITION\" TEXT," + // 54: coupon_condition
                "\"TAOBAO_IMAGE\" TEXT);"); // 55: taobao_image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this gives DROP TABLE IF EXISTS, which is harmless on a missing
        // table; with false SQLite fails when the table is absent. Dropping also deletes every
        // stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPECIAL_PRICE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Overload for greenDAO's DatabaseStatement wrapper. The SQLiteStatement overload below
     * repeats the same work on the raw Android statement, so any change here must be copied there
     * with identical indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SpecialPriceEntity entity) {
        // AbstractDao reuses its prepared statements, and each null field below is skipped rather
        // than bound. Without clearing first, a skipped slot would keep the previous entity's
        // value; after clearing, every unbound parameter is SQL NULL.
        stmt.clearBindings();
 
        // Parameter indexes are one-based, so index 1 holds ordinal 0. A null id leaves index 1
        // NULL, and an insert then lets SQLite choose the key; a set id is written exactly as
        // given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The two int fields are bound on every call, widened to long, at indexes 2 and 3 for
        // ordinals 1 and 2.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getSpecialType());
 
        // Each String field follows the same pattern: bind at ordinal plus one when the value is
        // non-null, otherwise leave the cleared NULL. For example, product_id has ordinal 3 and
        // goes to index 4.
        String product_id = entity.getProductId();
        if (product_id != null) {
            stmt.bindString(4, product_id);
        }
 
        // itemid goes to its own column at index 5, next to product_id at index 4. Neither column
        // has a UNIQUE constraint, so inserting two entities with the same itemid creates two
        // rows.
        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(5, itemid);
        }
 
        String seller_id = entity.getSellerId();
        if (seller_id != null) {
            stmt.bindString(6, seller_id);
        }
 
        String itemtitle = entity.getItemtitle();
        if (itemtitle != null) {
            stmt.bindString(7, itemtitle);
        }
 
        String itemshorttitle = entity.getItemshorttitle();
        if (itemshorttitle != null) {
            stmt.bindString(8, itemshorttitle);
        }
 
        String itemdesc = entity.getItemdesc();
        if (itemdesc != null) {
            stmt.bindString(9, itemdesc);
        }
 
        // Prices, sales and counts are Strings too, so they are stored as TEXT exactly as given.
        // SQL compares and sorts them as text: ORDER BY ITEMPRICE places "10" before "9".
        String itemprice = entity.getItemprice();
        if (itemprice != null) {
            stmt.bindString(10, itemprice);
        }
 
        String itemsale = entity.getItemsale();
        if (itemsale != null) {
            stmt.bindString(11, itemsale);
        }
 
        String itemsale2 = entity.getItemsale2();
        if (itemsale2 != null) {
            stmt.bindString(12, itemsale2);
        }
 
        String todaysale = entity.getTodaysale();
        if (todaysale != null) {
            stmt.bindString(13, todaysale);
        }
 
        String itempic = entity.getItempic();
        if (itempic != null) {
            stmt.bindString(14, itempic);
        }
 
        // ITEMPIC_COPY takes index 15, beside ITEMPIC at index 14. Swapping the two indexes would
        // not fail; it would silently exchange the stored values.
        String itempic_copy = entity.getItempicCopy();
        if (itempic_copy != null) {
            stmt.bindString(15, itempic_copy);
        }
 
        String fqcat = entity.getFqcat();
        if (fqcat != null) {
            stmt.bindString(16, fqcat);
        }
 
        String itemendprice = entity.getItemendprice();
        if (itemendprice != null) {
            stmt.bindString(17, itemendprice);
        }
 
        String shoptype = entity.getShoptype();
        if (shoptype != null) {
            stmt.bindString(18, shoptype);
        }
 
        String tktype = entity.getTktype();
        if (tktype != null) {
            stmt.bindString(19, tktype);
        }
 
        String tkrates = entity.getTkrates();
        if (tkrates != null) {
            stmt.bindString(20, tkrates);
        }
 
        String cuntao = entity.getCuntao();
        if (cuntao != null) {
            stmt.bindString(21, cuntao);
        }
 
        String tkmoney = entity.getTkmoney();
        if (tkmoney != null) {
            stmt.bindString(22, tkmoney);
        }
 
        String couponurl = entity.getCouponurl();
        if (couponurl != null) {
            stmt.bindString(23, couponurl);
        }
 
        String couponmoney = entity.getCouponmoney();
        if (couponmoney != null) {
            stmt.bindString(24, couponmoney);
        }
 
        String couponsurplus = entity.getCouponsurplus();
        if (couponsurplus != null) {
            stmt.bindString(25, couponsurplus);
        }
 
        String couponreceive = entity.getCouponreceive();
        if (couponreceive != null) {
            stmt.bindString(26, couponreceive);
        }
 
        String couponreceive2 = entity.getCouponreceive2();
        if (couponreceive2 != null) {
            stmt.bindString(27, couponreceive2);
        }
 
        String todaycouponreceive = entity.getTodaycouponreceive();
        if (todaycouponreceive != null) {
            stmt.bindString(28, todaycouponreceive);
        }
 
        String couponnum = entity.getCouponnum();
        if (couponnum != null) {
            stmt.bindString(29, couponnum);
        }
 
        String couponexplain = entity.getCouponexplain();
        if (couponexplain != null) {
            stmt.bindString(30, couponexplain);
        }
 
        String couponstarttime = entity.getCouponstarttime();
        if (couponstarttime != null) {
            stmt.bindString(31, couponstarttime);
        }
 
        String couponendtime = entity.getCouponendtime();
        if (couponendtime != null) {
            stmt.bindString(32, couponendtime);
        }
 
        // START_TIME is bound at index 33 and STARTTIME at index 35. The near-identical names make
        // these two easy to cross when editing.
        String start_time = entity.getStartTime();
        if (start_time != null) {
            stmt.bindString(33, start_time);
        }
 
        String end_time = entity.getEndTime();
        if (end_time != null) {
            stmt.bindString(34, end_time);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(35, starttime);
        }
 
        String isquality = entity.getIsquality();
        if (isquality != null) {
            stmt.bindString(36, isquality);
        }
 
        String report_status = entity.getReportStatus();
        if (report_status != null) {
            stmt.bindString(37, report_status);
        }
 
        String is_brand = entity.getIsBrand();
        if (is_brand != null) {
            stmt.bindString(38, is_brand);
        }
 
        String is_live = entity.getIsLive();
        if (is_live != null) {
            stmt.bindString(39, is_live);
        }
 
        String guide_article = entity.getGuideArticle();
        if (guide_article != null) {
            stmt.bindString(40, guide_article);
        }
 
        String videoid = entity.getVideoid();
        if (videoid != null) {
            stmt.bindString(41, videoid);
        }
 
        String activity_type = entity.getActivityType();
        if (activity_type != null) {
            stmt.bindString(42, activity_type);
        }
 
        String general_index = entity.getGeneralIndex();
        if (general_index != null) {
            stmt.bindString(43, general_index);
        }
 
        String planlink = entity.getPlanlink();
        if (planlink != null) {
            stmt.bindString(44, planlink);
        }
 
        String seller_name = entity.getSellerName();
        if (seller_name != null) {
            stmt.bindString(45, seller_name);
        }
 
        // The String userid goes to USERID at index 46. It is unrelated to the int user id bound
        // at index 2.
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(46, userid);
        }
 
        String sellernick = entity.getSellernick();
        if (sellernick != null) {
            stmt.bindString(47, sellernick);
        }
 
        String online_users = entity.getOnlineUsers();
        if (online_users != null) {
            stmt.bindString(48, online_users);
        }
 
        String original_img = entity.getOriginalImg();
        if (original_img != null) {
            stmt.bindString(49, original_img);
        }
 
        String original_article = entity.getOriginalArticle();
        if (original_article != null) {
            stmt.bindString(50, original_article);
        }
 
        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(51, discount);
        }
 
        String is_explosion = entity.getIsExplosion();
        if (is_explosion != null) {
            stmt.bindString(52, is_explosion);
        }
 
        String me = entity.getMe();
        if (me != null) {
            stmt.bindString(53, me);
        }
 
        String activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindString(54, activityid);
        }
 
        String coupon_condition = entity.getCouponCondition();
        if (coupon_condition != null) {
            stmt.bindString(55, coupon_condition);
        }
 
        // Final bind at index 56 for ordinal 55. The statement AbstractDao prepares must list all
        // 56 columns in this same order for every earlier index to land in the right column.
        String taobao_image = entity.getTaobaoImage();
        if (taobao_image != null) {
            stmt.bindString(56, taobao_image);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, written against
     * android.database.sqlite.SQLiteStatement. It is used when the statement is a raw Android one,
     * so both overloads must bind the same value at the same index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpecialPriceEntity entity) {
        // Cleared for the same reason as in the other overload: a skipped null must not inherit
        // the value bound for an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves index 1 NULL, so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The primitive fields are always bound, at indexes 2 and 3, with no null path.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getSpecialType());
 
        // Strings again go to ordinal plus one when non-null; for example, itemid has ordinal 4
        // and goes to index 5.
        String product_id = entity.getProductId();
        if (product_id != null) {
            stmt.bindString(4, product_id);
        }
 
        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(5, itemid);
        }
 
        String seller_id = entity.getSellerId();
        if (seller_id != null) {
            stmt.bindString(6, seller_id);
        }
 
        String itemtitle = entity.getItemtitle();
        if (itemtitle != null) {
            stmt.bindString(7, itemtitle);
        }
 
        String itemshorttitle = entity.getItemshorttitle();
        if (itemshorttitle != null) {
            stmt.bindString(8, itemshorttitle);
        }
 
        String itemdesc = entity.getItemdesc();
        if (itemdesc != null) {
            stmt.bindString(9, itemdesc);
        }
 
        String itemprice = entity.getItemprice();
        if (itemprice != null) {
            stmt.bindString(10, itemprice);
        }
 
        String itemsale = entity.getItemsale();
        if (itemsale != null) {
            stmt.bindString(11, itemsale);
        }
 
        String itemsale2 = entity.getItemsale2();
        if (itemsale2 != null) {
            stmt.bindString(12, itemsale2);
        }
 
        String todaysale = entity.getTodaysale();
        if (todaysale != null) {
            stmt.bindString(13, todaysale);
        }
 
        String itempic = entity.getItempic();
        if (itempic != null) {
            stmt.bindString(14, itempic);
        }
 
        String itempic_copy = entity.getItempicCopy();
        if (itempic_copy != null) {
            stmt.bindString(15, itempic_copy);
        }
 
        String fqcat = entity.getFqcat();
        if (fqcat != null) {
            stmt.bindString(16, fqcat);
        }
 
        String itemendprice = entity.getItemendprice();
        if (itemendprice != null) {
            stmt.bindString(17, itemendprice);
        }
 
        String shoptype = entity.getShoptype();
        if (shoptype != null) {
            stmt.bindString(18, shoptype);
        }
 
        String tktype = entity.getTktype();
        if (tktype != null) {
            stmt.bindString(19, tktype);
        }
 
        String tkrates = entity.getTkrates();
        if (tkrates != null) {
            stmt.bindString(20, tkrates);
        }
 
        String cuntao = entity.getCuntao();
        if (cuntao != null) {
            stmt.bindString(21, cuntao);
        }
 
        String tkmoney = entity.getTkmoney();
        if (tkmoney != null) {
            stmt.bindString(22, tkmoney);
        }
 
        String couponurl = entity.getCouponurl();
        if (couponurl != null) {
            stmt.bindString(23, couponurl);
        }
 
        String couponmoney = entity.getCouponmoney();
        if (couponmoney != null) {
            stmt.bindString(24, couponmoney);
        }
 
        String couponsurplus = entity.getCouponsurplus();
        if (couponsurplus != null) {
            stmt.bindString(25, couponsurplus);
        }
 
        String couponreceive = entity.getCouponreceive();
        if (couponreceive != null) {
            stmt.bindString(26, couponreceive);
        }
 
        String couponreceive2 = entity.getCouponreceive2();
        if (couponreceive2 != null) {
            stmt.bindString(27, couponreceive2);
        }
 
        String todaycouponreceive = entity.getTodaycouponreceive();
        if (todaycouponreceive != null) {
            stmt.bindString(28, todaycouponreceive);
        }
 
        String couponnum = entity.getCouponnum();
        if (couponnum != null) {
            stmt.bindString(29, couponnum);
        }
 
        String couponexplain = entity.getCouponexplain();
        if (couponexplain != null) {
            stmt.bindString(30, couponexplain);
        }
 
        String couponstarttime = entity.getCouponstarttime();
        if (couponstarttime != null) {
            stmt.bindString(31, couponstarttime);
        }
 
        String couponendtime = entity.getCouponendtime();
        if (couponendtime != null) {
            stmt.bindString(32, couponendtime);
        }
 
        String start_time = entity.getStartTime();
        if (start_time != null) {
            stmt.bindString(33, start_time);
        }
 
        String end_time = entity.getEndTime();
        if (end_time != null) {
            stmt.bindString(34, end_time);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(35, starttime);
        }
 
        String isquality = entity.getIsquality();
        if (isquality != null) {
            stmt.bindString(36, isquality);
        }
 
        String report_status = entity.getReportStatus();
        if (report_status != null) {
            stmt.bindString(37, report_status);
        }
 
        String is_brand = entity.getIsBrand();
        if (is_brand != null) {
            stmt.bindString(38, is_brand);
        }
 
        String is_live = entity.getIsLive();
        if (is_live != null) {
            stmt.bindString(39, is_live);
        }
 
        String guide_article = entity.getGuideArticle();
        if (guide_article != null) {
            stmt.bindString(40, guide_article);
        }
 
        String videoid = entity.getVideoid();
        if (videoid != null) {
            stmt.bindString(41, videoid);
        }
 
        String activity_type = entity.getActivityType();
        if (activity_type != null) {
            stmt.bindString(42, activity_type);
        }
 
        String general_index = entity.getGeneralIndex();
        if (general_index != null) {
            stmt.bindString(43, general_index);
        }
 
        String planlink = entity.getPlanlink();
        if (planlink != null) {
            stmt.bindString(44, planlink);
        }
 
        String seller_name = entity.getSellerName();
        if (seller_name != null) {
            stmt.bindString(45, seller_name);
        }
 
        // USERID at index 46, not USER_ID at index 2; the two must not be swapped.
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(46, userid);
        }
 
        String sellernick = entity.getSellernick();
        if (sellernick != null) {
            stmt.bindString(47, sellernick);
        }
 
        String online_users = entity.getOnlineUsers();
        if (online_users != null) {
            stmt.bindString(48, online_users);
        }
 
        String original_img = entity.getOriginalImg();
        if (original_img != null) {
            stmt.bindString(49, original_img);
        }
 
        String original_article = entity.getOriginalArticle();
        if (original_article != null) {
            stmt.bindString(50, original_article);
        }
 
        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(51, discount);
        }
 
        String is_explosion = entity.getIsExplosion();
        if (is_explosion != null) {
            stmt.bindString(52, is_explosion);
        }
 
        String me = entity.getMe();
        if (me != null) {
            stmt.bindString(53, me);
        }
 
        String activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindString(54, activityid);
        }
 
        String coupon_condition = entity.getCouponCondition();
        if (coupon_condition != null) {
            stmt.bindString(55, coupon_condition);
        }
 
        // Last parameter, index 56 for ordinal 55, matching the other overload.
        String taobao_image = entity.getTaobaoImage();
        if (taobao_image != null) {
            stmt.bindString(56, taobao_image);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin: 0 for a plain select, and
     * larger when they follow other columns in the result. The key sits at offset plus 0. A NULL
     * _id yields null instead of a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity through the all-fields constructor, passing the values in ordinal order,
     * so the constructor's parameter order must match Properties. Each column index is offset plus
     * ordinal: with offset 10, user_id is read from column 11 and the last field from column 65.
     */
    @Override
    public SpecialPriceEntity readEntity(Cursor cursor, int offset) {
        // The two int columns are read with getInt and no isNull check, relying on their NOT NULL
        // constraint. Every String column is tested with isNull first, so SQL NULL stays null on
        // the entity instead of being turned into text.
        SpecialPriceEntity entity = new SpecialPriceEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // user_id
            cursor.getInt(offset + 2), // special_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // product_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // itemid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // seller_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // itemtitle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // itemshorttitle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // itemdesc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // itemprice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // itemsale
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // itemsale2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // todaysale
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // itempic
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // itempic_copy
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // fqcat
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // itemendprice
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // shoptype
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tktype
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tkrates
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // cuntao
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tkmoney
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // couponurl
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // couponmoney
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // couponsurplus
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // couponreceive
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // couponreceive2
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // todaycouponreceive
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // couponnum
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // couponexplain
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // couponstarttime
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // couponendtime
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // start_time
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // end_time
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // starttime
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // isquality
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // report_status
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // is_brand
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // is_live
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // guide_article
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // videoid
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // activity_type
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // general_index
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // planlink
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // seller_name
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // userid
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // sellernick
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // online_users
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // original_img
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // original_article
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // discount
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // is_explosion
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // me
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // activityid
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // coupon_condition
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55) // taobao_image
        );
        // Returns a fresh instance; no existing object is reused here, unlike the in-place
        // readEntity overload.
        return entity;
    }
    
    /**
     * Receives the rowid that SQLite returned for the insert. Storing it in the entity means later
     * update, delete and getKey calls use the new key. For example, inserting an entity with a
     * null id into a table whose largest id ever used is 6 gives rowId 7, so the entity's id
     * becomes 7 and 7 is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(SpecialPriceEntity entity, long rowId) {
        // Set before returning so that the caller's object and the returned key always agree.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Accepts a null entity and returns null for it. Otherwise it returns the id, which is still
     * null for an entity that has not been inserted.
     */
    @Override
    public Long getKey(SpecialPriceEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Overwrites every field of an existing instance from the cursor, using the same
     * offset-plus-ordinal rule as the constructor-based overload, for example to refresh an object
     * already held in memory. Only the order of the setter calls is free; each column index must
     * stay paired with its setter.
     */
    @Override
    public void readEntity(Cursor cursor, SpecialPriceEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL int columns, read without an isNull check, as in the other overload.
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setSpecialType(cursor.getInt(offset + 2));
        // String columns keep SQL NULL as null rather than an empty string.
        entity.setProductId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSellerId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItemtitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemshorttitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemdesc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemprice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setItemsale(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setItemsale2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTodaysale(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setItempic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setItempicCopy(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFqcat(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setItemendprice(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShoptype(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTktype(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTkrates(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCuntao(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTkmoney(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCouponurl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCouponmoney(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCouponsurplus(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCouponreceive(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCouponreceive2(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTodaycouponreceive(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCouponnum(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCouponexplain(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCouponstarttime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCouponendtime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setStartTime(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setEndTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setStarttime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIsquality(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setReportStatus(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setIsBrand(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setIsLive(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setGuideArticle(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setVideoid(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setActivityType(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setGeneralIndex(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setPlanlink(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setSellerName(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // USERID is read from offset plus 45, not USER_ID from offset plus 1.
        entity.setUserid(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setSellernick(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setOnlineUsers(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setOriginalImg(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setOriginalArticle(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setDiscount(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setIsExplosion(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setMe(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setActivityid(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setCouponCondition(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        // The last column, at offset plus 55; a property added after it would be read from offset
        // plus 56.
        entity.setTaobaoImage(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
    }

    /**
     * Reads entity.getId() directly, so unlike getKey it needs a non-null argument. The result is
     * true once an id exists, whether the caller set it or updateKeyAfterInsert stored it.
     */
    @Override
    public boolean hasKey(SpecialPriceEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true; the entity has a setter for every column, which the in-place readEntity
     * overload and updateKeyAfterInsert use to change instances that already exist.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
