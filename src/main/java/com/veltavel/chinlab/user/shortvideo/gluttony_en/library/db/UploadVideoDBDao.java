/*
 * Maps UploadVideoDB entities to the UPLOAD_VIDEO_DB table for greenDAO, with a NOT NULL long key
 * in _id and a nullable VIDEO_NAME text column. DaoMaster creates and drops the table through the
 * static methods. greenDAO calls the instance methods to bind an entity into insert or update
 * statements, rebuild entities from cursor rows, and copy the inserted row id back into the
 * entity. The schema, the Properties ordinals, the bind indexes and the cursor offsets share one
 * column order.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UploadVideoDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UploadVideoDBDao extends AbstractDao<UploadVideoDB, Long> {

    public static final String TABLENAME = "UPLOAD_VIDEO_DB";

    public static class Properties{
        /**
         * Long.TYPE makes the key a primitive long, so it is never null; ordinal 1 puts VideoName
         * at offset+1 and bind index 2.
         */
        public final static Property Id = new Property(0, Long.TYPE, "id", true, "_id");
        public final static Property VideoName = new Property(1, String.class, "videoName", false, "VIDEO_NAME");
    }

    public UploadVideoDBDao(DaoConfig config){
        super(config);
    }

    public UploadVideoDBDao(DaoConfig config, DaoSession daoSession){
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists){
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, and bindValues always binds the id, so
        // the stored key is the entity's own value. Without IF NOT EXISTS, this statement throws
        // when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_VIDEO_DB\" ("+ //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," +  //0:Id
                "\"VIDEO_NAME\" TEXT);"); // 1: VideoName
    }

    public static void dropTable(Database db, boolean ifExists){
        String sql = "DROP TABLE " + (ifExists? "IF EXISTS ":"") + "\"UPLOAD_VIDEO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadVideoDB entity) {
        // Clearing resets both parameters to NULL. A null videoName, which is skipped below, is
        // then stored as NULL instead of keeping the last entity's name in the reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String videoName = entity.getVideoName();
        if (videoName != null){
            stmt.bindString(2, videoName);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's own SQLiteStatement; a change to one
     * must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadVideoDB entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String videoName = entity.getVideoName();
        if (videoName != null){
            stmt.bindString(2, videoName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset){
        // offset is where this entity's columns begin in the row, so the key is read from that
        // column itself.
        return cursor.getLong(offset + 0);
    }

    @Override
    public UploadVideoDB readEntity(Cursor cursor, int offset){
        // A NULL VIDEO_NAME becomes a null videoName, so a null name survives a store and reload
        // unchanged.
        UploadVideoDB entity = new UploadVideoDB(
                cursor.getLong(offset+0),
                cursor.isNull(offset+1)? null : cursor.getString(offset+1)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UploadVideoDB entity, int offset){
        // Overwrites an existing instance in place with the same offsets as the constructor path.
        entity.setId(cursor.getLong(offset+0));
        entity.setVideoName(cursor.isNull(offset+1)? null : cursor.getString(offset+1));
    }

    @Override
    protected final Long updateKeyAfterInsert(UploadVideoDB entity, long rowId){
        // For an INTEGER PRIMARY KEY table, SQLite's row id equals _id, so the entity ends up with
        // the key actually stored.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UploadVideoDB entity){
        // Returns null only for a null entity; otherwise it returns the boxed id.
        if (entity != null){
            return entity.getId();
        }else  {
            return null;
        }
    }

    @Override
    public boolean hasKey(UploadVideoDB entity){
        // Every call throws, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable(){
        return true;
    }
}
