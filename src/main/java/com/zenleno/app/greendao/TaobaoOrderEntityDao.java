/*
 * Maps TaobaoOrderEntity objects to rows of a 21-column SQLite table through greenDAO's
 * AbstractDao. The nested Properties class, the CREATE TABLE statement, the bindValues methods and
 * the readEntity methods all describe the same columns in the same order. Each property's ordinal
 * is its column position: bindValues writes it to statement slot ordinal + 1, and readEntity reads
 * it from cursor column offset + ordinal. The key is the nullable Long id stored in "_id", and
 * updateKeyAfterInsert writes the row id back into the entity after an insert. Adding, removing or
 * reordering a column means changing all of these places together.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.TaobaoOrderEntity;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "TAOBAO_ORDER_ENTITY".
*/
public class TaobaoOrderEntityDao extends org.greenrobot.greendao.AbstractDao<TaobaoOrderEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, which spell it out again
     * rather than using this constant.
     */
    public static final String TABLENAME = "TAOBAO_ORDER_ENTITY";

    /**
     * Properties of entity TaobaoOrderEntity.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Id is
         * the only property with the primary-key flag set to true. It uses the boxed Long type, so
         * it can be null before the entity is first inserted.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        /**
         * Properties with primitive types (int or long) become NOT NULL columns and are always
         * bound. String properties become nullable TEXT columns and are bound only when they are
         * non-null.
         */
        public final static org.greenrobot.greendao.Property User_id = new org.greenrobot.greendao.Property(1, int.class, "user_id", false, "USER_ID");
        public final static org.greenrobot.greendao.Property Trade_id = new org.greenrobot.greendao.Property(2, String.class, "trade_id", false, "TRADE_ID");
        public final static org.greenrobot.greendao.Property Trade_parent_id = new org.greenrobot.greendao.Property(3, String.class, "trade_parent_id", false, "TRADE_PARENT_ID");
        public final static org.greenrobot.greendao.Property Tb_paid_time = new org.greenrobot.greendao.Property(4, String.class, "tb_paid_time", false, "TB_PAID_TIME");
        public final static org.greenrobot.greendao.Property Pay_price = new org.greenrobot.greendao.Property(5, String.class, "pay_price", false, "PAY_PRICE");
        public final static org.greenrobot.greendao.Property Alipay_total_price = new org.greenrobot.greendao.Property(6, String.class, "alipay_total_price", false, "ALIPAY_TOTAL_PRICE");
        public final static org.greenrobot.greendao.Property Item_img = new org.greenrobot.greendao.Property(7, String.class, "item_img", false, "ITEM_IMG");
        public final static org.greenrobot.greendao.Property Item_num = new org.greenrobot.greendao.Property(8, int.class, "item_num", false, "ITEM_NUM");
        /**
         * item_id is the only primitive long among the non-key properties; it is stored in an
         * INTEGER NOT NULL column and read back with getLong.
         */
        public final static org.greenrobot.greendao.Property Item_id = new org.greenrobot.greendao.Property(9, long.class, "item_id", false, "ITEM_ID");
        public final static org.greenrobot.greendao.Property Item_title = new org.greenrobot.greendao.Property(10, String.class, "item_title", false, "ITEM_TITLE");
        public final static org.greenrobot.greendao.Property Tk_status = new org.greenrobot.greendao.Property(11, int.class, "tk_status", false, "TK_STATUS");
        public final static org.greenrobot.greendao.Property Tk_earning_time = new org.greenrobot.greendao.Property(12, String.class, "tk_earning_time", false, "TK_EARNING_TIME");
        public final static org.greenrobot.greendao.Property Refund_tag = new org.greenrobot.greendao.Property(13, int.class, "refund_tag", false, "REFUND_TAG");
        public final static org.greenrobot.greendao.Property User_pre_money = new org.greenrobot.greendao.Property(14, String.class, "user_pre_money", false, "USER_PRE_MONEY");
        public final static org.greenrobot.greendao.Property User_money = new org.greenrobot.greendao.Property(15, String.class, "user_money", false, "USER_MONEY");
        public final static org.greenrobot.greendao.Property Is_complete = new org.greenrobot.greendao.Property(16, int.class, "is_complete", false, "IS_COMPLETE");
        public final static org.greenrobot.greendao.Property Remark = new org.greenrobot.greendao.Property(17, String.class, "remark", false, "REMARK");
        public final static org.greenrobot.greendao.Property Tk_order_role = new org.greenrobot.greendao.Property(18, int.class, "tk_order_role", false, "TK_ORDER_ROLE");
        public final static org.greenrobot.greendao.Property Order_type = new org.greenrobot.greendao.Property(19, String.class, "order_type", false, "ORDER_TYPE");
        public final static org.greenrobot.greendao.Property Seller_shop_title = new org.greenrobot.greendao.Property(20, String.class, "seller_shop_title", false, "SELLER_SHOP_TITLE");
    }


    /**
     * Passes the configuration and the session straight to AbstractDao and adds no state of its
     * own.
     */
    public TaobaoOrderEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Passing true makes creation a no-op when the table already exists; passing false makes
        // execSQL fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here follows the property ordinals 0 to 20. Because "_id" is declared
        // INTEGER PRIMARY KEY, SQLite treats it as the rowid, so inserting NULL there makes SQLite
        // assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"TAOBAO_ORDER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"TRADE_ID\" TEXT," + // 2: trade_id
                "\"TRADE_PARENT_ID\" TEXT," + // 3: trade_parent_id
                "\"TB_PAID_TIME\" TEXT," + // 4: tb_paid_time
                "\"PAY_PRICE\" TEXT," + // 5: pay_price
                "\"ALIPAY_TOTAL_PRICE\" TEXT," + // 6: alipay_total_price
                "\"ITEM_IMG\" TEXT," + // 7: item_img
                "\"ITEM_NUM\" INTEGER NOT NULL ," + // 8: item_num
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 9: item_id
                "\"ITEM_TITLE\" TEXT," + // 10: item_title
                "\"TK_STATUS\" INTEGER NOT NULL ," + // 11: tk_status
                "\"TK_EARNING_TIME\" TEXT," + // 12: tk_earning_time
                "\"REFUND_TAG\" INTEGER NOT NULL ," + // 13: refund_tag
                "\"USER_PRE_MONEY\" TEXT," + // 14: user_pre_money
                "\"USER_MONEY\" TEXT," + // 15: user_money
                "\"IS_COMPLETE\" INTEGER NOT NULL ," + // 16: is_complete
                "\"REMARK\" TEXT," + // 17: remark
                "\"TK_ORDER_ROLE\" INTEGER NOT NULL ," + // 18: tk_order_role
                "\"ORDER_TYPE\" TEXT," + // 19: order_type
                "\"SELLER_SHOP_TITLE\" TEXT);"); // 20: seller_shop_title
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there succeeds; with false, execSQL
        // fails in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAOBAO_ORDER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaobaoOrderEntity entity) {
        // The statement may be reused across entities, and null String fields are skipped rather
        // than bound. Clearing first makes every skipped slot NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so SQLite picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The slot number is the ordinal plus one. For example, user_id has ordinal 1, so it binds
        // to slot 2; seller_shop_title has ordinal 20, so it binds to slot 21.
        stmt.bindLong(2, entity.getUser_id());
 
        String trade_id = entity.getTrade_id();
        if (trade_id != null) {
            stmt.bindString(3, trade_id);
        }
 
        String trade_parent_id = entity.getTrade_parent_id();
        if (trade_parent_id != null) {
            stmt.bindString(4, trade_parent_id);
        }
 
        String tb_paid_time = entity.getTb_paid_time();
        if (tb_paid_time != null) {
            stmt.bindString(5, tb_paid_time);
        }
 
        String pay_price = entity.getPay_price();
        if (pay_price != null) {
            stmt.bindString(6, pay_price);
        }
 
        String alipay_total_price = entity.getAlipay_total_price();
        if (alipay_total_price != null) {
            stmt.bindString(7, alipay_total_price);
        }
 
        String item_img = entity.getItem_img();
        if (item_img != null) {
            stmt.bindString(8, item_img);
        }
        // item_num (ordinal 8) and item_id (ordinal 9) go to slots 9 and 10. They are bound
        // unconditionally because their getters return primitives.
        stmt.bindLong(9, entity.getItem_num());
        stmt.bindLong(10, entity.getItem_id());
 
        String item_title = entity.getItem_title();
        if (item_title != null) {
            stmt.bindString(11, item_title);
        }
        stmt.bindLong(12, entity.getTk_status());
 
        String tk_earning_time = entity.getTk_earning_time();
        if (tk_earning_time != null) {
            stmt.bindString(13, tk_earning_time);
        }
        stmt.bindLong(14, entity.getRefund_tag());
 
        String user_pre_money = entity.getUser_pre_money();
        if (user_pre_money != null) {
            stmt.bindString(15, user_pre_money);
        }
 
        String user_money = entity.getUser_money();
        if (user_money != null) {
            stmt.bindString(16, user_money);
        }
        stmt.bindLong(17, entity.getIs_complete());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(18, remark);
        }
        stmt.bindLong(19, entity.getTk_order_role());
 
        String order_type = entity.getOrder_type();
        if (order_type != null) {
            stmt.bindString(20, order_type);
        }
 
        String seller_shop_title = entity.getSeller_shop_title();
        if (seller_shop_title != null) {
            stmt.bindString(21, seller_shop_title);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, written against Android's SQLiteStatement.
     * Both methods must change together, or rows would be written differently depending on which
     * statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaobaoOrderEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUser_id());
 
        String trade_id = entity.getTrade_id();
        if (trade_id != null) {
            stmt.bindString(3, trade_id);
        }
 
        String trade_parent_id = entity.getTrade_parent_id();
        if (trade_parent_id != null) {
            stmt.bindString(4, trade_parent_id);
        }
 
        String tb_paid_time = entity.getTb_paid_time();
        if (tb_paid_time != null) {
            stmt.bindString(5, tb_paid_time);
        }
 
        String pay_price = entity.getPay_price();
        if (pay_price != null) {
            stmt.bindString(6, pay_price);
        }
 
        String alipay_total_price = entity.getAlipay_total_price();
        if (alipay_total_price != null) {
            stmt.bindString(7, alipay_total_price);
        }
 
        String item_img = entity.getItem_img();
        if (item_img != null) {
            stmt.bindString(8, item_img);
        }
        stmt.bindLong(9, entity.getItem_num());
        stmt.bindLong(10, entity.getItem_id());
 
        String item_title = entity.getItem_title();
        if (item_title != null) {
            stmt.bindString(11, item_title);
        }
        stmt.bindLong(12, entity.getTk_status());
 
        String tk_earning_time = entity.getTk_earning_time();
        if (tk_earning_time != null) {
            stmt.bindString(13, tk_earning_time);
        }
        stmt.bindLong(14, entity.getRefund_tag());
 
        String user_pre_money = entity.getUser_pre_money();
        if (user_pre_money != null) {
            stmt.bindString(15, user_pre_money);
        }
 
        String user_money = entity.getUser_money();
        if (user_money != null) {
            stmt.bindString(16, user_money);
        }
        stmt.bindLong(17, entity.getIs_complete());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(18, remark);
        }
        stmt.bindLong(19, entity.getTk_order_role());
 
        String order_type = entity.getOrder_type();
        if (order_type != null) {
            stmt.bindString(20, order_type);
        }
 
        String seller_shop_title = entity.getSeller_shop_title();
        if (seller_shop_title != null) {
            stmt.bindString(21, seller_shop_title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. For example, with offset
        // 4 the id is read from column 4. A NULL there yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TaobaoOrderEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, which must match the parameter order of this
        // TaobaoOrderEntity constructor. Nullable TEXT columns are checked with isNull first,
        // while NOT NULL integer columns are read directly with getInt or getLong.
        TaobaoOrderEntity entity = new TaobaoOrderEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // trade_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // trade_parent_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tb_paid_time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pay_price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // alipay_total_price
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // item_img
            cursor.getInt(offset + 8), // item_num
            cursor.getLong(offset + 9), // item_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // item_title
            cursor.getInt(offset + 11), // tk_status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tk_earning_time
            cursor.getInt(offset + 13), // refund_tag
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // user_pre_money
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // user_money
            cursor.getInt(offset + 16), // is_complete
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // remark
            cursor.getInt(offset + 18), // tk_order_role
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // order_type
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // seller_shop_title
        );
        // Returns a new object on every call; the cursor position is left unchanged.
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(TaobaoOrderEntity entity, long rowId) {
        // rowId is the id that SQLite assigned to the inserted row. Storing it makes later updates
        // and deletes of this object find that row.
        entity.setId(rowId);
        // The same value is returned, autoboxed to Long, as the key for this entity.
        return rowId;
    }
    
    @Override
    public Long getKey(TaobaoOrderEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, TaobaoOrderEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getInt(offset + 1));
        entity.setTrade_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTrade_parent_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTb_paid_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPay_price(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlipay_total_price(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItem_img(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItem_num(cursor.getInt(offset + 8));
        entity.setItem_id(cursor.getLong(offset + 9));
        entity.setItem_title(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTk_status(cursor.getInt(offset + 11));
        entity.setTk_earning_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRefund_tag(cursor.getInt(offset + 13));
        entity.setUser_pre_money(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUser_money(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIs_complete(cursor.getInt(offset + 16));
        entity.setRemark(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTk_order_role(cursor.getInt(offset + 18));
        entity.setOrder_type(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSeller_shop_title(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    @Override
    public boolean hasKey(TaobaoOrderEntity entity) {
        // A key is present only once id is set, either by the caller or by updateKeyAfterInsert
        // after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that these entity objects can be changed in place,
        // as updateKeyAfterInsert and the in-place readEntity do through setters.
        return true;
    }
    

}
