/*
 * Maps ItemRecord objects to rows of the HISTORY_RZY SQLite table for greenDAO's AbstractDao,
 * which calls these methods when it writes or reads rows. The five columns run in one fixed order
 * shared by createTable, the Property ordinals, bindValues (index equals ordinal plus one) and
 * readEntity (offset plus ordinal). Only type is a primitive; id, title, content and time can be
 * null and are stored as SQL NULL. After an insert, updateKeyAfterInsert puts the generated id
 * into the ItemRecord.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.ItemRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_RZY".
 */
public class HistoryRzyDao extends AbstractDao<ItemRecord, Long> {

    /**
     * Kept equal to the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "HISTORY_RZY";

    /**
     * Properties of entity ItemRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * Time is a boxed Long, unlike the int Type, so its column has no NOT NULL and it can
         * round-trip as null.
         */
        public final static Property Time = new Property(4, Long.class, "time", false, "TIME");
    }

    public HistoryRzyDao(DaoConfig config) {
        super(config);
    }

    /**
     * Forwards the DaoSession to AbstractDao along with the config.
     */
    public HistoryRzyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, so creating over an existing table
        // is then a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_RZY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"TIME\" INTEGER);"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true, so dropping a missing table then does not
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_RZY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemRecord entity) {
        // Clearing resets every parameter to NULL, which is how a skipped null field gets stored
        // as NULL on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // type is a primitive int, so it is always bound at index 2 for its NOT NULL column.
        stmt.bindLong(2, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        // A null time is left unbound at index 5 and stored as NULL; a value such as 1000L is
        // bound as an integer.
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemRecord entity) {
        // Same bindings as the DatabaseStatement overload for the raw Android statement; the two
        // must change together.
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
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ItemRecord readEntity(Cursor cursor, int offset) {
        // Reads columns relative to offset, for example offset 2 puts title at column 4 and time
        // at column 6. Both time and id use isNull checks, so a NULL column gives null rather than
        // a number.
        ItemRecord entity = new ItemRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ItemRecord entity, int offset) {
        // Overwrites an existing ItemRecord's fields in place with the same column offsets as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ItemRecord entity, long rowId) {
        // Copies the id SQLite assigned into the entity and returns it, so a later update or
        // delete can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ItemRecord entity) {
        // Returns null for a null entity; hasKey has no such check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemRecord entity) {
        // True only once the record carries an id, either set by hand or filled in after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to set fields on existing instances, as the insert key write-back and
        // the in-place read do.
        return true;
    }

}
