/*
 * Maps CouponRecord objects to rows of the USER_UPLOAD_IMAGE_ENTITY table and back, using
 * greenDAO's AbstractDao with a Long key. The nine Properties ordinals give the column order that
 * createTable declares; readEntity reads each column at offset plus ordinal, and bindValues binds
 * it at ordinal plus one. Five text columns (title, shopName, couponCode, url, remark) are
 * nullable and skipped when null. AMOUNT and USED_COUNT are NOT NULL ints that are always written,
 * and they come last, so any new column must keep all three orderings aligned. On insert,
 * updateKeyAfterInsert stores SQLite's row id as the entity id.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.config.CouponRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_UPLOAD_IMAGE_ENTITY".
 */
public class UserUploadImageEntityDao extends AbstractDao<CouponRecord, Long> {

    public static final String TABLENAME = "USER_UPLOAD_IMAGE_ENTITY";

    /**
     * Properties of entity CouponRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * "_id" is the primary key column; its Long type allows a null id before the first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property ShopName = new Property(3, String.class, "shopName", false, "SHOP_NAME");
        public final static Property CouponCode = new Property(4, String.class, "couponCode", false, "COUPON_CODE");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        /**
         * Amount and UsedCount are primitive ints backed by NOT NULL INTEGER columns, so each
         * record always has a value, 0 or more, in the stored row.
         */
        public final static Property Amount = new Property(7, int.class, "amount", false, "AMOUNT");
        public final static Property UsedCount = new Property(8, int.class, "usedCount", false, "USED_COUNT");
    }

    public UserUploadImageEntityDao(DaoConfig config) {
        super(config);
    }

    public UserUploadImageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "IF NOT EXISTS " is added only when requested, which makes creation repeatable on an
        // existing database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the other columns, USED_COUNT closes the column list and is followed directly by
        // the closing parenthesis, so a column appended later needs its own separator before it.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_UPLOAD_IMAGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"TITLE\" TEXT," + // 2: title
                "\"SHOP_NAME\" TEXT," + // 3: shopName
                "\"COUPON_CODE\" TEXT," + // 4: couponCode
                "\"URL\" TEXT," + // 5: url
                "\"REMARK\" TEXT," + // 6: remark
                "\"AMOUNT\" INTEGER NOT NULL ," + // 7: amount
                "\"USED_COUNT\" INTEGER NOT NULL );"); // 8: usedCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table and every record in it; the "IF EXISTS" form avoids an error when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_UPLOAD_IMAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CouponRecord entity) {
        // Clearing first keeps a value bound for an earlier record from being inserted for this
        // record's null text fields.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(4, shopName);
        }
 
        String couponCode = entity.getCouponCode();
        if (couponCode != null) {
            stmt.bindString(5, couponCode);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
        // amount, ordinal 7, binds at 8, and usedCount, ordinal 8, binds at 9; both are NOT NULL
        // and so are never skipped.
        stmt.bindLong(8, entity.getAmount());
        stmt.bindLong(9, entity.getUsedCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CouponRecord entity) {
        // Repeats the DatabaseStatement binding for an Android SQLiteStatement; the indexes in the
        // two methods must match.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(4, shopName);
        }
 
        String couponCode = entity.getCouponCode();
        if (couponCode != null) {
            stmt.bindString(5, couponCode);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
        stmt.bindLong(8, entity.getAmount());
        stmt.bindLong(9, entity.getUsedCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first cursor column; a NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CouponRecord readEntity(Cursor cursor, int offset) {
        // Builds a CouponRecord; with offset 0, the five nullable strings come from columns 2 to
        // 6, then getInt(7) gives amount and getInt(8) gives usedCount.
        CouponRecord entity = new CouponRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shopName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // couponCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.getInt(offset + 7), // amount
            cursor.getInt(offset + 8) // usedCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CouponRecord entity, int offset) {
        // Updates every field of an existing record in place, using the same offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShopName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCouponCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAmount(cursor.getInt(offset + 7));
        entity.setUsedCount(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(CouponRecord entity, long rowId) {
        // Assigns the new row id to the record, so hasKey becomes true and the record can be
        // updated by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CouponRecord entity) {
        // Returns null for a null record instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CouponRecord entity) {
        // The record must not be null; returns false until an id has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, since this DAO changes records in place after insert and when refilling
        // them from a cursor.
        return true;
    }

}
