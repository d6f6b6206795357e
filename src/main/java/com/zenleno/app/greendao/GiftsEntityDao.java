/*
 * Maps Product objects to rows of the GIFTS_ENTITY SQLite table for greenDAO's AbstractDao, which
 * drives queries, inserts, updates and deletes and calls back into these methods. Twelve columns
 * are fixed by createTable. Property ordinals, bindValues parameter indexes (ordinal plus one) and
 * readEntity cursor offsets all follow that same order, so adding or moving a column means editing
 * all of them together. Inserted rows get their AUTOINCREMENT id copied back into the Product by
 * updateKeyAfterInsert. Loads go through readKey and either readEntity overload.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.Product;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GIFTS_ENTITY".
 */
public class GiftsEntityDao extends AbstractDao<Product, Long> {

    /**
     * Must equal the quoted name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "GIFTS_ENTITY";

    /**
     * Properties of entity Product.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records ordinal, Java type, field name, primary-key flag and column name.
         * Id at ordinal 0 is the only key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property OriginalPrice = new Property(3, int.class, "originalPrice", false, "ORIGINAL_PRICE");
        /**
         * Discount and Cash are double and map to REAL NOT NULL columns; the other number fields
         * are int and map to INTEGER NOT NULL.
         */
        public final static Property Discount = new Property(4, double.class, "discount", false, "DISCOUNT");
        public final static Property Price = new Property(5, int.class, "price", false, "PRICE");
        public final static Property Amount = new Property(6, int.class, "amount", false, "AMOUNT");
        public final static Property Sales = new Property(7, int.class, "sales", false, "SALES");
        public final static Property Cash = new Property(8, double.class, "cash", false, "CASH");
        /**
         * Detail, MainPic and PicList are plain String columns, so a null field is stored as NULL.
         */
        public final static Property Detail = new Property(9, String.class, "detail", false, "DETAIL");
        public final static Property MainPic = new Property(10, String.class, "mainPic", false, "MAIN_PIC");
        public final static Property PicList = new Property(11, String.class, "picList", false, "PIC_LIST");
    }

    public GiftsEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the DaoSession on to AbstractDao; otherwise identical to the single-argument
     * constructor.
     */
    public GiftsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so a repeated call on a database that already has the
        // table is harmless instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The inline numbers after each column string are the Property ordinals; the bind index
        // for each column is that number plus one.
        db.execSQL("CREATE TABLE " + constraint + "\"GIFTS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"ORIGINAL_PRICE\" INTEGER NOT NULL ," + // 3: originalPrice
                "\"DISCOUNT\" REAL NOT NULL ," + // 4: discount
                "\"PRICE\" INTEGER NOT NULL ," + // 5: price
                "\"AMOUNT\" INTEGER NOT NULL ," + // 6: amount
                "\"SALES\" INTEGER NOT NULL ," + // 7: sales
                "\"CASH\" REAL NOT NULL ," + // 8: cash
                "\"DETAIL\" TEXT," + // 9: detail
                "\"MAIN_PIC\" TEXT," + // 10: mainPic
                "\"PIC_LIST\" TEXT);"); // 11: picList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFTS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Product entity) {
        // Without clearing, a reused statement would carry over the prior Product's value wherever
        // a String field is null now. Example: a null detail after a non-null one would otherwise
        // keep the old text at index 10.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving id unbound makes the insert write NULL into _id, so SQLite assigns the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields have no null case and are bound unconditionally, matching their NOT
        // NULL columns.
        stmt.bindLong(2, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getOriginalPrice());
        // Discount has ordinal 4 and binds at index 5 with bindDouble, so fractional values reach
        // the REAL column unchanged.
        stmt.bindDouble(5, entity.getDiscount());
        stmt.bindLong(6, entity.getPrice());
        stmt.bindLong(7, entity.getAmount());
        stmt.bindLong(8, entity.getSales());
        stmt.bindDouble(9, entity.getCash());
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(10, detail);
        }
 
        String mainPic = entity.getMainPic();
        if (mainPic != null) {
            stmt.bindString(11, mainPic);
        }
 
        String picList = entity.getPicList();
        if (picList != null) {
            stmt.bindString(12, picList);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Product entity) {
        // Mirror of the DatabaseStatement overload for the raw Android statement; the two must
        // stay identical whenever columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getOriginalPrice());
        stmt.bindDouble(5, entity.getDiscount());
        stmt.bindLong(6, entity.getPrice());
        stmt.bindLong(7, entity.getAmount());
        stmt.bindLong(8, entity.getSales());
        stmt.bindDouble(9, entity.getCash());
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(10, detail);
        }
 
        String mainPic = entity.getMainPic();
        if (mainPic != null) {
            stmt.bindString(11, mainPic);
        }
 
        String picList = entity.getPicList();
        if (picList != null) {
            stmt.bindString(12, picList);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the start of this entity's block, so the key is available
        // without building the whole Product.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Product readEntity(Cursor cursor, int offset) {
        // Builds a Product straight from the row. With offset 0, name comes from column 2 and
        // picList from column 11. isNull guards apply only to the nullable key and String columns,
        // while the NOT NULL numeric columns are read directly.
        Product entity = new Product( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // originalPrice
            cursor.getDouble(offset + 4), // discount
            cursor.getInt(offset + 5), // price
            cursor.getInt(offset + 6), // amount
            cursor.getInt(offset + 7), // sales
            cursor.getDouble(offset + 8), // cash
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // detail
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mainPic
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // picList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Product entity, int offset) {
        // Refills an existing Product from the row in place, field by field, with the same offsets
        // as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOriginalPrice(cursor.getInt(offset + 3));
        entity.setDiscount(cursor.getDouble(offset + 4));
        entity.setPrice(cursor.getInt(offset + 5));
        entity.setAmount(cursor.getInt(offset + 6));
        entity.setSales(cursor.getInt(offset + 7));
        entity.setCash(cursor.getDouble(offset + 8));
        entity.setDetail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMainPic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPicList(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(Product entity, long rowId) {
        // Writes the SQLite row id into the Product and returns it as the key; since _id is the
        // row id alias, both values are the same.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Product entity) {
        // Accepts null and answers null, unlike hasKey, which dereferences the entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Product entity) {
        // A null id marks a Product that has no stored key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao change fields after construction, as updateKeyAfterInsert and the
        // in-place readEntity do.
        return true;
    }

}
