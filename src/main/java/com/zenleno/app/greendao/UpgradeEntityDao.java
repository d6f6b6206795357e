/*
 * Reads and writes SimpleRecord objects in the UPGRADE_ENTITY table on behalf of greenDAO's
 * AbstractDao. The table has an auto-assigned id, a required integer level, and optional title and
 * note text. bindValues copies these into parameters 1 to 4, and readEntity copies columns offset
 * to offset+3 back. After an insert, updateKeyAfterInsert puts the row id SQLite chose into the
 * object.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.SimpleRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UPGRADE_ENTITY".
 */
public class UpgradeEntityDao extends AbstractDao<SimpleRecord, Long> {

    public static final String TABLENAME = "UPGRADE_ENTITY";

    /**
     * Properties of entity SimpleRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Level is the one required field besides the key. Ordinals 1 to 3 place level, title and
         * note right after _id.
         */
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Note = new Property(3, String.class, "note", false, "NOTE");
    }

    public UpgradeEntityDao(DaoConfig config) {
        super(config);
    }

    public UpgradeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, the statement does nothing when the table already exists, so
        // repeating it is harmless. It never alters the columns of an existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"UPGRADE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 1: level
                "\"TITLE\" TEXT," + // 2: title
                "\"NOTE\" TEXT);"); // 3: note
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPGRADE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SimpleRecord entity) {
        // Reset before binding so that a missing title or note ends up NULL in the row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // level goes to parameter 2 unconditionally; bindLong widens the int to a long.
        stmt.bindLong(2, entity.getLevel());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(4, note);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SimpleRecord entity) {
        // Same four bindings for an Android SQLiteStatement; keep in step with the overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(4, note);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id reads as null instead of 0, so a key of 0 and a missing key stay distinct.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SimpleRecord readEntity(Cursor cursor, int offset) {
        // Builds a SimpleRecord from four consecutive columns. With offset 0 the order is _id,
        // LEVEL, TITLE, NOTE, and only LEVEL is read without isNull.
        SimpleRecord entity = new SimpleRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // level
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // note
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SimpleRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNote(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SimpleRecord entity, long rowId) {
        // Stores the inserted row's id, e.g. 7, so getId returns 7 and hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SimpleRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SimpleRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
