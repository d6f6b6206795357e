/*
 * Maps VideoItemsEntity objects to rows of one SQLite table through greenDAO's AbstractDao, keyed
 * by a Long row id. Properties fixes an ordinal and a column name for each of the 55 fields. That
 * one ordering is shared by the CREATE TABLE statement, the statement binders and the cursor
 * readers: a field at ordinal n is bound as parameter n + 1 and read from cursor column offset +
 * n. On insert, the base class binds the entity with bindValues, and updateKeyAfterInsert copies
 * the new row id back into it. On load, it calls readKey and one of the readEntity methods. The
 * table must exist, through createTable, before any of these run.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.VideoItemsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type Long matches the nullable id field. A null key marks an entity that has not been
 * inserted yet, and both hasKey and bindValues rely on that.
 */
public class VideoItemsEntityDao extends AbstractDao<VideoItemsEntity, Long> {

    /**
     * Name of the backing table. createTable and dropTable spell the same name as a literal rather
     * than reading this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "VIDEO_ITEMS_ENTITY";

    /**
     * One Property per persisted field, in column order. Each constant gives the ordinal, the Java
     * type, the field name, whether it is the primary key and the SQL column name. Query
     * conditions built from these constants use the column name. The ordinal must equal the
     * column's position in createTable and the cursor offset used by readEntity.
     */
    public static class Properties {
        /**
         * The only primary-key property. Its column is _id rather than ID, and its type is the
         * boxed Long so that a null value can mean the entity has no row yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as primitive int, so the field can never be null. That is why createTable marks
         * USER_ID NOT NULL, and why the binders and readers skip the null checks that every other
         * field gets. It is a different column from USERID at ordinal 44, which holds a String.
         */
        public final static Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        /**
         * From here to ordinal 54, every property is a String mapped to a nullable TEXT column.
         * Each may be null on the entity and NULL in the table.
         */
        public final static Property Product_id = new Property(2, String.class, "product_id", false, "PRODUCT_ID");
        public final static Property Itemid = new Property(3, String.class, "itemid", false, "ITEMID");
        public final static Property Seller_id = new Property(4, String.class, "seller_id", false, "SELLER_ID");
        public final static Property Itemtitle = new Property(5, String.class, "itemtitle", false, "ITEMTITLE");
        public final static Property Itemshorttitle = new Property(6, String.class, "itemshorttitle", false, "ITEMSHORTTITLE");
        public final static Property Itemdesc = new Property(7, String.class, "itemdesc", false, "ITEMDESC");
        /**
         * Prices are kept as strings and stored with TEXT type, so SQL comparisons and ORDER BY on
         * this column are textual. For example, "10" sorts before "9" unless the query casts the
         * value to a number.
         */
        public final static Property Itemprice = new Property(8, String.class, "itemprice", false, "ITEMPRICE");
        public final static Property Itemsale = new Property(9, String.class, "itemsale", false, "ITEMSALE");
        /**
         * Ordinal 10 is a column distinct from ITEMSALE at ordinal 9, and the two are stored
         * independently. The same pairing exists for COUPONRECEIVE and COUPONRECEIVE2 at ordinals
         * 24 and 25.
         */
        public final static Property Itemsale2 = new Property(10, String.class, "itemsale2", false, "ITEMSALE2");
        public final static Property Todaysale = new Property(11, String.class, "todaysale", false, "TODAYSALE");
        public final static Property Itempic = new Property(12, String.class, "itempic", false, "ITEMPIC");
        public final static Property Itempic_copy = new Property(13, String.class, "itempic_copy", false, "ITEMPIC_COPY");
        public final static Property Fqcat = new Property(14, String.class, "fqcat", false, "FQCAT");
        public final static Property Itemendprice = new Property(15, String.class, "itemendprice", false, "ITEMENDPRICE");
        public final static Property Shoptype = new Property(16, String.class, "shoptype", false, "SHOPTYPE");
        public final static Property Tktype = new Property(17, String.class, "tktype", false, "TKTYPE");
        public final static Property Tkrates = new Property(18, String.class, "tkrates", false, "TKRATES");
        public final static Property Cuntao = new Property(19, String.class, "cuntao", false, "CUNTAO");
        public final static Property Tkmoney = new Property(20, String.class, "tkmoney", false, "TKMONEY");
        public final static Property Couponurl = new Property(21, String.class, "couponurl", false, "COUPONURL");
        public final static Property Couponmoney = new Property(22, String.class, "couponmoney", false, "COUPONMONEY");
        public final static Property Couponsurplus = new Property(23, String.class, "couponsurplus", false, "COUPONSURPLUS");
        public final static Property Couponreceive = new Property(24, String.class, "couponreceive", false, "COUPONRECEIVE");
        public final static Property Couponreceive2 = new Property(25, String.class, "couponreceive2", false, "COUPONRECEIVE2");
        public final static Property Todaycouponreceive = new Property(26, String.class, "todaycouponreceive", false, "TODAYCOUPONRECEIVE");
        public final static Property Couponnum = new Property(27, String.class, "couponnum", false, "COUPONNUM");
        public final static Property Couponexplain = new Property(28, String.class, "couponexplain", false, "COUPONEXPLAIN");
        public final static Property Couponstarttime = new Property(29, String.class, "couponstarttime", false, "COUPONSTARTTIME");
        public final static Property Couponendtime = new Property(30, String.class, "couponendtime", false, "COUPONENDTIME");
        /**
         * START_TIME (ordinal 31) and STARTTIME (ordinal 33) are two separate columns, and
         * END_TIME is separate from COUPONENDTIME. A query must use the exact constant it means.
         */
        public final static Property Start_time = new Property(31, String.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(32, String.class, "end_time", false, "END_TIME");
        public final static Property Starttime = new Property(33, String.class, "starttime", false, "STARTTIME");
        public final static Property Isquality = new Property(34, String.class, "isquality", false, "ISQUALITY");
        public final static Property Report_status = new Property(35, String.class, "report_status", false, "REPORT_STATUS");
        public final static Property Is_brand = new Property(36, String.class, "is_brand", false, "IS_BRAND");
        public final static Property Is_live = new Property(37, String.class, "is_live", false, "IS_LIVE");
        public final static Property Guide_article = new Property(38, String.class, "guide_article", false, "GUIDE_ARTICLE");
        public final static Property Videoid = new Property(39, String.class, "videoid", false, "VIDEOID");
        public final static Property Activity_type = new Property(40, String.class, "activity_type", false, "ACTIVITY_TYPE");
        public final static Property General_index = new Property(41, String.class, "general_index", false, "GENERAL_INDEX");
        public final static Property Planlink = new Property(42, String.class, "planlink", false, "PLANLINK");
        public final static Property Seller_name = new Property(43, String.class, "seller_name", false, "SELLER_NAME");
        public final static Property Userid = new Property(44, String.class, "userid", false, "USERID");
        public final static Property Sellernick = new Property(45, String.class, "sellernick", false, "SELLERNICK");
        public final static Property Online_users = new Property(46, String.class, "online_users", false, "ONLINE_USERS");
        public final static Property Original_img = new Property(47, String.class, "original_img", false, "ORIGINAL_IMG");
        public final static Property Original_article = new Property(48, String.class, "original_article", false, "ORIGINAL_ARTICLE");
        public final static Property Discount = new Property(49, String.class, "discount", false, "DISCOUNT");
        public final static Property Is_explosion = new Property(50, String.class, "is_explosion", false, "IS_EXPLOSION");
        public final static Property Me = new Property(51, String.class, "me", false, "ME");
        public final static Property Activityid = new Property(52, String.class, "activityid", false, "ACTIVITYID");
        public final static Property Coupon_condition = new Property(53, String.class, "coupon_condition", false, "COUPON_CONDITION");
        /**
         * The last ordinal is 54, so the table has 55 columns and the highest bind index used by
         * bindValues is 55. A new field would take ordinal 55. It must also be appended, in the
         * same position, to createTable, both bindValues methods, both readEntity methods and the
         * entity's constructor.
         */
        public final static Property Taobao_image = new Property(54, String.class, "taobao_image", false, "TAOBAO_IMAGE");
    }


    /**
     * Hands the config and the owning session to AbstractDao. The DAO does no setup of its own
     * beyond this.
     */
    public VideoItemsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on a database that already has the table does nothing. With false, a second call
        // fails because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals, because the readers fetch by
        // position (offset + ordinal), not by name. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so
        // when an insert leaves it NULL, SQLite assigns the next row id. AUTOINCREMENT also keeps
        // new ids from reusing the ids of rows deleted earlier.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_ITEMS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"PRODUCT_ID\" TEXT," + // 2: product_id
                "\"ITEMID\" TEXT," + // 3: itemid
                "\"SELLER_ID\" TEXT," + // 4: seller_id
                "\"ITEMTITLE\" TEXT," + // 5: itemtitle
                "\"ITEMSHORTTITLE\" TEXT," + // 6: itemshorttitle
                "\"ITEMDESC\" TEXT," + // 7: itemdesc
                "\"ITEMPRICE\" TEXT," + // 8: itemprice
                "\"ITEMSALE\" TEXT," + // 9: itemsale
                "\"ITEMSALE2\" TEXT," + // 10: itemsale2
                "\"TODAYSALE\" TEXT," + // 11: todaysale
                "\"ITEMPIC\" TEXT," + // 12: itempic
                "\"ITEMPIC_COPY\" TEXT," + // 13: itempic_copy
                "\"FQCAT\" TEXT," + // 14: fqcat
                "\"ITEMENDPRICE\" TEXT," + // 15: itemendprice
                "\"SHOPTYPE\" TEXT," + // 16: shoptype
                "\"TKTYPE\" TEXT," + // 17: tktype
                "\"TKRATES\" TEXT," + // 18: tkrates
                "\"CUNTAO\" TEXT," + // 19: cuntao
                "\"TKMONEY\" TEXT," + // 20: tkmoney
                "\"COUPONURL\" TEXT," + // 21: couponurl
                "\"COUPONMONEY\" TEXT," + // 22: couponmoney
                "\"COUPONSURPLUS\" TEXT," + // 23: couponsurplus
                "\"COUPONRECEIVE\" TEXT," + // 24: couponreceive
                "\"COUPONRECEIVE2\" TEXT," + // 25: couponreceive2
                "\"TODAYCOUPONRECEIVE\" TEXT," + // 26: todaycouponreceive
                "\"COUPONNUM\" TEXT," + // 27: couponnum
                "\"COUPONEXPLAIN\" TEXT," + // 28: couponexplain
                "\"COUPONSTARTTIME\" TEXT," + // 29: couponstarttime
                "\"COUPONENDTIME\" TEXT," + // 30: couponendtime
                "\"START_TIME\" TEXT," + // 31: start_time
                "\"END_TIME\" TEXT," + // 32: end_time
                "\"STARTTIME\" TEXT," + // 33: starttime
                "\"ISQUALITY\" TEXT," + // 34: isquality
                "\"REPORT_STATUS\" TEXT," + // 35: report_status
                "\"IS_BRAND\" TEXT," + // 36: is_brand
                "\"IS_LIVE\" TEXT," + // 37: is_live
                "\"GUIDE_ARTICLE\" TEXT," + // 38: guide_article
                "\"VIDEOID\" TEXT," + // 39: videoid
                "\"ACTIVITY_TYPE\" TEXT," + // 40: activity_type
                "\"GENERAL_INDEX\" TEXT," + // 41: general_index
                "\"PLANLINK\" TEXT," + // 42: planlink
                "\"SELLER_NAME\" TEXT," + // 43: seller_name
                "\"USERID\" TEXT," + // 44: userid
                "\"SELLERNICK\" TEXT," + // 45: sellernick
                "\"ONLINE_USERS\" TEXT," + // 46: online_users
                "\"ORIGINAL_IMG\" TEXT," + // 47: original_img
                "\"ORIGINAL_ARTICLE\" TEXT," + // 48: original_article
                "\"DISCOUNT\" TEXT," + // 49: discount
                "\"IS_EXPLOSION\" TEXT," + // 50: is_explosion
                "\"ME\" TEXT," + // 51: me
                "\"ACTIVITYID\" TEXT," + // 52: activityid
                "\"COUPON_CONDITION\" TEXT," + // 53: coupon_condition
                "\"TAOBAO_IMAGE\" TEXT);"); // 54: taobao_image
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from the
        // database; with true, it is a no-op. All stored rows go with the table, and createTable
        // must run again before this DAO can insert or load.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_ITEMS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement with the entity's values, placing the field at ordinal n into
     * parameter n + 1 because statement parameters count from 1. This overload takes greenDAO's
     * DatabaseStatement wrapper. The SQLiteStatement overload below has the same body, and the two
     * must be edited together so both paths write identical rows.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoItemsEntity entity) {
        // Clearing first makes every parameter NULL. Null fields below are simply left unbound, so
        // without this step a reused statement would keep the value bound for the previous entity
        // in that slot.
        stmt.clearBindings();

        // A null id is left unbound, so _id receives NULL and SQLite generates the key. A non-null
        // id is written as given, so inserting two entities with the same id fails on the primary
        // key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check is needed because the property is declared int. bindLong widens the value
        // to long, and the NOT NULL column always receives a value, including 0.
        stmt.bindLong(2, entity.getUser_id());

        // First String field: ordinal 2, bound to parameter 3. An empty string is bound as "" and
        // reads back as "", which stays distinct from a null field stored as NULL.
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(3, product_id);
        }

        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(4, itemid);
        }

        String seller_id = entity.getSeller_id();
        if (seller_id != null) {
            stmt.bindString(5, seller_id);
        }

        String itemtitle = entity.getItemtitle();
        if (itemtitle != null) {
            stmt.bindString(6, itemtitle);
        }

        String itemshorttitle = entity.getItemshorttitle();
        if (itemshorttitle != null) {
            stmt.bindString(7, itemshorttitle);
        }

        String itemdesc = entity.getItemdesc();
        if (itemdesc != null) {
            stmt.bindString(8, itemdesc);
        }

        // Ordinal 8 goes to parameter 9. The string is bound exactly as the entity holds it, with
        // no parsing or formatting here, so whatever format it has is what the table stores.
        String itemprice = entity.getItemprice();
        if (itemprice != null) {
            stmt.bindString(9, itemprice);
        }

        String itemsale = entity.getItemsale();
        if (itemsale != null) {
            stmt.bindString(10, itemsale);
        }

        String itemsale2 = entity.getItemsale2();
        if (itemsale2 != null) {
            stmt.bindString(11, itemsale2);
        }

        String todaysale = entity.getTodaysale();
        if (todaysale != null) {
            stmt.bindString(12, todaysale);
        }

        String itempic = entity.getItempic();
        if (itempic != null) {
            stmt.bindString(13, itempic);
        }

        String itempic_copy = entity.getItempic_copy();
        if (itempic_copy != null) {
            stmt.bindString(14, itempic_copy);
        }

        // Worked mapping: Fqcat has ordinal 14, so it binds to parameter 15 here and is read back
        // from cursor column offset + 14 in readEntity. A mismatch in any of those three numbers
        // would shift the value into a neighbouring column.
        String fqcat = entity.getFqcat();
        if (fqcat != null) {
            stmt.bindString(15, fqcat);
        }

        String itemendprice = entity.getItemendprice();
        if (itemendprice != null) {
            stmt.bindString(16, itemendprice);
        }

        String shoptype = entity.getShoptype();
        if (shoptype != null) {
            stmt.bindString(17, shoptype);
        }

        String tktype = entity.getTktype();
        if (tktype != null) {
            stmt.bindString(18, tktype);
        }

        String tkrates = entity.getTkrates();
        if (tkrates != null) {
            stmt.bindString(19, tkrates);
        }

        String cuntao = entity.getCuntao();
        if (cuntao != null) {
            stmt.bindString(20, cuntao);
        }

        String tkmoney = entity.getTkmoney();
        if (tkmoney != null) {
            stmt.bindString(21, tkmoney);
        }

        // Parameter 22 is for ordinal 21. The binds run in ascending order, but SQLite cares only
        // about the index, not the order, so a block moved elsewhere in this method still writes
        // the same column.
        String couponurl = entity.getCouponurl();
        if (couponurl != null) {
            stmt.bindString(22, couponurl);
        }

        String couponmoney = entity.getCouponmoney();
        if (couponmoney != null) {
            stmt.bindString(23, couponmoney);
        }

        String couponsurplus = entity.getCouponsurplus();
        if (couponsurplus != null) {
            stmt.bindString(24, couponsurplus);
        }

        String couponreceive = entity.getCouponreceive();
        if (couponreceive != null) {
            stmt.bindString(25, couponreceive);
        }

        // Parameter 26 is for COUPONRECEIVE2, the column that follows COUPONRECEIVE at parameter
        // 25.
        String couponreceive2 = entity.getCouponreceive2();
        if (couponreceive2 != null) {
            stmt.bindString(26, couponreceive2);
        }

        String todaycouponreceive = entity.getTodaycouponreceive();
        if (todaycouponreceive != null) {
            stmt.bindString(27, todaycouponreceive);
        }

        String couponnum = entity.getCouponnum();
        if (couponnum != null) {
            stmt.bindString(28, couponnum);
        }

        String couponexplain = entity.getCouponexplain();
        if (couponexplain != null) {
            stmt.bindString(29, couponexplain);
        }

        String couponstarttime = entity.getCouponstarttime();
        if (couponstarttime != null) {
            stmt.bindString(30, couponstarttime);
        }

        String couponendtime = entity.getCouponendtime();
        if (couponendtime != null) {
            stmt.bindString(31, couponendtime);
        }

        // Parameter 32 goes to START_TIME, while STARTTIME below takes parameter 34. Swapping the
        // two indices would silently store each value in the other's column.
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(32, start_time);
        }

        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(33, end_time);
        }

        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(34, starttime);
        }

        String isquality = entity.getIsquality();
        if (isquality != null) {
            stmt.bindString(35, isquality);
        }

        String report_status = entity.getReport_status();
        if (report_status != null) {
            stmt.bindString(36, report_status);
        }

        String is_brand = entity.getIs_brand();
        if (is_brand != null) {
            stmt.bindString(37, is_brand);
        }

        String is_live = entity.getIs_live();
        if (is_live != null) {
            stmt.bindString(38, is_live);
        }

        String guide_article = entity.getGuide_article();
        if (guide_article != null) {
            stmt.bindString(39, guide_article);
        }

        String videoid = entity.getVideoid();
        if (videoid != null) {
            stmt.bindString(40, videoid);
        }

        String activity_type = entity.getActivity_type();
        if (activity_type != null) {
            stmt.bindString(41, activity_type);
        }

        String general_index = entity.getGeneral_index();
        if (general_index != null) {
            stmt.bindString(42, general_index);
        }

        String planlink = entity.getPlanlink();
        if (planlink != null) {
            stmt.bindString(43, planlink);
        }

        String seller_name = entity.getSeller_name();
        if (seller_name != null) {
            stmt.bindString(44, seller_name);
        }

        // Parameter 45 is the String USERID column, which is unrelated to the int user_id bound at
        // parameter 2.
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(45, userid);
        }

        String sellernick = entity.getSellernick();
        if (sellernick != null) {
            stmt.bindString(46, sellernick);
        }

        String online_users = entity.getOnline_users();
        if (online_users != null) {
            stmt.bindString(47, online_users);
        }

        String original_img = entity.getOriginal_img();
        if (original_img != null) {
            stmt.bindString(48, original_img);
        }

        String original_article = entity.getOriginal_article();
        if (original_article != null) {
            stmt.bindString(49, original_article);
        }

        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(50, discount);
        }

        String is_explosion = entity.getIs_explosion();
        if (is_explosion != null) {
            stmt.bindString(51, is_explosion);
        }

        String me = entity.getMe();
        if (me != null) {
            stmt.bindString(52, me);
        }

        String activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindString(53, activityid);
        }

        String coupon_condition = entity.getCoupon_condition();
        if (coupon_condition != null) {
            stmt.bindString(54, coupon_condition);
        }

        // Parameter 55 is the highest index used, matching the 55 columns created by createTable.
        String taobao_image = entity.getTaobao_image();
        if (taobao_image != null) {
            stmt.bindString(55, taobao_image);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, written against Android's SQLiteStatement,
     * whose bindString and bindLong also count parameters from 1.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoItemsEntity entity) {
        // As in the other overload, this resets all parameters to NULL. Fields skipped because
        // they are null then cannot inherit values bound on an earlier use of the statement.
        stmt.clearBindings();

        // Leaving id unbound lets SQLite assign the row id. updateKeyAfterInsert later writes that
        // id back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // user_id is always bound, even when it is 0, because the USER_ID column is NOT NULL.
        stmt.bindLong(2, entity.getUser_id());

        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(3, product_id);
        }

        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(4, itemid);
        }

        String seller_id = entity.getSeller_id();
        if (seller_id != null) {
            stmt.bindString(5, seller_id);
        }

        String itemtitle = entity.getItemtitle();
        if (itemtitle != null) {
            stmt.bindString(6, itemtitle);
        }

        String itemshorttitle = entity.getItemshorttitle();
        if (itemshorttitle != null) {
            stmt.bindString(7, itemshorttitle);
        }

        String itemdesc = entity.getItemdesc();
        if (itemdesc != null) {
            stmt.bindString(8, itemdesc);
        }

        String itemprice = entity.getItemprice();
        if (itemprice != null) {
            stmt.bindString(9, itemprice);
        }

        String itemsale = entity.getItemsale();
        if (itemsale != null) {
            stmt.bindString(10, itemsale);
        }

        String itemsale2 = entity.getItemsale2();
        if (itemsale2 != null) {
            stmt.bindString(11, itemsale2);
        }

        String todaysale = entity.getTodaysale();
        if (todaysale != null) {
            stmt.bindString(12, todaysale);
        }

        String itempic = entity.getItempic();
        if (itempic != null) {
            stmt.bindString(13, itempic);
        }

        String itempic_copy = entity.getItempic_copy();
        if (itempic_copy != null) {
            stmt.bindString(14, itempic_copy);
        }

        // Parameter 15 again. Every field's index must be the same in both overloads; otherwise
        // rows written through one statement type would read back differently from rows written
        // through the other.
        String fqcat = entity.getFqcat();
        if (fqcat != null) {
            stmt.bindString(15, fqcat);
        }

        String itemendprice = entity.getItemendprice();
        if (itemendprice != null) {
            stmt.bindString(16, itemendprice);
        }

        String shoptype = entity.getShoptype();
        if (shoptype != null) {
            stmt.bindString(17, shoptype);
        }

        String tktype = entity.getTktype();
        if (tktype != null) {
            stmt.bindString(18, tktype);
        }

        String tkrates = entity.getTkrates();
        if (tkrates != null) {
            stmt.bindString(19, tkrates);
        }

        String cuntao = entity.getCuntao();
        if (cuntao != null) {
            stmt.bindString(20, cuntao);
        }

        String tkmoney = entity.getTkmoney();
        if (tkmoney != null) {
            stmt.bindString(21, tkmoney);
        }

        String couponurl = entity.getCouponurl();
        if (couponurl != null) {
            stmt.bindString(22, couponurl);
        }

        String couponmoney = entity.getCouponmoney();
        if (couponmoney != null) {
            stmt.bindString(23, couponmoney);
        }

        String couponsurplus = entity.getCouponsurplus();
        if (couponsurplus != null) {
            stmt.bindString(24, couponsurplus);
        }

        String couponreceive = entity.getCouponreceive();
        if (couponreceive != null) {
            stmt.bindString(25, couponreceive);
        }

        String couponreceive2 = entity.getCouponreceive2();
        if (couponreceive2 != null) {
            stmt.bindString(26, couponreceive2);
        }

        String todaycouponreceive = entity.getTodaycouponreceive();
        if (todaycouponreceive != null) {
            stmt.bindString(27, todaycouponreceive);
        }

        String couponnum = entity.getCouponnum();
        if (couponnum != null) {
            stmt.bindString(28, couponnum);
        }

        String couponexplain = entity.getCouponexplain();
        if (couponexplain != null) {
            stmt.bindString(29, couponexplain);
        }

        String couponstarttime = entity.getCouponstarttime();
        if (couponstarttime != null) {
            stmt.bindString(30, couponstarttime);
        }

        String couponendtime = entity.getCouponendtime();
        if (couponendtime != null) {
            stmt.bindString(31, couponendtime);
        }

        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(32, start_time);
        }

        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(33, end_time);
        }

        // STARTTIME takes parameter 34, distinct from START_TIME at parameter 32.
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(34, starttime);
        }

        String isquality = entity.getIsquality();
        if (isquality != null) {
            stmt.bindString(35, isquality);
        }

        String report_status = entity.getReport_status();
        if (report_status != null) {
            stmt.bindString(36, report_status);
        }

        String is_brand = entity.getIs_brand();
        if (is_brand != null) {
            stmt.bindString(37, is_brand);
        }

        String is_live = entity.getIs_live();
        if (is_live != null) {
            stmt.bindString(38, is_live);
        }

        String guide_article = entity.getGuide_article();
        if (guide_article != null) {
            stmt.bindString(39, guide_article);
        }

        String videoid = entity.getVideoid();
        if (videoid != null) {
            stmt.bindString(40, videoid);
        }

        String activity_type = entity.getActivity_type();
        if (activity_type != null) {
            stmt.bindString(41, activity_type);
        }

        String general_index = entity.getGeneral_index();
        if (general_index != null) {
            stmt.bindString(42, general_index);
        }

        String planlink = entity.getPlanlink();
        if (planlink != null) {
            stmt.bindString(43, planlink);
        }

        String seller_name = entity.getSeller_name();
        if (seller_name != null) {
            stmt.bindString(44, seller_name);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(45, userid);
        }

        String sellernick = entity.getSellernick();
        if (sellernick != null) {
            stmt.bindString(46, sellernick);
        }

        String online_users = entity.getOnline_users();
        if (online_users != null) {
            stmt.bindString(47, online_users);
        }

        String original_img = entity.getOriginal_img();
        if (original_img != null) {
            stmt.bindString(48, original_img);
        }

        String original_article = entity.getOriginal_article();
        if (original_article != null) {
            stmt.bindString(49, original_article);
        }

        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(50, discount);
        }

        String is_explosion = entity.getIs_explosion();
        if (is_explosion != null) {
            stmt.bindString(51, is_explosion);
        }

        String me = entity.getMe();
        if (me != null) {
            stmt.bindString(52, me);
        }

        String activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindString(53, activityid);
        }

        String coupon_condition = entity.getCoupon_condition();
        if (coupon_condition != null) {
            stmt.bindString(54, coupon_condition);
        }

        // Final parameter 55, the same highest index as in the other overload.
        String taobao_image = entity.getTaobao_image();
        if (taobao_image != null) {
            stmt.bindString(55, taobao_image);
        }
    }

    /**
     * Reads only the primary key from a row whose entity columns start at offset, without building
     * the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0. The isNull check comes first, so a NULL key is returned as
        // null instead of being converted by getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public VideoItemsEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the current cursor row, passing 55 constructor arguments in
        // ordinal order. The constructor's parameter order must match this list exactly, since the
        // values are positional. For example, itemtitle comes from column 5 with offset 0, or
        // column 8 with offset 3. Each String column is checked with isNull so a stored NULL
        // becomes a null field, while user_id is read with getInt because its column is NOT NULL.
        VideoItemsEntity entity = new VideoItemsEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // user_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // product_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemid
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // seller_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // itemtitle
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // itemshorttitle
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // itemdesc
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // itemprice
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // itemsale
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // itemsale2
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // todaysale
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // itempic
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // itempic_copy
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fqcat
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // itemendprice
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // shoptype
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tktype
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tkrates
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // cuntao
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tkmoney
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // couponurl
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // couponmoney
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // couponsurplus
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // couponreceive
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // couponreceive2
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // todaycouponreceive
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // couponnum
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // couponexplain
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // couponstarttime
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // couponendtime
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // start_time
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // end_time
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // starttime
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // isquality
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // report_status
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // is_brand
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // is_live
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // guide_article
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // videoid
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // activity_type
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // general_index
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // planlink
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // seller_name
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // userid
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // sellernick
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // online_users
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // original_img
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // original_article
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // discount
                cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // is_explosion
                cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // me
                cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // activityid
                cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // coupon_condition
                cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54) // taobao_image
        );
        // Only the current row is read; the cursor is neither advanced nor closed here, so the
        // caller positions it beforehand and closes it afterwards.
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VideoItemsEntity entity, long rowId) {
        // Called after an insert with the row id SQLite returned. For example, an insert that
        // produced row 7 leaves entity.getId() equal to 7, so later updates and deletes through
        // this DAO address that row.
        entity.setId(rowId);
        // The same row id is returned as the entity's key, autoboxed to Long.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(VideoItemsEntity entity) {
        // A null entity yields a null key instead of an exception. An entity not yet inserted also
        // yields null, because its id is still null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Refreshes an existing instance from the cursor row instead of creating a new one. Every
     * field is overwritten, with null where the column is NULL, so any unsaved changes on the
     * instance are replaced by the row's values.
     */
    @Override
    public void readEntity(Cursor cursor, VideoItemsEntity entity, int offset) {
        // The id is overwritten too, so after this call the instance carries the key of whatever
        // row the cursor is on.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No null check, as in the constructor path, because the column is NOT NULL and the field
        // is a primitive int.
        entity.setUser_id(cursor.getInt(offset + 1));
        entity.setProduct_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSeller_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemtitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItemshorttitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemdesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemprice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemsale(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setItemsale2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTodaysale(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setItempic(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setItempic_copy(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFqcat(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setItemendprice(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShoptype(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTktype(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTkrates(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCuntao(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTkmoney(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCouponurl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCouponmoney(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCouponsurplus(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCouponreceive(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCouponreceive2(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTodaycouponreceive(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCouponnum(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCouponexplain(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCouponstarttime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCouponendtime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStart_time(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setEnd_time(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setStarttime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setIsquality(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setReport_status(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setIs_brand(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setIs_live(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setGuide_article(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setVideoid(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setActivity_type(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setGeneral_index(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPlanlink(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setSeller_name(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setUserid(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSellernick(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setOnline_users(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setOriginal_img(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setOriginal_article(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setDiscount(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setIs_explosion(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setMe(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setActivityid(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setCoupon_condition(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        // Reads column offset + 54, the last of the 55. This setter list must cover the same
        // fields as the constructor call in readEntity above; any field left out would keep a
        // stale value on a refreshed instance.
        entity.setTaobao_image(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
    }

    @Override
    public boolean hasKey(VideoItemsEntity entity) {
        // An entity counts as persisted once its id is non-null, whether set by the caller or
        // filled in by updateKeyAfterInsert. The entity argument must not be null here, since it
        // is dereferenced directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that existing rows of this table may be changed
        // through update calls, with the id as the row key.
        return true;
    }

}
