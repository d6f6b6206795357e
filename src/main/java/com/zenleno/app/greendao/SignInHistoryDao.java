/*
 * Stores SignInRecord objects as rows of SIGN_IN_HISTORY through greenDAO's AbstractDao, which
 * calls bindValues when writing and readEntity when loading. Seven fields map one-to-one onto
 * seven columns, with the row id first. points and day are primitive ints, while date, year and
 * month are kept as text. Every mapping method here relies on the same column order, so reordering
 * or inserting a column means changing all of them together.
 */
package com.zenleno.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenleno.app.entity.config.SignInRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIGN_IN_HISTORY".
 */
public class SignInHistoryDao extends AbstractDao<SignInRecord, Long> {

    public static final String TABLENAME = "SIGN_IN_HISTORY";

    /**
     * Properties of entity SignInRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 give each column's cursor position relative to the offset. For example,
         * Day (ordinal 4) is read from offset+4 and bound at parameter 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Points = new Property(2, int.class, "points", false, "POINTS");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property Day = new Property(4, int.class, "day", false, "DAY");
        public final static Property Year = new Property(5, String.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, String.class, "month", false, "MONTH");
    }

    public SignInHistoryDao(DaoConfig config) {
        super(config);
    }

    public SignInHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // POINTS and DAY are NOT NULL because their fields are ints. That is what lets readEntity
        // call getInt on them without isNull.
        db.execSQL("CREATE TABLE " + constraint + "\"SIGN_IN_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"POINTS\" INTEGER NOT NULL ," + // 2: points
                "\"DATE\" TEXT," + // 3: date
                "\"DAY\" INTEGER NOT NULL ," + // 4: day
                "\"YEAR\" TEXT," + // 5: year
                "\"MONTH\" TEXT);"); // 6: month
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIGN_IN_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SignInRecord entity) {
        // Clearing the bindings makes a null userId, date, year or month reach the row as NULL
        // when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // points fills parameter 3 between the two optional strings. Each index is the ordinal
        // plus one, not a running count of bound values.
        stmt.bindLong(3, entity.getPoints());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
        stmt.bindLong(5, entity.getDay());
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(6, year);
        }
 
        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(7, month);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SignInRecord entity) {
        // Must stay identical to the DatabaseStatement overload in indexes and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getPoints());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
        stmt.bindLong(5, entity.getDay());
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(6, year);
        }
 
        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(7, month);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SignInRecord readEntity(Cursor cursor, int offset) {
        // A fresh record is built from the row. A NULL text column becomes null, and the int
        // columns at offset+2 and offset+4 are taken as they are.
        SignInRecord entity = new SignInRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getInt(offset + 2), // points
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.getInt(offset + 4), // day
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // year
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // month
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SignInRecord entity, int offset) {
        // Overwrites all seven fields of an existing record, id included, from the same columns
        // the constructor form uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPoints(cursor.getInt(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDay(cursor.getInt(offset + 4));
        entity.setYear(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMonth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(SignInRecord entity, long rowId) {
        // rowId comes from the insert just executed; it is both stored on the record and returned
        // as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SignInRecord entity) {
        // A null record yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SignInRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
