/*
 * Maps GiftOrder objects to rows of the ORDER_ENTITY SQLite table for greenDAO's AbstractDao,
 * which runs the queries and calls back into these methods. Writes go through bindValues, which
 * copies the nine fields into numbered statement parameters. Reads go through readEntity, which
 * builds or refills a GiftOrder from a cursor row starting at a column offset. The column order in
 * createTable, the Property ordinals, the bind indexes and the cursor offsets must all agree.
 * After an insert, updateKeyAfterInsert stores the new row id in the object.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.config.GiftOrder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_ENTITY".
 */
public class OrderEntityDao extends AbstractDao<GiftOrder, Long> {

    public static final String TABLENAME = "ORDER_ENTITY";

    /**
     * Properties of entity GiftOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's zero-based position in the table and in a cursor, and
         * bind indexes are one higher: Id (ordinal 0) binds at 1 and DeliveryTime (ordinal 8)
         * binds at 9. Only Id is flagged as the primary key, and it is stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property GiftName = new Property(2, String.class, "giftName", false, "GIFT_NAME");
        public final static Property GiftPic = new Property(3, String.class, "giftPic", false, "GIFT_PIC");
        public final static Property GiftPrice = new Property(4, int.class, "giftPrice", false, "GIFT_PRICE");
        public final static Property GiftSale = new Property(5, int.class, "giftSale", false, "GIFT_SALE");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property OrderTime = new Property(7, Long.class, "orderTime", false, "ORDER_TIME");
        public final static Property DeliveryTime = new Property(8, Long.class, "deliveryTime", false, "DELIVERY_TIME");
    }

    public OrderEntityDao(DaoConfig config) {
        super(config);
    }

    public OrderEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An unbound id is NULL, which an INTEGER PRIMARY KEY column replaces with a new row id,
        // and AUTOINCREMENT stops SQLite from reusing the ids of deleted rows. Columns backed by
        // primitive int fields are NOT NULL, and the rest accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: orderId
                "\"GIFT_NAME\" TEXT," + // 2: giftName
                "\"GIFT_PIC\" TEXT," + // 3: giftPic
                "\"GIFT_PRICE\" INTEGER NOT NULL ," + // 4: giftPrice
                "\"GIFT_SALE\" INTEGER NOT NULL ," + // 5: giftSale
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"ORDER_TIME\" INTEGER," + // 7: orderTime
                "\"DELIVERY_TIME\" INTEGER);"); // 8: deliveryTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftOrder entity) {
        // Resets every parameter to NULL first. A field skipped below for being null is then
        // stored as NULL, not as a value left bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // A null id stays unbound, so on insert the database picks the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
 
        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(3, giftName);
        }
 
        String giftPic = entity.getGiftPic();
        if (giftPic != null) {
            stmt.bindString(4, giftPic);
        }
        // The primitive int fields are bound without a null check at indexes 5 to 7, matching
        // their NOT NULL columns.
        stmt.bindLong(5, entity.getGiftPrice());
        stmt.bindLong(6, entity.getGiftSale());
        stmt.bindLong(7, entity.getStatus());
 
        Long orderTime = entity.getOrderTime();
        if (orderTime != null) {
            stmt.bindLong(8, orderTime);
        }
 
        Long deliveryTime = entity.getDeliveryTime();
        if (deliveryTime != null) {
            stmt.bindLong(9, deliveryTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftOrder entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement. Both must bind
        // the same fields at the same indexes, so edit them together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
 
        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(3, giftName);
        }
 
        String giftPic = entity.getGiftPic();
        if (giftPic != null) {
            stmt.bindString(4, giftPic);
        }
        stmt.bindLong(5, entity.getGiftPrice());
        stmt.bindLong(6, entity.getGiftSale());
        stmt.bindLong(7, entity.getStatus());
 
        Long orderTime = entity.getOrderTime();
        if (orderTime != null) {
            stmt.bindLong(8, orderTime);
        }
 
        Long deliveryTime = entity.getDeliveryTime();
        if (deliveryTime != null) {
            stmt.bindLong(9, deliveryTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. With offset 3, the id is read
        // from column 3 and orderId from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GiftOrder readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull, so SQL NULL becomes Java null, while the NOT NULL
        // int columns at offset+4 to offset+6 are read directly. The argument order must match the
        // GiftOrder constructor.
        GiftOrder entity = new GiftOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // giftName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // giftPic
            cursor.getInt(offset + 4), // giftPrice
            cursor.getInt(offset + 5), // giftSale
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // orderTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // deliveryTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GiftOrder entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGiftName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGiftPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGiftPrice(cursor.getInt(offset + 4));
        entity.setGiftSale(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setOrderTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDeliveryTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(GiftOrder entity, long rowId) {
        // The base class passes the row id SQLite assigned, e.g. 42. The object's id becomes 42,
        // so later updates or deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GiftOrder entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GiftOrder entity) {
        // Unlike getKey, this dereferences entity without a null check, so it needs a non-null
        // argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that GiftOrder objects are mutable, so it may set their key after
        // insert and refill them in place.
        return true;
    }

}
