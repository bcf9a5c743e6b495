/*
 * Holds schema version 6 and the list of DAO classes for the app's three tables, and turns an open
 * database into DaoSession instances. The constructor registers each DAO class, which fills the
 * inherited daoConfigMap that every new DaoSession copies its configuration from. The nested
 * helpers hook into Android's open-and-upgrade cycle: OpenHelper creates all tables on a fresh
 * database, and DevOpenHelper answers any version change by dropping and recreating every table.
 * newDevSession chains these steps: it opens a writable database through DevOpenHelper, wraps it
 * in a DaoMaster, then starts a session.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version. Raising it makes Android run onUpgrade
     * on existing databases, and with DevOpenHelper that deletes all stored rows.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws at the first table that already exists.
        AllAttentionDBDao.createTable(db, ifNotExists);
        CommentResultBeanDao.createTable(db, ifNotExists);
        UploadVideoDBDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AllAttentionDBDao.dropTable(db, ifExists);
        CommentResultBeanDao.dropTable(db, ifExists);
        UploadVideoDBDao.dropTable(db, ifExists);
    }
    
    /**
     * This path opens through DevOpenHelper, so any change in schema version erases every table's
     * rows.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        AbstractDaoMaster daoMaster = new DaoMaster(db);
        return (DaoSession) daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO class left out here gets no entry in daoConfigMap, and DaoSession's clone of its
        // config would then fail with a NullPointerException.
        registerDaoClass(AllAttentionDBDao.class);
        registerDaoClass(CommentResultBeanDao.class);
        registerDaoClass(UploadVideoDBDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default scope, Session, caches entities per session, so loading the same key twice
        // in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link org.greenrobot.greendao.database.DatabaseOpenHelper#onCreate(Database)} 
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is enough here, because Android calls onCreate only for a newly
            // created database.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS lets an older schema that lacks one of the tables still
            // upgrade. onCreate then rebuilds every table, and all existing rows are lost whatever
            // oldVersion was.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
