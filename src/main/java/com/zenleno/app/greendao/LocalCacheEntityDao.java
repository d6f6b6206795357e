/*
 * Maps ProfitRecord objects to rows of the LOCAL_CACHE_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these hooks for every write and read. createTable fixes seven columns.
 * The Property ordinals, bind indexes (ordinal plus one) and cursor offsets must follow the same
 * order, or values land in the wrong columns. Four int fields map to INTEGER NOT NULL columns and
 * are always bound. Description and title are nullable TEXT. Inserts get their AUTOINCREMENT id
 * written back into the object.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.config.ProfitRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_CACHE_ENTITY".
 */
public class LocalCacheEntityDao extends AbstractDao<ProfitRecord, Long> {

    /**
     * Must stay equal to the quoted table name in the SQL below.
     */
    public static final String TABLENAME = "LOCAL_CACHE_ENTITY";

    /**
     * Properties of entity ProfitRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key Property and maps to the _id column; the rest use upper-case
         * column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Status = new Property(1, int.class, "status", false, "STATUS");
        public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
        public final static Property Amount = new Property(3, int.class, "amount", false, "AMOUNT");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        /**
         * Points sits at ordinal 5 between the two String columns, so its bind index is 6 and its
         * cursor offset is offset + 5.
         */
        public final static Property Points = new Property(5, int.class, "points", false, "POINTS");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
    }

    public LocalCacheEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Supplies the DaoSession to AbstractDao together with the config.
     */
    public LocalCacheEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when requested, so creating the table a second time does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_CACHE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STATUS\" INTEGER NOT NULL ," + // 1: status
                "\"LEVEL\" INTEGER NOT NULL ," + // 2: level
                "\"AMOUNT\" INTEGER NOT NULL ," + // 3: amount
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"POINTS\" INTEGER NOT NULL ," + // 5: points
                "\"TITLE\" TEXT);"); // 6: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS when requested, so dropping an absent table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_CACHE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProfitRecord entity) {
        // Clearing is required so a null description or title becomes NULL instead of keeping the
        // previous record's string on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id makes SQLite allocate the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // status, level and amount bind at indexes 2 to 4, their ordinals plus one, with no null
        // check since they are ints.
        stmt.bindLong(2, entity.getStatus());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getAmount());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        stmt.bindLong(6, entity.getPoints());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProfitRecord entity) {
        // Identical logic to the DatabaseStatement overload for the raw Android statement; keep
        // both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStatus());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getAmount());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        stmt.bindLong(6, entity.getPoints());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at the start of this entity's columns is read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProfitRecord readEntity(Cursor cursor, int offset) {
        // Reads in column order from offset; with offset 0, description is column 4 and title
        // column 6. Only the key and String columns are guarded with isNull.
        ProfitRecord entity = new ProfitRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // status
            cursor.getInt(offset + 2), // level
            cursor.getInt(offset + 3), // amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.getInt(offset + 5), // points
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProfitRecord entity, int offset) {
        // Refills an existing ProfitRecord in place using the same offsets as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.getInt(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setAmount(cursor.getInt(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPoints(cursor.getInt(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(ProfitRecord entity, long rowId) {
        // Puts the row id SQLite assigned into the record; since _id aliases the row id, the two
        // values are equal.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProfitRecord entity) {
        // Null-tolerant, unlike hasKey, which needs a non-null record.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProfitRecord entity) {
        // A record without an id has not been stored yet, or had no key set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao set fields after construction, which the key write-back and the
        // in-place readEntity need.
        return true;
    }

}
