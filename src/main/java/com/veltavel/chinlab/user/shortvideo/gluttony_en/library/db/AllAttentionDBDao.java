/*
 * Maps AllAttentionDB entities to the ALL_ATTENTION_DB table for greenDAO, using two NOT NULL long
 * columns: the primary key _id and USER_ID. DaoMaster calls the static createTable and dropTable
 * to build or remove the table. greenDAO's AbstractDao calls the instance methods: bindValues
 * fills insert and update statements, readKey and readEntity turn a cursor row back into a key or
 * an entity, and updateKeyAfterInsert copies the new row id into the entity. The schema, the
 * Properties ordinals, the bind indexes and the cursor offsets share one column order, so all four
 * must change together.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AllAttentionDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AllAttentionDBDao extends AbstractDao<AllAttentionDB, Long> {

    public static final String TABLENAME = "ALL_ATTENTION_DB";

    public static class Properties {
        /**
         * Ordinal 0 is this field's position in a cursor row, and the true flag marks it as the
         * key stored in _id. Long.TYPE makes it a primitive long, so the id is never null.
         */
        public final static Property Id = new Property(0, Long.TYPE, "id", true, "_id");
        public final static Property User_id = new Property(1, Long.TYPE, "user_id", false, "USER_ID");
    }


    public AllAttentionDBDao(DaoConfig config) {
        super(config);
    }

    public AllAttentionDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without IF NOT EXISTS the statement throws when the table already exists. _id is INTEGER
        // PRIMARY KEY without AUTOINCREMENT. bindValues always binds the id, so the stored key is
        // the value the entity carries, and two rows with the same id conflict on the key.
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_ATTENTION_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL );"); // 1: user_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_ATTENTION_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AllAttentionDB entity) {
        // Bind indexes are one-based, so _id binds at 1 and USER_ID at 2, one more than their
        // ordinals.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUser_id());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for Android's own SQLiteStatement;
     * a change to one must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AllAttentionDB entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUser_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's fields start in the row: with offset 0 the key
        // is column 0, and with offset 3 it is column 3.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AllAttentionDB readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor order, id then user_id. Both columns are NOT NULL,
        // so they are read without isNull checks.
        AllAttentionDB entity = new AllAttentionDB( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // user_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AllAttentionDB entity, int offset) {
        // Overwrites an existing instance in place, using the same offsets as the constructor path
        // above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AllAttentionDB entity, long rowId) {
        // For a table whose key is INTEGER PRIMARY KEY, SQLite's row id is the _id value, so the
        // entity ends up holding the key that was actually stored.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AllAttentionDB entity) {
        // Returns null only for a null entity; otherwise it returns the boxed id, which may be 0.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AllAttentionDB entity) {
        // Every call throws, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
