/*
 * Reads and writes PointsLog objects in the USER_POINTS_HISTORY_ENTITY table, using greenDAO's
 * AbstractDao with a Long primary key. Each row goes from entity to table through bindValues and
 * from cursor to entity through readEntity. Both follow one column order, given by the ordinals in
 * Properties and repeated in createTable. USER_ID, POINTS, TYPE and ACTION are NOT NULL ints,
 * always bound and read without a null check. DATE, REMARK and CREATED_AT are nullable and travel
 * as null. An id left null on insert is filled from the SQLite row id by updateKeyAfterInsert.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.config.PointsLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_POINTS_HISTORY_ENTITY".
 */
public class UserPointsHistoryEntityDao extends AbstractDao<PointsLog, Long> {

    public static final String TABLENAME = "USER_POINTS_HISTORY_ENTITY";

    /**
     * Properties of entity PointsLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * "_id" holds the row id and acts as the key; the ordinals 0 to 7 in this class must match
         * the column positions in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        /**
         * Points is an int stored as INTEGER; bindLong widens it, and getInt reads it back within
         * the int range.
         */
        public final static Property Points = new Property(3, int.class, "points", false, "POINTS");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Action = new Property(5, int.class, "action", false, "ACTION");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        /**
         * Boxed so that an unset creation time stays null in CREATED_AT and is not written as 0.
         */
        public final static Property CreatedAt = new Property(7, Long.class, "createdAt", false, "CREATED_AT");
    }

    public UserPointsHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public UserPointsHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing true for ifNotExists lets this run on every start without failing when the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps the ids of deleted rows from being handed out again, so ids only
        // grow over the table's life.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_POINTS_HISTORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"DATE\" TEXT," + // 2: date
                "\"POINTS\" INTEGER NOT NULL ," + // 3: points
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"ACTION\" INTEGER NOT NULL ," + // 5: action
                "\"REMARK\" TEXT," + // 6: remark
                "\"CREATED_AT\" INTEGER);"); // 7: createdAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table discards all points history; "IF EXISTS" only avoids an error when
        // the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_POINTS_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PointsLog entity) {
        // The statement may still hold values from the previous entity; clearing first makes each
        // skipped nullable field bind as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        // Parameters 4 to 6 are points, type and action, that is ordinals 3 to 5 plus one; all are
        // NOT NULL and so are bound unconditionally.
        stmt.bindLong(4, entity.getPoints());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getAction());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(8, createdAt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PointsLog entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
        // same indexes.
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
        stmt.bindLong(4, entity.getPoints());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getAction());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(8, createdAt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's span in the cursor; a NULL gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PointsLog readEntity(Cursor cursor, int offset) {
        // Creates a PointsLog from the cursor; with offset 0, getInt(3) is points, getInt(4) type
        // and getInt(5) action, and the nullable text and Long columns become null when NULL.
        PointsLog entity = new PointsLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.getInt(offset + 3), // points
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // action
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // createdAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PointsLog entity, int offset) {
        // Fills the passed-in instance instead of allocating a new one, reading each column at the
        // same offset as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPoints(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setAction(cursor.getInt(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreatedAt(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(PointsLog entity, long rowId) {
        // Writes the SQLite row id back into the entity, so hasKey turns true and later updates
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PointsLog entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PointsLog entity) {
        // entity must not be null here; the method only reports whether an id has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true; the entity is mutated after insert and by the three-argument readEntity.
        return true;
    }

}
