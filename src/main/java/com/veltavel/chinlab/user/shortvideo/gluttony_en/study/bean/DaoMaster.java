/*
 * Sets up the greenDAO database for three entity tables at schema version 26. The constructor
 * registers the three DAO classes, which fills the config map that every DaoSession made by
 * newSession clones from, so a session can only use a DAO registered here. OpenHelper creates all
 * tables the first time a database file is opened. DevOpenHelper handles any version change by
 * dropping and recreating every table, and that throws away the stored rows. newDevSession runs
 * these steps in order: it opens the database through DevOpenHelper, wraps it in a DaoMaster and
 * returns a session.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 26): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster{
    /**
     * The master and the open helpers both receive this value. Raising it makes an existing
     * database go through onUpgrade on its next open, and under DevOpenHelper that empties every
     * table.
     */
    public static final int SCHEMA_VERSION = 26;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, as onCreate passes it, the statement fails if the table already
        // exists.
        DraftBoxBeanDao.createTable(db, ifNotExists);
        UserActionBeanDao.createTable(db, ifNotExists);
        UserTimeBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DraftBoxBeanDao.dropTable(db, ifExists);
        UserActionBeanDao.dropTable(db, ifExists);
        UserTimeBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening the writable database is the step that runs onCreate or onUpgrade, so the tables
        // exist before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks up each of these classes in daoConfigMap and clones the result. If a
        // registration is removed, session creation fails on a null config.
        registerDaoClass(DraftBoxBeanDao.class);
        registerDaoClass(UserActionBeanDao.class);
        registerDaoClass(UserTimeBeanDao.class);
    }


    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities inside the session, so loading the same key twice
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from the old schema does not stop the
            // upgrade. onCreate then builds the current tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
