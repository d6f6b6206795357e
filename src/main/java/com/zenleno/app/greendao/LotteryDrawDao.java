/*
 * Maps TitledRecord objects to rows of the LOTTERY_DRAW SQLite table for greenDAO's AbstractDao,
 * which calls these methods to bind statement parameters and to turn cursor rows into objects.
 * createTable sets five columns. The Property ordinals, bind indexes (ordinal plus one) and cursor
 * offsets all depend on that order. Title and subtitle may be null. Kind and priority are ints in
 * NOT NULL columns. After an insert, the generated id is copied into the object.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.config.TitledRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOTTERY_DRAW".
 */
public class LotteryDrawDao extends AbstractDao<TitledRecord, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "LOTTERY_DRAW";

    /**
     * Properties of entity TitledRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Subtitle = new Property(2, String.class, "subtitle", false, "SUBTITLE");
        /**
         * Kind and Priority are primitive int and map to INTEGER NOT NULL columns, so they are
         * always bound.
         */
        public final static Property Kind = new Property(3, int.class, "kind", false, "KIND");
        public final static Property Priority = new Property(4, int.class, "priority", false, "PRIORITY");
    }

    public LotteryDrawDao(DaoConfig config) {
        super(config);
    }

    /**
     * Hands the DaoSession to AbstractDao together with the config.
     */
    public LotteryDrawDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the create a no-op when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOTTERY_DRAW\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SUBTITLE\" TEXT," + // 2: subtitle
                "\"KIND\" INTEGER NOT NULL ," + // 3: kind
                "\"PRIORITY\" INTEGER NOT NULL );"); // 4: priority
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes the drop succeed even when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOTTERY_DRAW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TitledRecord entity) {
        // Clearing makes a skipped null title or subtitle store NULL instead of a value left over
        // from the previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving id unbound lets SQLite assign the AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
        // kind and priority have ordinals 3 and 4, so they bind at indexes 4 and 5.
        stmt.bindLong(4, entity.getKind());
        stmt.bindLong(5, entity.getPriority());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TitledRecord entity) {
        // Raw Android statement counterpart of the overload above; column changes must be made in
        // both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
        stmt.bindLong(4, entity.getKind());
        stmt.bindLong(5, entity.getPriority());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column in this entity's part of the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TitledRecord readEntity(Cursor cursor, int offset) {
        // Reads relative to offset; with offset 3, title comes from column 4 and priority from
        // column 7. Only the key and the two String columns are guarded with isNull.
        TitledRecord entity = new TitledRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subtitle
            cursor.getInt(offset + 3), // kind
            cursor.getInt(offset + 4) // priority
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TitledRecord entity, int offset) {
        // Overwrites an existing TitledRecord's fields in place with the same offsets as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKind(cursor.getInt(offset + 3));
        entity.setPriority(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(TitledRecord entity, long rowId) {
        // Writes the SQLite row id into the record and returns it as the key, so hasKey is true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TitledRecord entity) {
        // Returns null for a null record; hasKey does not accept null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TitledRecord entity) {
        // A null id means the record has no stored key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao set fields on existing instances, as the key write-back and the
        // in-place readEntity do.
        return true;
    }

}
