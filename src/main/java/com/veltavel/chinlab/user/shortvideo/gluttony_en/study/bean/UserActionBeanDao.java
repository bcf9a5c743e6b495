/*
 * Maps UserActionBean to the SQLite table USER_ACTION_BEAN through greenDAO's AbstractDao. One
 * column order runs through every method here: Properties ordinals 0 to 5, the column list in
 * createTable, the 1-based bind indices in bindValues and the cursor offsets in readEntity. A
 * change to any one of them must be made in all of them. On insert, a null id leaves the key to
 * SQLite, and updateKeyAfterInsert writes the new rowid back onto the entity.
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
 * DAO for table "USER_ACTION_BEAN".
*/
public class UserActionBeanDao extends AbstractDao<UserActionBean, Long> {

    /**
     * This name must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_ACTION_BEAN";

    /**
     * Properties of entity UserActionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a Long: a new action has none until the insert assigns the rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal is the column's position: 0 is _id, then ACTION_ID, PARAM, SESSION_ID,
         * SEQUENCE and CREATE_TIME. The same positions are used as cursor offsets in readEntity.
         */
        public final static Property Action_id = new Property(1, String.class, "action_id", false, "ACTION_ID");
        public final static Property Param = new Property(2, String.class, "param", false, "PARAM");
        /**
         * session_id, sequence and create_time are primitives, so they can never be null. Their
         * columns are declared NOT NULL and are read without null checks.
         */
        public final static Property Session_id = new Property(3, int.class, "session_id", false, "SESSION_ID");
        public final static Property Sequence = new Property(4, int.class, "sequence", false, "SEQUENCE");
        public final static Property Create_time = new Property(5, long.class, "create_time", false, "CREATE_TIME");
    }


    /**
     * Builds a DAO that is not attached to a DaoSession.
     */
    public UserActionBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO that is tied to the given DaoSession.
     */
    public UserActionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement runs harmlessly against an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ever-growing rowids that are not reused after
        // deletes, so a rowid taken from an uploaded and deleted action is not given to a later
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ACTION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTION_ID\" TEXT," + // 1: action_id
                "\"PARAM\" TEXT," + // 2: param
                "\"SESSION_ID\" INTEGER NOT NULL ," + // 3: session_id
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 4: sequence
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 5: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ACTION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserActionBean entity) {
        // Null fields are skipped rather than bound. Clearing first makes a skipped index bind
        // NULL; without it, a reused statement would keep the previous entity's value at that
        // index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 as NULL, so on insert SQLite assigns the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String action_id = entity.getAction_id();
        // A null action_id or param is stored as SQL NULL.
        if (action_id != null) {
            stmt.bindString(2, action_id);
        }
 
        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(3, param);
        }
        // Bind indices are 1-based, so property 3 (session_id) binds at index 4 and create_time
        // binds at index 6.
        stmt.bindLong(4, entity.getSession_id());
        stmt.bindLong(5, entity.getSequence());
        stmt.bindLong(6, entity.getCreate_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserActionBean entity) {
        // This overload takes the Android SQLiteStatement instead of greenDAO's DatabaseStatement.
        // It must bind exactly as the overload above does.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String action_id = entity.getAction_id();
        if (action_id != null) {
            stmt.bindString(2, action_id);
        }
 
        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(3, param);
        }
        stmt.bindLong(4, entity.getSession_id());
        stmt.bindLong(5, entity.getSequence());
        stmt.bindLong(6, entity.getCreate_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. With offset 0, the id is
        // at column 0 and create_time at column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserActionBean readEntity(Cursor cursor, int offset) {
        // This uses the six-argument constructor, which stamps nothing. Reading rows back
        // therefore leaves Config.sequence_id and the PublicResource session values untouched,
        // unlike the no-argument constructor.
        UserActionBean entity = new UserActionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // action_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // param
            cursor.getInt(offset + 3), // session_id
            cursor.getInt(offset + 4), // sequence
            cursor.getLong(offset + 5) // create_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserActionBean entity, int offset) {
        // Refills an existing instance in place, using the same column offsets as the method
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAction_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParam(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSession_id(cursor.getInt(offset + 3));
        entity.setSequence(cursor.getInt(offset + 4));
        entity.setCreate_time(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserActionBean entity, long rowId) {
        // Gives the freshly inserted entity its SQLite rowid as its key, so later calls to hasKey
        // and getKey see it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserActionBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserActionBean entity) {
        // Returns true once the id is set, either by the caller or by updateKeyAfterInsert after
        // an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO write values into existing entity instances.
        return true;
    }
    
}
