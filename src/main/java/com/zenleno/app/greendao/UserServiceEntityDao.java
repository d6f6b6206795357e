/*
 * Saves and loads UserServiceEntity objects in the USER_SERVICE_ENTITY table through greenDAO's
 * AbstractDao, with a Long key. The ordinals in Properties fix the column order in createTable,
 * the cursor offsets in both readEntity forms, and, plus one, the parameter indexes in both
 * bindValues forms. USER_ID is the only NOT NULL column besides the key; title, content and
 * createdAt may be null, are skipped when binding and are read back as null. The row id that
 * SQLite assigns on insert becomes the entity's id through updateKeyAfterInsert.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.config.UserServiceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_SERVICE_ENTITY".
 */
public class UserServiceEntityDao extends AbstractDao<UserServiceEntity, Long> {

    public static final String TABLENAME = "USER_SERVICE_ENTITY";

    /**
     * Properties of entity UserServiceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, "_id", is the primary key; it is a Long so that a row not yet inserted can
         * have a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * Boxed Long, so that a null createdAt is stored as NULL in the nullable CREATED_AT
         * column.
         */
        public final static Property CreatedAt = new Property(4, Long.class, "createdAt", false, "CREATED_AT");
    }

    public UserServiceEntityDao(DaoConfig config) {
        super(config);
    }

    public UserServiceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds "IF NOT EXISTS " only when requested; otherwise creating over an existing table
        // fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_SERVICE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"CREATED_AT\" INTEGER);"); // 4: createdAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and all its rows; with ifExists false, a missing table causes an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_SERVICE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserServiceEntity entity) {
        // Old bindings are cleared so that a null title, content or createdAt, which is left
        // unbound below, becomes NULL instead of a previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Without an id, SQLite picks the next row id for the INTEGER PRIMARY KEY when the row is
        // inserted.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId, ordinal 1, goes to parameter 2 and is always bound because its column is NOT
        // NULL.
        stmt.bindLong(2, entity.getUserId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(5, createdAt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserServiceEntity entity) {
        // Same binding as the DatabaseStatement version, but for an Android SQLiteStatement; both
        // have to change together.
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
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(5, createdAt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column in the cursor, where "_id" sits; a NULL
        // there returns a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserServiceEntity readEntity(Cursor cursor, int offset) {
        // Creates a new entity; with offset 0, getString(2) is the title and getString(3) the
        // content, each null when the column is NULL.
        UserServiceEntity entity = new UserServiceEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // createdAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserServiceEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatedAt(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserServiceEntity entity, long rowId) {
        // Copies the row id produced by the insert into the entity, so later update and delete
        // calls can find the row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserServiceEntity entity) {
        // Tolerates a null entity by returning null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserServiceEntity entity) {
        // Requires a non-null entity; returns true only once an id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true; this DAO writes into existing instances after insert and during refill.
        return true;
    }

}
