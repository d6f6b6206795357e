/*
 * Stores UserInviteFriendsEntity objects in the USER_INVITE_FRIENDS_ENTITY table through
 * greenDAO's AbstractDao, keyed by a Long. The ordinals of the five Properties set the column
 * order that createTable declares; readEntity reads each column at offset plus ordinal, and
 * bindValues binds it at ordinal plus one. Only USER_ID is NOT NULL. The fields nickname, headPic
 * and createdAt may be null; they are then left unbound and stored as NULL. After an insert,
 * updateKeyAfterInsert copies the SQLite row id into the entity's id.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.config.UserInviteFriendsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INVITE_FRIENDS_ENTITY".
 */
public class UserInviteFriendsEntityDao extends AbstractDao<UserInviteFriendsEntity, Long> {

    public static final String TABLENAME = "USER_INVITE_FRIENDS_ENTITY";

    /**
     * Properties of entity UserInviteFriendsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key on column "_id", typed as Long so that an entity not yet inserted can carry
         * a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property HeadPic = new Property(3, String.class, "headPic", false, "HEAD_PIC");
        /**
         * Boxed Long to match the nullable CREATED_AT column; a Java long could not represent an
         * absent value.
         */
        public final static Property CreatedAt = new Property(4, Long.class, "createdAt", false, "CREATED_AT");
    }

    public UserInviteFriendsEntityDao(DaoConfig config) {
        super(config);
    }

    public UserInviteFriendsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Prepends "IF NOT EXISTS " only when requested; without it, creating over an existing
        // table raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INVITE_FRIENDS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"HEAD_PIC\" TEXT," + // 3: headPic
                "\"CREATED_AT\" INTEGER);"); // 4: createdAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent fails; when the table exists, its
        // rows are deleted together with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INVITE_FRIENDS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInviteFriendsEntity entity) {
        // Clearing old bindings first means any nullable field skipped below binds as NULL and not
        // as whatever an earlier entity left in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id makes SQLite assign the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId has ordinal 1 and goes to parameter 2; as a NOT NULL primitive it is bound every
        // time.
        stmt.bindLong(2, entity.getUserId());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(4, headPic);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(5, createdAt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInviteFriendsEntity entity) {
        // Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; the two
        // must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(4, headPic);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(5, createdAt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's starting offset; a NULL gives null instead of
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInviteFriendsEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity; with offset 0, getString(2) gives the nickname and getString(3) the
        // headPic, each turned into null when the column is NULL.
        UserInviteFriendsEntity entity = new UserInviteFriendsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headPic
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // createdAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInviteFriendsEntity entity, int offset) {
        // Overwrites every field of the given instance from the cursor, using the same offsets as
        // the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatedAt(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInviteFriendsEntity entity, long rowId) {
        // Stores the row id that SQLite produced, so the entity now has a key for later update or
        // delete.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInviteFriendsEntity entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInviteFriendsEntity entity) {
        // entity must not be null; returns false until an id has been set, for example by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, because instances are changed in place after insert and on refill from a
        // cursor.
        return true;
    }

}
