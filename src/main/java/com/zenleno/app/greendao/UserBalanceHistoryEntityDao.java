/*
 * Maps MoneyLog objects to rows of the USER_BALANCE_HISTORY_ENTITY table and back, on top of
 * greenDAO's AbstractDao with a Long key. Each entry in Properties has an ordinal that serves four
 * places, so all four must change together: the column position in createTable, the cursor offset
 * in readEntity, and, plus one, the parameter index in bindValues. On insert, a null id is left
 * unbound so SQLite assigns the row id, and updateKeyAfterInsert writes that id back into the
 * entity. Nullable columns map to boxed or String fields and are null-checked when written and
 * when read; NOT NULL columns map to primitives.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.MoneyLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BALANCE_HISTORY_ENTITY".
 */
public class UserBalanceHistoryEntityDao extends AbstractDao<MoneyLog, Long> {

    public static final String TABLENAME = "USER_BALANCE_HISTORY_ENTITY";

    /**
     * Properties of entity MoneyLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is flagged as the primary key and named "_id", so the SQLite row id serves as
         * the entity key; ordinals 0 to 9 must follow the column order of createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        /**
         * Money and MoneyAfter are float in Java but REAL, a double, in SQLite; widening on write
         * and narrowing on read are exact, so a value such as 0.1f comes back unchanged.
         */
        public final static Property Money = new Property(3, float.class, "money", false, "MONEY");
        public final static Property MoneyAfter = new Property(4, float.class, "moneyAfter", false, "MONEY_AFTER");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property PlatformType = new Property(6, int.class, "platformType", false, "PLATFORM_TYPE");
        public final static Property MoneyType = new Property(7, int.class, "moneyType", false, "MONEY_TYPE");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        /**
         * Boxed Long, so a missing timestamp stays null in the nullable CREATED_AT column instead
         * of turning into 0.
         */
        public final static Property CreatedAt = new Property(9, Long.class, "createdAt", false, "CREATED_AT");
    }

    public UserBalanceHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public UserBalanceHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL reads "CREATE TABLE IF NOT EXISTS ...", so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so each new history row
        // gets an id higher than any used before.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BALANCE_HISTORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"DATE\" TEXT," + // 2: date
                "\"MONEY\" REAL NOT NULL ," + // 3: money
                "\"MONEY_AFTER\" REAL NOT NULL ," + // 4: moneyAfter
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"PLATFORM_TYPE\" INTEGER NOT NULL ," + // 6: platformType
                "\"MONEY_TYPE\" INTEGER NOT NULL ," + // 7: moneyType
                "\"REMARK\" TEXT," + // 8: remark
                "\"CREATED_AT\" INTEGER);"); // 9: createdAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BALANCE_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MoneyLog entity) {
        // A statement can be reused for several entities; clearing it first means a null field
        // skipped below is bound as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id, parameter 1 stays NULL, and an INTEGER PRIMARY KEY given NULL receives the
        // next row id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId has ordinal 1 and so goes to parameter 2; it is a NOT NULL int, so it is always
        // bound, widened to long.
        stmt.bindLong(2, entity.getUserId());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        stmt.bindDouble(4, entity.getMoney());
        stmt.bindDouble(5, entity.getMoneyAfter());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getPlatformType());
        stmt.bindLong(8, entity.getMoneyType());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(10, createdAt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MoneyLog entity) {
        // Performs the same binding as the DatabaseStatement overload, but for a plain Android
        // SQLiteStatement; any column change has to be made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        stmt.bindDouble(4, entity.getMoney());
        stmt.bindDouble(5, entity.getMoneyAfter());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getPlatformType());
        stmt.bindLong(8, entity.getMoneyType());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(10, createdAt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so _id is always at offset + 0
        // even when the query selects other columns first; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MoneyLog readEntity(Cursor cursor, int offset) {
        // Builds a new MoneyLog in Properties order; with offset 0, getFloat(3) is money and
        // getFloat(4) is moneyAfter. The NOT NULL columns are read without an isNull check.
        MoneyLog entity = new MoneyLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.getFloat(offset + 3), // money
            cursor.getFloat(offset + 4), // moneyAfter
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6), // platformType
            cursor.getInt(offset + 7), // moneyType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // createdAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MoneyLog entity, int offset) {
        // Refills an existing instance from the same offsets as the constructor form above, so the
        // two readEntity methods must list the columns identically.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMoney(cursor.getFloat(offset + 3));
        entity.setMoneyAfter(cursor.getFloat(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setPlatformType(cursor.getInt(offset + 6));
        entity.setMoneyType(cursor.getInt(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreatedAt(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(MoneyLog entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; storing it makes hasKey return true, so
        // the same object can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MoneyLog entity) {
        // Accepts a null entity and returns a null key for it, whereas hasKey requires a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MoneyLog entity) {
        // Dereferences entity directly, so entity must not be null; a new MoneyLog that has not
        // yet been inserted returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true; updateKeyAfterInsert and the three-argument readEntity both write into an
        // existing MoneyLog rather than creating a new one.
        return true;
    }

}
