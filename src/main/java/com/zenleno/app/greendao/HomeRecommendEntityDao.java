/*
 * Maps HomeRecommendEntity objects to rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long row id. createTable and dropTable manage the schema. The two bindValues
 * methods copy an entity's fields into insert or update statement parameters, and readKey and the
 * two readEntity methods rebuild keys and entities from query cursors. Every path relies on one
 * column order: property ordinal n is position n in the CREATE TABLE list, is bound at statement
 * parameter n + 1 and is read from cursor index offset + n. The Properties class records the same
 * order for query building, so a change to one list has to be made in all of them.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.HomeRecommendEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The entity type and the Long key type tell AbstractDao what its generic insert, load, update and
 * delete methods work with. The methods below supply only the per-column details, and the base
 * class calls them.
 */
public class HomeRecommendEntityDao extends AbstractDao<HomeRecommendEntity, Long> {

    /**
     * Holds the unquoted table name. The same name is repeated as a literal inside createTable and
     * dropTable, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "HOME_RECOMMEND_ENTITY";

    /**
     * All state comes from the base class through these two arguments. The constructor adds
     * nothing of its own, so per-instance behaviour lives in AbstractDao.
     */
    public HomeRecommendEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Builds and runs the CREATE TABLE statement. Passing true adds IF NOT EXISTS, so calling this
     * on a database that already has the table does nothing instead of failing. Passing false
     * makes SQLite report an error in that case. Because an existing table is left untouched,
     * columns added here later will not appear in databases that were created earlier.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The clause ends in a space so that it can sit directly before the quoted table name.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order defines the positions the rest of the class depends on: _id is 0,
        // USER_ID 1, CID 2, and the 53 text columns run from PRODUCT_ID at 3 to the last at 55, 56
        // columns in all. Inserting NULL into the AUTOINCREMENT key makes SQLite pick an id that
        // no deleted row ever used. USER_ID and USERID are distinct columns, as are START_TIME and
        // STARTTIME.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_RECOMMEND_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" INTEGER NOT NULL ," +
                "\"CID\" INTEGER NOT NULL ," +
                "\"PRODUCT_ID\" TEXT," +
                "\"ITEMID\" TEXT," +
                "\"SELLER_ID\" TEXT," +
                "\"ITEMTITLE\" TEXT," +
                "\"ITEMSHORTTITLE\" TEXT," +
                "\"ITEMDESC\" TEXT," +
                "\"ITEMPRICE\" TEXT," +
                "\"ITEMSALE\" TEXT," +
                "\"ITEMSALE2\" TEXT," +
                "\"TODAYSALE\" TEXT," +
                "\"ITEMPIC\" TEXT," +
                "\"ITEMPIC_COPY\" TEXT," +
                "\"FQCAT\" TEXT," +
                "\"ITEMENDPRICE\" TEXT," +
                "\"SHOPTYPE\" TEXT," +
                "\"TKTYPE\" TEXT," +
                "\"TKRATES\" TEXT," +
                "\"CUNTAO\" TEXT," +
                "\"TKMONEY\" TEXT," +
                "\"COUPONURL\" TEXT," +
                "\"COUPONMONEY\" TEXT," +
                "\"COUPONSURPLUS\" TEXT," +
                "\"COUPONRECEIVE\" TEXT," +
                "\"COUPONRECEIVE2\" TEXT," +
                "\"TODAYCOUPONRECEIVE\" TEXT," +
                "\"COUPONNUM\" TEXT," +
                "\"COUPONEXPLAIN\" TEXT," +
                "\"COUPONSTARTTIME\" TEXT," +
                "\"COUPONENDTIME\" TEXT," +
                "\"START_TIME\" TEXT," +
                "\"END_TIME\" TEXT," +
                "\"STARTTIME\" TEXT," +
                "\"ISQUALITY\" TEXT," +
                "\"REPORT_STATUS\" TEXT," +
                "\"IS_BRAND\" TEXT," +
                "\"IS_LIVE\" TEXT," +
                "\"GUIDE_ARTICLE\" TEXT," +
                "\"VIDEOID\" TEXT," +
                "\"ACTIVITY_TYPE\" TEXT," +
                "\"GENERAL_INDEX\" TEXT," +
                "\"PLANLINK\" TEXT," +
                "\"SELLER_NAME\" TEXT," +
                "\"USERID\" TEXT," +
                "\"SELLERNICK\" TEXT," +
                "\"ONLINE_USERS\" TEXT," +
                "\"ORIGINAL_IMG\" TEXT," +
                "\"ORIGINAL_ARTICLE\" TEXT," +
                "\"DISCOUNT\" TEXT," +
                "\"IS_EXPLOSION\" TEXT," +
                "\"ME\" TEXT," +
                "\"ACTIVITYID\" TEXT," +
                "\"COUPON_CONDITION\" TEXT," +
                "\"TAOBAO_IMAGE\" TEXT);");
    }

    /**
     * Drops the table and every row in it. With ifExists true a missing table is not an error;
     * with false SQLite reports one. Nothing here recreates the table, so createTable must run
     * again before the DAO is used on that database.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The name is quoted the same way as in createTable, so both statements refer to the same
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_RECOMMEND_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a compiled insert or update statement from one entity, for Android's own statement
     * type. Parameter numbers are one-based, so each field goes to its Properties ordinal plus
     * one; Itemprice, ordinal 9, is bound at parameter 10. This overload and the DatabaseStatement
     * one below must bind the same values at the same numbers.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeRecommendEntity entity) {
        // A compiled statement keeps its bindings between executions, and the base class can reuse
        // statements. Without this clear, a null field would keep the value bound for the previous
        // entity. After clearing, every parameter not bound below is NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so NULL reaches the INTEGER PRIMARY KEY column and SQLite
        // assigns the row id, which updateKeyAfterInsert then copies back. A set id is written as
        // given. A plain INSERT then fails if that id already exists, while INSERT OR REPLACE
        // replaces the existing row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // User_id and cid are ints (see their Properties types) and are bound without a null
        // check, matching their NOT NULL columns. bindLong widens the int, so -1 is stored as the
        // integer -1.
        stmt.bindLong(2, entity.getUser_id());
        // An entity that never set cid still binds its int value, for example 0, so the NOT NULL
        // constraint on CID cannot fail from this method.
        stmt.bindLong(3, entity.getCid());

        // From here on, the text fields follow one pattern: read once through the getter, bind
        // only if non-null, otherwise leave the parameter NULL after the clear above. An empty
        // string is not null, so it is stored as empty TEXT and reads back as an empty string
        // rather than null.
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(4, product_id);
        }

        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(5, itemid);
        }

        String seller_id = entity.getSeller_id();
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

        // Itemprice is bound as text, so SQLite compares and sorts this column as strings. For
        // example, "9.9" sorts after "10.0", which matters to any ordering or range query on it.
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

        String itempic_copy = entity.getItempic_copy();
        if (itempic_copy != null) {
            stmt.bindString(15, itempic_copy);
        }

        String fqcat = entity.getFqcat();
        if (fqcat != null) {
            stmt.bindString(16, fqcat);
        }

        // Itemendprice at parameter 17 is also text, with the same string ordering as itemprice.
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

        // Start_time at 33 and starttime at 35 are separate fields bound to separate columns.
        // Swapping their parameter numbers would raise no error; each value would simply land in
        // the other's column.
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(33, start_time);
        }

        String end_time = entity.getEnd_time();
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

        String report_status = entity.getReport_status();
        if (report_status != null) {
            stmt.bindString(37, report_status);
        }

        String is_brand = entity.getIs_brand();
        if (is_brand != null) {
            stmt.bindString(38, is_brand);
        }

        String is_live = entity.getIs_live();
        if (is_live != null) {
            stmt.bindString(39, is_live);
        }

        String guide_article = entity.getGuide_article();
        if (guide_article != null) {
            stmt.bindString(40, guide_article);
        }

        String videoid = entity.getVideoid();
        if (videoid != null) {
            stmt.bindString(41, videoid);
        }

        String activity_type = entity.getActivity_type();
        if (activity_type != null) {
            stmt.bindString(42, activity_type);
        }

        String general_index = entity.getGeneral_index();
        if (general_index != null) {
            stmt.bindString(43, general_index);
        }

        String planlink = entity.getPlanlink();
        if (planlink != null) {
            stmt.bindString(44, planlink);
        }

        String seller_name = entity.getSeller_name();
        if (seller_name != null) {
            stmt.bindString(45, seller_name);
        }

        // Userid is the text field bound at 46, separate from the int user_id bound at 2. This
        // code never copies one into the other.
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(46, userid);
        }

        String sellernick = entity.getSellernick();
        if (sellernick != null) {
            stmt.bindString(47, sellernick);
        }

        String online_users = entity.getOnline_users();
        if (online_users != null) {
            stmt.bindString(48, online_users);
        }

        String original_img = entity.getOriginal_img();
        if (original_img != null) {
            stmt.bindString(49, original_img);
        }

        String original_article = entity.getOriginal_article();
        if (original_article != null) {
            stmt.bindString(50, original_article);
        }

        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(51, discount);
        }

        String is_explosion = entity.getIs_explosion();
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

        String coupon_condition = entity.getCoupon_condition();
        if (coupon_condition != null) {
            stmt.bindString(55, coupon_condition);
        }

        // Parameter 56 is the last and matches the 56th column in createTable. A new field would
        // go at 57 here and in the overload below, at cursor index offset + 56 in both readEntity
        // methods, and at ordinal 56 in Properties.
        String taobao_image = entity.getTaobao_image();
        if (taobao_image != null) {
            stmt.bindString(56, taobao_image);
        }
    }

    /**
     * Performs the same binding as the overload above, but through greenDAO's Database statement
     * abstraction, so the base class can write through its database wrapper instead of the Android
     * class. Any edit to one overload must be repeated in the other with identical parameter
     * numbers, or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeRecommendEntity entity) {
        // Cleared for the same reason as above: a reused statement would otherwise carry earlier
        // values into parameters that are skipped for null fields.
        stmt.clearBindings();

        Long id = entity.getId();
        // As above, a null id leaves the choice of row id to SQLite, and a set id is written into
        // _id unchanged.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The two int fields are bound unconditionally at 2 and 3, as in the first overload.
        stmt.bindLong(2, entity.getUser_id());
        stmt.bindLong(3, entity.getCid());

        // The text fields below mirror the first overload one for one, from product_id at 4
        // through the last field at 56.
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(4, product_id);
        }

        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(5, itemid);
        }

        String seller_id = entity.getSeller_id();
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

        String itempic_copy = entity.getItempic_copy();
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

        // Start_time again goes to 33 and starttime to 35, matching the first overload.
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(33, start_time);
        }

        String end_time = entity.getEnd_time();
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

        String report_status = entity.getReport_status();
        if (report_status != null) {
            stmt.bindString(37, report_status);
        }

        String is_brand = entity.getIs_brand();
        if (is_brand != null) {
            stmt.bindString(38, is_brand);
        }

        String is_live = entity.getIs_live();
        if (is_live != null) {
            stmt.bindString(39, is_live);
        }

        String guide_article = entity.getGuide_article();
        if (guide_article != null) {
            stmt.bindString(40, guide_article);
        }

        String videoid = entity.getVideoid();
        if (videoid != null) {
            stmt.bindString(41, videoid);
        }

        String activity_type = entity.getActivity_type();
        if (activity_type != null) {
            stmt.bindString(42, activity_type);
        }

        String general_index = entity.getGeneral_index();
        if (general_index != null) {
            stmt.bindString(43, general_index);
        }

        String planlink = entity.getPlanlink();
        if (planlink != null) {
            stmt.bindString(44, planlink);
        }

        String seller_name = entity.getSeller_name();
        if (seller_name != null) {
            stmt.bindString(45, seller_name);
        }

        // Userid is text at 46 here too, distinct from user_id at 2.
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(46, userid);
        }

        String sellernick = entity.getSellernick();
        if (sellernick != null) {
            stmt.bindString(47, sellernick);
        }

        String online_users = entity.getOnline_users();
        if (online_users != null) {
            stmt.bindString(48, online_users);
        }

        String original_img = entity.getOriginal_img();
        if (original_img != null) {
            stmt.bindString(49, original_img);
        }

        String original_article = entity.getOriginal_article();
        if (original_article != null) {
            stmt.bindString(50, original_article);
        }

        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(51, discount);
        }

        String is_explosion = entity.getIs_explosion();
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

        String coupon_condition = entity.getCoupon_condition();
        if (coupon_condition != null) {
            stmt.bindString(55, coupon_condition);
        }

        // This is the final parameter, 56. Keep it in step with the first overload's last binding.
        String taobao_image = entity.getTaobao_image();
        if (taobao_image != null) {
            stmt.bindString(56, taobao_image);
        }
    }

    /**
     * Returns the primary key of the row at the cursor's current position, reading only index
     * offset + 0, where _id sits. The offset lets the base class read this entity's columns from a
     * result that puts other columns first; with offset 10, the key comes from cursor column 10.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check is needed because Cursor.getLong returns a primitive. Without it, a
        // NULL _id would surface as a number instead of a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the row at the cursor by passing all 56 column values to the
     * entity's all-field constructor, in column order. This depends on that constructor taking its
     * arguments in exactly the order of the Properties ordinals. Since 53 of them are Strings, a
     * reordering there would still compile but would put values into the wrong fields.
     */
    @Override
    public HomeRecommendEntity readEntity(Cursor cursor, int offset) {
        // Each argument reads cursor index offset + n for ordinal n. With offset 0, the item title
        // at ordinal 6 comes from column 6; with offset 3, it comes from column 9. Nullable
        // columns go through isNull so SQL NULL becomes Java null. User_id and cid use getInt
        // directly; since both were written from ints, reading them as int loses nothing for rows
        // this class wrote.
        HomeRecommendEntity entity = new HomeRecommendEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25),
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26),
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27),
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28),
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29),
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30),
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31),
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32),
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33),
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34),
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35),
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36),
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37),
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38),
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39),
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40),
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41),
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42),
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43),
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44),
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45),
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46),
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47),
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48),
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49),
                cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50),
                cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51),
                cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52),
                cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53),
                cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54),
                cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55)
        );
        // A new object is created on every call, so two calls for the same row return two distinct
        // instances.
        return entity;
    }

    /**
     * Receives the row id SQLite returned for an insert and stores it in the entity. Because _id
     * is declared INTEGER PRIMARY KEY, it holds the same value as the row id, so the object stays
     * linked to its row for later update or delete calls. If the largest id used so far is 41,
     * inserting an entity with a null id gives rowId 42, and the entity's id becomes 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(HomeRecommendEntity entity, long rowId) {
        // This overwrites any id the entity already had. For an entity inserted with an explicit
        // id, that is the same value it carried.
        entity.setId(rowId);
        // The row id is returned boxed as Long, the key type declared for this DAO.
        return rowId;
    }

    /**
     * Returns the entity's id. The result is null both for a null entity and for an entity not yet
     * inserted, and the caller cannot tell these two cases apart.
     */
    @Override
    public Long getKey(HomeRecommendEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Overwrites every field of an existing entity with the row at the cursor, reading the same
     * offset + n indexes as the constructing variant. This lets the base class refresh an object
     * in place, so references held elsewhere see the reloaded values. A field whose column is NULL
     * is set to null, not left at its previous value.
     */
    @Override
    public void readEntity(Cursor cursor, HomeRecommendEntity entity, int offset) {
        // The id is overwritten too, so loading a different row into this object changes which row
        // the object is tied to.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The int fields are read without an isNull check, matching their NOT NULL columns and the
        // constructor path above.
        entity.setUser_id(cursor.getInt(offset + 1));
        entity.setCid(cursor.getInt(offset + 2));
        entity.setProduct_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSeller_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItemtitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemshorttitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemdesc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemprice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setItemsale(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setItemsale2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTodaysale(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setItempic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setItempic_copy(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFqcat(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setItemendprice(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Shoptype at offset + 17 follows the same rule as in the constructor path: bound at
        // parameter 18, read back from index 17.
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
        // Start_time comes from offset + 32 and starttime from offset + 34, the same columns they
        // were bound to at parameters 33 and 35.
        entity.setStart_time(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setEnd_time(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setStarttime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIsquality(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setReport_status(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setIs_brand(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setIs_live(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setGuide_article(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setVideoid(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setActivity_type(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setGeneral_index(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setPlanlink(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setSeller_name(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // Userid, the text column at 45, is set separately from the int user_id read at offset +
        // 1.
        entity.setUserid(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setSellernick(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setOnline_users(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setOriginal_img(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setOriginal_article(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setDiscount(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setIs_explosion(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setMe(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setActivityid(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setCoupon_condition(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        // Offset + 55 is the last index read, so the cursor must supply at least offset + 56
        // columns for this entity.
        entity.setTaobao_image(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
    }

    /**
     * Tells the base class whether the entity already has a primary key, which its save path uses
     * to choose between update and insert. Unlike getKey, this does not check the entity itself
     * for null, so callers must pass a non-null entity.
     */
    @Override
    public boolean hasKey(HomeRecommendEntity entity) {
        // An id of 0 still counts as a key here, because only null means "not yet inserted".
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class the entity object can be modified after creation.
        // That is what lets the generated id be written back through updateKeyAfterInsert.
        return true;
    }

    /**
     * Describes each column for greenDAO queries and configuration: ordinal, Java type, entity
     * property name, primary-key flag and column name. Ordinals must equal the createTable
     * positions, the bindValues parameter numbers minus one, and the readEntity cursor offsets.
     * The base class's configuration reads these constants to learn the table layout.
     */
    public static class Properties {
        /**
         * Only Id is marked as the primary key, and its column name _id differs from the property
         * name id. Query conditions built from this constant therefore target _id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * User_id and Cid are typed int, so conditions on them compare integers, while every later
         * property is a String.
         */
        public static final Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        public static final Property Cid = new Property(2, int.class, "cid", false, "CID");
        public static final Property Product_id = new Property(3, String.class, "product_id", false, "PRODUCT_ID");
        public static final Property Itemid = new Property(4, String.class, "itemid", false, "ITEMID");
        public static final Property Seller_id = new Property(5, String.class, "seller_id", false, "SELLER_ID");
        public static final Property Itemtitle = new Property(6, String.class, "itemtitle", false, "ITEMTITLE");
        public static final Property Itemshorttitle = new Property(7, String.class, "itemshorttitle", false, "ITEMSHORTTITLE");
        public static final Property Itemdesc = new Property(8, String.class, "itemdesc", false, "ITEMDESC");
        /**
         * Itemprice is a String property, so a greater-than condition on it compares text: "9.9"
         * counts as greater than "10.0".
         */
        public static final Property Itemprice = new Property(9, String.class, "itemprice", false, "ITEMPRICE");
        public static final Property Itemsale = new Property(10, String.class, "itemsale", false, "ITEMSALE");
        public static final Property Itemsale2 = new Property(11, String.class, "itemsale2", false, "ITEMSALE2");
        public static final Property Todaysale = new Property(12, String.class, "todaysale", false, "TODAYSALE");
        public static final Property Itempic = new Property(13, String.class, "itempic", false, "ITEMPIC");
        public static final Property Itempic_copy = new Property(14, String.class, "itempic_copy", false, "ITEMPIC_COPY");
        public static final Property Fqcat = new Property(15, String.class, "fqcat", false, "FQCAT");
        public static final Property Itemendprice = new Property(16, String.class, "itemendprice", false, "ITEMENDPRICE");
        public static final Property Shoptype = new Property(17, String.class, "shoptype", false, "SHOPTYPE");
        public static final Property Tktype = new Property(18, String.class, "tktype", false, "TKTYPE");
        public static final Property Tkrates = new Property(19, String.class, "tkrates", false, "TKRATES");
        public static final Property Cuntao = new Property(20, String.class, "cuntao", false, "CUNTAO");
        public static final Property Tkmoney = new Property(21, String.class, "tkmoney", false, "TKMONEY");
        public static final Property Couponurl = new Property(22, String.class, "couponurl", false, "COUPONURL");
        public static final Property Couponmoney = new Property(23, String.class, "couponmoney", false, "COUPONMONEY");
        public static final Property Couponsurplus = new Property(24, String.class, "couponsurplus", false, "COUPONSURPLUS");
        public static final Property Couponreceive = new Property(25, String.class, "couponreceive", false, "COUPONRECEIVE");
        public static final Property Couponreceive2 = new Property(26, String.class, "couponreceive2", false, "COUPONRECEIVE2");
        public static final Property Todaycouponreceive = new Property(27, String.class, "todaycouponreceive", false, "TODAYCOUPONRECEIVE");
        public static final Property Couponnum = new Property(28, String.class, "couponnum", false, "COUPONNUM");
        public static final Property Couponexplain = new Property(29, String.class, "couponexplain", false, "COUPONEXPLAIN");
        public static final Property Couponstarttime = new Property(30, String.class, "couponstarttime", false, "COUPONSTARTTIME");
        public static final Property Couponendtime = new Property(31, String.class, "couponendtime", false, "COUPONENDTIME");
        /**
         * Start_time at 32 and Starttime at 34 are separate properties; a query has to use the one
         * whose column is meant.
         */
        public static final Property Start_time = new Property(32, String.class, "start_time", false, "START_TIME");
        public static final Property End_time = new Property(33, String.class, "end_time", false, "END_TIME");
        public static final Property Starttime = new Property(34, String.class, "starttime", false, "STARTTIME");
        public static final Property Isquality = new Property(35, String.class, "isquality", false, "ISQUALITY");
        public static final Property Report_status = new Property(36, String.class, "report_status", false, "REPORT_STATUS");
        public static final Property Is_brand = new Property(37, String.class, "is_brand", false, "IS_BRAND");
        public static final Property Is_live = new Property(38, String.class, "is_live", false, "IS_LIVE");
        public static final Property Guide_article = new Property(39, String.class, "guide_article", false, "GUIDE_ARTICLE");
        public static final Property Videoid = new Property(40, String.class, "videoid", false, "VIDEOID");
        public static final Property Activity_type = new Property(41, String.class, "activity_type", false, "ACTIVITY_TYPE");
        public static final Property General_index = new Property(42, String.class, "general_index", false, "GENERAL_INDEX");
        public static final Property Planlink = new Property(43, String.class, "planlink", false, "PLANLINK");
        public static final Property Seller_name = new Property(44, String.class, "seller_name", false, "SELLER_NAME");
        /**
         * Userid at 45 is the text column, unrelated in this code to the int User_id at 1.
         */
        public static final Property Userid = new Property(45, String.class, "userid", false, "USERID");
        public static final Property Sellernick = new Property(46, String.class, "sellernick", false, "SELLERNICK");
        public static final Property Online_users = new Property(47, String.class, "online_users", false, "ONLINE_USERS");
        public static final Property Original_img = new Property(48, String.class, "original_img", false, "ORIGINAL_IMG");
        public static final Property Original_article = new Property(49, String.class, "original_article", false, "ORIGINAL_ARTICLE");
        public static final Property Discount = new Property(50, String.class, "discount", false, "DISCOUNT");
        public static final Property Is_explosion = new Property(51, String.class, "is_explosion", false, "IS_EXPLOSION");
        public static final Property Me = new Property(52, String.class, "me", false, "ME");
        public static final Property Activityid = new Property(53, String.class, "activityid", false, "ACTIVITYID");
        public static final Property Coupon_condition = new Property(54, String.class, "coupon_condition", false, "COUPON_CONDITION");
        /**
         * Ordinal 55 is the last. The ordinals run without gaps from 0, giving 56 properties for
         * the 56 columns in createTable.
         */
        public static final Property Taobao_image = new Property(55, String.class, "taobao_image", false, "TAOBAO_IMAGE");
    }

}
