/*
 * Maps WalletRecord objects to rows of one six-column SQLite table and back. createTable and
 * dropTable hold the table statements. The two bindValues overloads copy an entity's fields into a
 * prepared insert or update statement. readKey and the two readEntity methods rebuild keys and
 * entities from a cursor. All of them share one column order: Properties ordinal n is cursor
 * position offset+n and statement parameter n+1, so a column change must be made in every one of
 * these places together.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.WalletRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_WITHDRAW_HISTORY_ENTITY".
*/
public class UserWithdrawHistoryEntityDao extends AbstractDao<WalletRecord, Long> {

    /**
     * The table name is also written as a quoted literal in both table methods, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "USER_WITHDRAW_HISTORY_ENTITY";

    /**
     * Properties of entity WalletRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only primary key. It maps to _id and is a boxed Long, so a new record can
         * exist without an id yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        public final static Property Money = new Property(2, float.class, "money", false, "MONEY");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Created_at = new Property(4, Long.class, "created_at", false, "CREATED_AT");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
    }


    public UserWithdrawHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and boxed ones get nullable columns, matching
        // which values bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_WITHDRAW_HISTORY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"MONEY\" REAL NOT NULL ," + // 2: money
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"CREATED_AT\" INTEGER," + // 4: created_at
                "\"REMARK\" TEXT);"); // 5: remark
    }

    /** Drops the underlying database table. */
    @SuppressWarnings("SameParameterValue")
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_WITHDRAW_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletRecord entity) {
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the previous entity's value; with it, a skipped parameter is bound
        // as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL and AUTOINCREMENT picks the key on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        // money is a float widened to double here and read back with getFloat, so precision stays
        // at float level. Example: userId 7, money 12.5, status 0, createdAt null and remark
        // "paid" bind 7, 12.5 and 0 to parameters 2 to 4 and "paid" to parameter 6, leaving
        // parameters 1 and 5 NULL.
        stmt.bindDouble(3, entity.getMoney());
        stmt.bindLong(4, entity.getStatus());
 
        Long created_at = entity.getCreatedAt();
        if (created_at != null) {
            stmt.bindLong(5, created_at);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload above, on a raw Android statement;
     * the two overloads must be edited together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindDouble(3, entity.getMoney());
        stmt.bindLong(4, entity.getStatus());
 
        Long created_at = entity.getCreatedAt();
        if (created_at != null) {
            stmt.bindLong(5, created_at);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row. The key is read from
        // that column and is null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WalletRecord readEntity(Cursor cursor, int offset) {
        // Builds a fresh object. Nullable columns become null, while NOT NULL columns are read
        // straight into primitives.
        WalletRecord entity = new WalletRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // user_id
            cursor.getFloat(offset + 2), // money
            cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // created_at
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // remark
        );
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(WalletRecord entity, long rowId) {
        // rowId is the key SQLite assigned on insert, so the entity gets its id without another
        // query.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WalletRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, WalletRecord entity, int offset) {
        // Fills an existing object in place, in the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setMoney(cursor.getFloat(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setCreatedAt(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public boolean hasKey(WalletRecord entity) {
        // An entity counts as keyed once its id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets existing WalletRecord objects be updated and refreshed in place.
        return true;
    }
    

}
