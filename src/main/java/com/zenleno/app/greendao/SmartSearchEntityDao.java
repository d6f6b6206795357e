/*
 * Persists Notification objects in the SMART_SEARCH_ENTITY table for greenDAO's AbstractDao.
 * bindValues turns one into statement parameters, and readEntity turns a cursor row back into one.
 * A row has five columns: an auto-assigned id, a required integer type, and optional title, time
 * and remark. The base class owns the statements and cursors, and the methods here only copy
 * values between them in the fixed column order.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.Notification;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SMART_SEARCH_ENTITY".
 */
public class SmartSearchEntityDao extends AbstractDao<Notification, Long> {

    public static final String TABLENAME = "SMART_SEARCH_ENTITY";

    /**
     * Properties of entity Notification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Type is the only int.class property after the key, so it is the only field besides the
         * row id that cannot be null in the table or in the object.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(3, Long.class, "time", false, "TIME");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
    }

    public SmartSearchEntityDao(DaoConfig config) {
        super(config);
    }

    public SmartSearchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME is an INTEGER that accepts NULL, matching the Long time field. TYPE is NOT NULL to
        // match the int type field.
        db.execSQL("CREATE TABLE " + constraint + "\"SMART_SEARCH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TITLE\" TEXT," + // 2: title
                "\"TIME\" INTEGER," + // 3: time
                "\"REMARK\" TEXT);"); // 4: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMART_SEARCH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Notification entity) {
        // Clearing first means an entity without a title, time or remark does not inherit those
        // values from a previous bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // type is always bound at parameter 2, even when it is 0, since an int has no null state.
        stmt.bindLong(2, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        // A null time is left unbound and stored as NULL, while a value such as 0 is bound and
        // stored as 0. The two stay distinguishable when read back.
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(4, time);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Notification entity) {
        // Same mapping for Android's SQLiteStatement; keep it in step with the overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(4, time);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Notification readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset: with offset 0, id, type, title, time and remark
        // come from columns 0 to 4. Only type skips the isNull check.
        Notification entity = new Notification( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // remark
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Notification entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Notification entity, long rowId) {
        // Sets the id on the in-memory Notification to match the row the insert created.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Notification entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Notification entity) {
        // Throws NullPointerException on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
