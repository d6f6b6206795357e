/*
 * Maps ShippingAddress objects onto the USER_ADDRESS_ENTITY table for greenDAO's AbstractDao. Each
 * row holds ten columns: an auto-assigned id, two required integers (userId and isDefault) and
 * seven optional text fields. bindValues writes them to parameters 1 to 10, and the readEntity
 * methods read them from a cursor row starting at an offset, with the base class supplying
 * statements and cursors. Because text and integer fields alternate, each index is fixed per
 * column rather than counted. All of these methods must follow the createTable column order.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.config.ShippingAddress;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_ADDRESS_ENTITY".
 */
public class UserAddressEntityDao extends AbstractDao<ShippingAddress, Long> {

    public static final String TABLENAME = "USER_ADDRESS_ENTITY";

    /**
     * Properties of entity ShippingAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * UserId is an int here, unlike the String userId of SignInRecord, so it is bound with
         * bindLong and read with getInt.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Province = new Property(2, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property Area = new Property(4, String.class, "area", false, "AREA");
        /**
         * IsDefault is an int column, not a boolean. The mapping stores whatever int the field
         * holds, with no check that it is 0 or 1.
         */
        public final static Property IsDefault = new Property(5, int.class, "isDefault", false, "IS_DEFAULT");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Street = new Property(7, String.class, "street", false, "STREET");
        public final static Property UserName = new Property(8, String.class, "userName", false, "USER_NAME");
        public final static Property Mobile = new Property(9, String.class, "mobile", false, "MOBILE");
    }

    public UserAddressEntityDao(DaoConfig config) {
        super(config);
    }

    public UserAddressEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID and IS_DEFAULT are NOT NULL. Every text column accepts NULL, so a partly filled
        // address can be saved.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ADDRESS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"PROVINCE\" TEXT," + // 2: province
                "\"CITY\" TEXT," + // 3: city
                "\"AREA\" TEXT," + // 4: area
                "\"IS_DEFAULT\" INTEGER NOT NULL ," + // 5: isDefault
                "\"ADDRESS\" TEXT," + // 6: address
                "\"STREET\" TEXT," + // 7: street
                "\"USER_NAME\" TEXT," + // 8: userName
                "\"MOBILE\" TEXT);"); // 9: mobile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ADDRESS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShippingAddress entity) {
        // The clear matters most here, with seven optional strings: an address lacking a street
        // must not keep the previous address's street at parameter 8.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId is bound at 2 with no null check; the optional province, city and area follow at
        // 3 to 5.
        stmt.bindLong(2, entity.getUserId());
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(3, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(5, area);
        }
        // isDefault lands at 6, between area and address, matching column ordinal 5.
        stmt.bindLong(6, entity.getIsDefault());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(8, street);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
 
        // mobile is the last column, ordinal 9, so it binds at parameter 10.
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShippingAddress entity) {
        // Repeats the ten bindings for Android's SQLiteStatement; both overloads must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(3, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(5, area);
        }
        stmt.bindLong(6, entity.getIsDefault());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(8, street);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ShippingAddress readEntity(Cursor cursor, int offset) {
        // With offset 2: id comes from column 2, userId from 3, isDefault from 7 and mobile from
        // 11. Only userId and isDefault skip isNull, and every text column maps NULL to null.
        ShippingAddress entity = new ShippingAddress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // province
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // area
            cursor.getInt(offset + 5), // isDefault
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // street
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // mobile
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShippingAddress entity, int offset) {
        // Overwrites all ten fields of the given address, id included, using the same offsets as
        // the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setProvince(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArea(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsDefault(cursor.getInt(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStreet(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShippingAddress entity, long rowId) {
        // Writes the id of the row just inserted into the address object and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShippingAddress entity) {
        // A null address gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShippingAddress entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks ShippingAddress as mutable, which lets the base class set its id after insert and
        // refill it in place.
        return true;
    }

}
