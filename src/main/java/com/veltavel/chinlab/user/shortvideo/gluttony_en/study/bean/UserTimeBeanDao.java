/*
 * Maps UserTimeBean to the single-column SQLite table USER_TIME_BEAN through greenDAO's
 * AbstractDao. A row holds only its _id key. Inserting an entity with a null id makes SQLite pick
 * the key, and updateKeyAfterInsert copies it back onto the entity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_TIME_BEAN".
*/
public class UserTimeBeanDao extends AbstractDao<UserTimeBean, Long> {

    /**
     * This name must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_TIME_BEAN";

    /**
     * Properties of entity UserTimeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property: ordinal 0, the _id primary key, which matches cursor offset 0 and
         * bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public UserTimeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserTimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement runs harmlessly when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps rowids rising and stops SQLite from reusing keys of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_TIME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_TIME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserTimeBean entity) {
        // Clearing first makes an unbound id go in as NULL rather than a value left over from the
        // last entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When the id is null nothing is bound, so the insert gets NULL and SQLite chooses the
        // rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserTimeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the given offset, returning null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserTimeBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through the one-argument constructor from the key column alone.
        UserTimeBean entity = new UserTimeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserTimeBean entity, int offset) {
        // Refills an existing instance with the key read at the given offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserTimeBean entity, long rowId) {
        // Writes the rowid SQLite assigned back onto the entity, so it now has a key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserTimeBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserTimeBean entity) {
        // Returns true once an id has been set, by the caller or after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO write values into existing instances.
        return true;
    }
    
}
