/*
 * Maps Feedback objects to rows of the FEEDBACK_ENTITY SQLite table for greenDAO's AbstractDao,
 * which runs the database work and calls back into these methods. The column order set in
 * createTable must stay aligned in three places: the Property ordinals, the 1-based parameter
 * indexes in bindValues (ordinal plus one) and the cursor offsets in readEntity. On insert,
 * bindValues supplies the values and updateKeyAfterInsert copies the new row id back into the
 * entity. On load, readKey and readEntity turn a cursor row back into a Feedback.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.Feedback;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FEEDBACK_ENTITY".
 */
public class FeedbackEntityDao extends AbstractDao<Feedback, Long> {

    /**
     * Must match the quoted table name used inside createTable and dropTable.
     */
    public static final String TABLENAME = "FEEDBACK_ENTITY";

    /**
     * Properties of entity Feedback.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in the table and in cursor rows. Only Id is
         * flagged as primary key, and it maps to the _id column rather than an ID column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        /**
         * Type, UserId and ClientType are primitive int, so their columns are declared NOT NULL
         * and are always bound. The String columns may hold NULL.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property UserId = new Property(3, int.class, "userId", false, "USER_ID");
        public final static Property Qq = new Property(4, String.class, "qq", false, "QQ");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property ClientType = new Property(6, int.class, "clientType", false, "CLIENT_TYPE");
        public final static Property ClientVersion = new Property(7, String.class, "clientVersion", false, "CLIENT_VERSION");
    }

    public FeedbackEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session variant hands the DaoSession to AbstractDao; neither constructor does any setup
     * of its own.
     */
    public FeedbackEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the SQLite row id, and a row
        // inserted without an id receives a fresh value that is not reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"FEEDBACK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" TEXT," + // 1: date
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: userId
                "\"QQ\" TEXT," + // 4: qq
                "\"CONTENT\" TEXT," + // 5: content
                "\"CLIENT_TYPE\" INTEGER NOT NULL ," + // 6: clientType
                "\"CLIENT_VERSION\" TEXT);"); // 7: clientVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEEDBACK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Feedback entity) {
        // Clearing first is what turns skipped nulls into SQL NULL; a reused statement would
        // otherwise keep the previous entity's value at that index. Example: binding a Feedback
        // with qq set and then one with qq null leaves parameter 5 cleared, so QQ is stored as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the insert writes NULL into _id and SQLite chooses the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        // The parameter index is the Property ordinal plus one: type has ordinal 2, so it binds at
        // index 3.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getUserId());
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(5, qq);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getClientType());
 
        String clientVersion = entity.getClientVersion();
        if (clientVersion != null) {
            stmt.bindString(8, clientVersion);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Feedback entity) {
        // Same binding as the DatabaseStatement overload, but for the raw Android statement; any
        // column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getUserId());
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(5, qq);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getClientType());
 
        String clientVersion = entity.getClientVersion();
        if (clientVersion != null) {
            stmt.bindString(8, clientVersion);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Feedback readEntity(Cursor cursor, int offset) {
        // Reads columns in table order relative to offset; with offset 4, date comes from column 5
        // and clientVersion from column 11. Nullable columns are checked with isNull first so that
        // NULL returns as null.
        Feedback entity = new Feedback( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // qq
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.getInt(offset + 6), // clientType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // clientVersion
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Feedback entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setUserId(cursor.getInt(offset + 3));
        entity.setQq(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClientType(cursor.getInt(offset + 6));
        entity.setClientVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Feedback entity, long rowId) {
        // Stores the row id SQLite assigned so that hasKey becomes true and later updates or
        // deletes find the row. Because _id aliases the row id, the two are the same number.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Feedback entity) {
        // Returns null for a null entity, whereas hasKey calls getId directly and needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Feedback entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao set fields after construction, which
        // updateKeyAfterInsert and the in-place readEntity depend on.
        return true;
    }

}
