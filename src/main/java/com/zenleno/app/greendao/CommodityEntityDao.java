/*
 * Maps CommodityEntity objects to rows of the COMMODITY_ENTITY table for greenDAO's AbstractDao,
 * which calls these methods when it writes and reads rows. Column order is the one contract shared
 * by every method: Properties ordinal n is column n in createTable, bind index n + 1 in both
 * bindValues methods, and cursor column offset + n in both readEntity methods. Adding, removing or
 * moving a column therefore means changing all five places at the same position. The primary key
 * is the nullable id, which SQLite fills in on insert when it is null.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.CommodityEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMODITY_ENTITY".
 */
public class CommodityEntityDao extends AbstractDao<CommodityEntity, Long> {

    /**
     * The bare table name. The SQL in createTable and dropTable spells the name out in quotes, so
     * changing it means changing those strings too.
     */
    public static final String TABLENAME = "COMMODITY_ENTITY";

    /**
     * Properties of entity CommodityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, and its column is named _id rather than ID
         * like the others.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * itemid is a nullable TEXT column with no UNIQUE constraint, so nothing in the schema
         * stops two rows from sharing an itemid.
         */
        public final static Property Itemid = new Property(1, String.class, "itemid", false, "ITEMID");
        /**
         * add_time, user_id, source and local_type are primitive types, so their columns are NOT
         * NULL and the binding code always writes them.
         */
        public final static Property Add_time = new Property(2, long.class, "add_time", false, "ADD_TIME");
        public final static Property User_id = new Property(3, int.class, "user_id", false, "USER_ID");
        public final static Property Source = new Property(4, int.class, "source", false, "SOURCE");
        public final static Property Local_type = new Property(5, int.class, "local_type", false, "LOCAL_TYPE");
        /**
         * From here on every property is a String backed by a nullable TEXT column, so a null
         * value round-trips as SQL NULL.
         */
        public final static Property R1 = new Property(6, String.class, "r1", false, "R1");
        public final static Property Itemshorttitle = new Property(7, String.class, "itemshorttitle", false, "ITEMSHORTTITLE");
        public final static Property Itemendprice = new Property(8, String.class, "itemendprice", false, "ITEMENDPRICE");
        public final static Property Itemendprice_f = new Property(9, String.class, "itemendprice_f", false, "ITEMENDPRICE_F");
        public final static Property Itemprice = new Property(10, String.class, "itemprice", false, "ITEMPRICE");
        public final static Property Itemprice_f = new Property(11, String.class, "itemprice_f", false, "ITEMPRICE_F");
        public final static Property Itemsale = new Property(12, String.class, "itemsale", false, "ITEMSALE");
        public final static Property Itemsale_f = new Property(13, String.class, "itemsale_f", false, "ITEMSALE_F");
        public final static Property Sellernick = new Property(14, String.class, "sellernick", false, "SELLERNICK");
        public final static Property Couponmoney = new Property(15, String.class, "couponmoney", false, "COUPONMONEY");
        public final static Property Itempic = new Property(16, String.class, "itempic", false, "ITEMPIC");
        public final static Property Shoptype = new Property(17, String.class, "shoptype", false, "SHOPTYPE");
        public final static Property Seller_name = new Property(18, String.class, "seller_name", false, "SELLER_NAME");
        public final static Property Couponendtime = new Property(19, String.class, "couponendtime", false, "COUPONENDTIME");
        public final static Property Product_id = new Property(20, String.class, "product_id", false, "PRODUCT_ID");
        public final static Property Pid = new Property(21, String.class, "pid", false, "PID");
        /**
         * Ordinal 22 is the last one, so a row has 23 columns: shopid binds at index 23 and is
         * read from offset + 22.
         */
        public final static Property Shopid = new Property(22, String.class, "shopid", false, "SHOPID");
    }

    public CommodityEntityDao(DaoConfig config) {
        super(config);
    }

    public CommodityEntityDao(DaoConfig config, DaoSession daoSession) {
        // Takes the DaoSession as well as the config, passing both to AbstractDao.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id stops SQLite from reusing the ids of deleted rows. The trailing
        // comments give each column's ordinal, which must match Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMODITY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEMID\" TEXT," + // 1: itemid
                "\"ADD_TIME\" INTEGER NOT NULL ," + // 2: add_time
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: user_id
                "\"SOURCE\" INTEGER NOT NULL ," + // 4: source
                "\"LOCAL_TYPE\" INTEGER NOT NULL ," + // 5: local_type
                "\"R1\" TEXT," + // 6: r1
                "\"ITEMSHORTTITLE\" TEXT," + // 7: itemshorttitle
                "\"ITEMENDPRICE\" TEXT," + // 8: itemendprice
                "\"ITEMENDPRICE_F\" TEXT," + // 9: itemendprice_f
                "\"ITEMPRICE\" TEXT," + // 10: itemprice
                "\"ITEMPRICE_F\" TEXT," + // 11: itemprice_f
                "\"ITEMSALE\" TEXT," + // 12: itemsale
                "\"ITEMSALE_F\" TEXT," + // 13: itemsale_f
                "\"SELLERNICK\" TEXT," + // 14: sellernick
                "\"COUPONMONEY\" TEXT," + // 15: couponmoney
                "\"ITEMPIC\" TEXT," + // 16: itempic
                "\"SHOPTYPE\" TEXT," + // 17: shoptype
                "\"SELLER_NAME\" TEXT," + // 18: seller_name
                "\"COUPONENDTIME\" TEXT," + // 19: couponendtime
                "\"PRODUCT_ID\" TEXT," + // 20: product_id
                "\"PID\" TEXT," + // 21: pid
                "\"SHOPID\" TEXT);"); // 22: shopid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from the
        // database.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMODITY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommodityEntity entity) {
        // The statement is reused across entities, so bindings from the previous entity are
        // cleared first. Any parameter left unbound below is then NULL, which is how null fields
        // get stored.
        stmt.clearBindings();
 
        // A null id is left unbound, so _id receives NULL and SQLite assigns the next
        // AUTOINCREMENT value; a set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // itemid binds at index 2, right after id and ahead of the four primitive columns,
        // matching its ordinal 1.
        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(2, itemid);
        }
        // Primitive fields have no null case and are always bound. add_time is already a long,
        // while the three ints are widened to long by bindLong.
        stmt.bindLong(3, entity.getAdd_time());
        stmt.bindLong(4, entity.getUser_id());
        stmt.bindLong(5, entity.getSource());
        stmt.bindLong(6, entity.getLocal_type());
 
        // Each String below follows the same rule: it is bound at its ordinal plus one when
        // non-null, and otherwise left as NULL.
        String r1 = entity.getR1();
        if (r1 != null) {
            stmt.bindString(7, r1);
        }
 
        String itemshorttitle = entity.getItemshorttitle();
        if (itemshorttitle != null) {
            stmt.bindString(8, itemshorttitle);
        }
 
        String itemendprice = entity.getItemendprice();
        if (itemendprice != null) {
            stmt.bindString(9, itemendprice);
        }
 
        String itemendprice_f = entity.getItemendprice_f();
        if (itemendprice_f != null) {
            stmt.bindString(10, itemendprice_f);
        }
 
        String itemprice = entity.getItemprice();
        if (itemprice != null) {
            stmt.bindString(11, itemprice);
        }
 
        String itemprice_f = entity.getItemprice_f();
        if (itemprice_f != null) {
            stmt.bindString(12, itemprice_f);
        }
 
        String itemsale = entity.getItemsale();
        if (itemsale != null) {
            stmt.bindString(13, itemsale);
        }
 
        String itemsale_f = entity.getItemsale_f();
        if (itemsale_f != null) {
            stmt.bindString(14, itemsale_f);
        }
 
        String sellernick = entity.getSellernick();
        if (sellernick != null) {
            stmt.bindString(15, sellernick);
        }
 
        String couponmoney = entity.getCouponmoney();
        if (couponmoney != null) {
            stmt.bindString(16, couponmoney);
        }
 
        String itempic = entity.getItempic();
        if (itempic != null) {
            stmt.bindString(17, itempic);
        }
 
        String shoptype = entity.getShoptype();
        if (shoptype != null) {
            stmt.bindString(18, shoptype);
        }
 
        String seller_name = entity.getSeller_name();
        if (seller_name != null) {
            stmt.bindString(19, seller_name);
        }
 
        String couponendtime = entity.getCouponendtime();
        if (couponendtime != null) {
            stmt.bindString(20, couponendtime);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(21, product_id);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(22, pid);
        }
 
        // shopid is the last column, at index 23. A new column would bind at 24 and would need a
        // matching CREATE TABLE entry and cursor read.
        String shopid = entity.getShopid();
        if (shopid != null) {
            stmt.bindString(23, shopid);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but for the plain Android
     * SQLiteStatement. Both must change together, or the two write paths would store different
     * columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommodityEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(2, itemid);
        }
        stmt.bindLong(3, entity.getAdd_time());
        stmt.bindLong(4, entity.getUser_id());
        stmt.bindLong(5, entity.getSource());
        stmt.bindLong(6, entity.getLocal_type());
 
        String r1 = entity.getR1();
        if (r1 != null) {
            stmt.bindString(7, r1);
        }
 
        String itemshorttitle = entity.getItemshorttitle();
        if (itemshorttitle != null) {
            stmt.bindString(8, itemshorttitle);
        }
 
        String itemendprice = entity.getItemendprice();
        if (itemendprice != null) {
            stmt.bindString(9, itemendprice);
        }
 
        String itemendprice_f = entity.getItemendprice_f();
        if (itemendprice_f != null) {
            stmt.bindString(10, itemendprice_f);
        }
 
        String itemprice = entity.getItemprice();
        if (itemprice != null) {
            stmt.bindString(11, itemprice);
        }
 
        String itemprice_f = entity.getItemprice_f();
        if (itemprice_f != null) {
            stmt.bindString(12, itemprice_f);
        }
 
        String itemsale = entity.getItemsale();
        if (itemsale != null) {
            stmt.bindString(13, itemsale);
        }
 
        String itemsale_f = entity.getItemsale_f();
        if (itemsale_f != null) {
            stmt.bindString(14, itemsale_f);
        }
 
        String sellernick = entity.getSellernick();
        if (sellernick != null) {
            stmt.bindString(15, sellernick);
        }
 
        String couponmoney = entity.getCouponmoney();
        if (couponmoney != null) {
            stmt.bindString(16, couponmoney);
        }
 
        String itempic = entity.getItempic();
        if (itempic != null) {
            stmt.bindString(17, itempic);
        }
 
        String shoptype = entity.getShoptype();
        if (shoptype != null) {
            stmt.bindString(18, shoptype);
        }
 
        String seller_name = entity.getSeller_name();
        if (seller_name != null) {
            stmt.bindString(19, seller_name);
        }
 
        String couponendtime = entity.getCouponendtime();
        if (couponendtime != null) {
            stmt.bindString(20, couponendtime);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(21, product_id);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(22, pid);
        }
 
        String shopid = entity.getShopid();
        if (shopid != null) {
            stmt.bindString(23, shopid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, so the key is available without building the
        // entity. A NULL _id reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommodityEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row, reading each column at offset plus its ordinal. offset
        // is nonzero when these columns follow others in the cursor, so offset 5 puts shopid at
        // column 27. The NOT NULL primitive columns are read without an isNull check.
        CommodityEntity entity = new CommodityEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemid
            cursor.getLong(offset + 2), // add_time
            cursor.getInt(offset + 3), // user_id
            cursor.getInt(offset + 4), // source
            cursor.getInt(offset + 5), // local_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // r1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // itemshorttitle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // itemendprice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // itemendprice_f
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // itemprice
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // itemprice_f
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // itemsale
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // itemsale_f
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sellernick
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // couponmoney
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // itempic
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // shoptype
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // seller_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // couponendtime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // product_id
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // pid
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // shopid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommodityEntity entity, int offset) {
        // Refreshes an existing entity in place, column for column, in the same order as the
        // constructor call above. Every field is overwritten, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // add_time is read as a long and the next three columns as ints, matching the types the
        // setters take.
        entity.setAdd_time(cursor.getLong(offset + 2));
        entity.setUser_id(cursor.getInt(offset + 3));
        entity.setSource(cursor.getInt(offset + 4));
        entity.setLocal_type(cursor.getInt(offset + 5));
        entity.setR1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemshorttitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemendprice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemendprice_f(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setItemprice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setItemprice_f(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setItemsale(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setItemsale_f(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSellernick(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCouponmoney(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setItempic(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShoptype(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSeller_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCouponendtime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setProduct_id(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // shopid at offset + 22 is the last read. A column added later needs its own line here as
        // well as in the constructor call.
        entity.setShopid(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    @Override
    protected final Long updateKeyAfterInsert(CommodityEntity entity, long rowId) {
        // Copies the rowid that SQLite assigned back into the entity, so later updates and deletes
        // can find the row. This works because _id is an INTEGER PRIMARY KEY, which aliases the
        // rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommodityEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommodityEntity entity) {
        // Unlike getKey, this dereferences entity directly, so entity must not be null. It returns
        // true only once an id is set, for example after updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
