/*
 * Maps CommentResultBean entities to the COMMENT_RESULT_BEAN table through greenDAO's AbstractDao.
 * The table has eleven columns: an autoincrement long key, six nullable TEXT columns and four NOT
 * NULL integer columns. DaoMaster calls the static createTable and dropTable. greenDAO calls the
 * instance methods to bind an entity into a statement on insert or update and to rebuild an entity
 * from a cursor row on load. The schema, the Properties ordinals, the one-based bind indexes and
 * the zero-based cursor offsets share one column order, so adding or moving a field means changing
 * all four in step. String fields may be null in both directions; integer fields may not.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentResultBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CommentResultBeanDao extends AbstractDao<CommentResultBean, Long> {

    public static final String TABLENAME = "COMMENT_RESULT_BEAN";

    public static class Properties {
        /**
         * Ordinals 0 to 10 give each field's cursor position, and the bind index for a field is
         * its ordinal plus one. For example, Comment_content has ordinal 1, is read from column
         * offset+1 and binds at index 2.
         */
        public final static Property Id = new Property(0, Long.TYPE, "id", true, "_id");
        //评论内容
        public final static Property Comment_content = new Property(1, String.class, "comment_content", false, "COMMENT_CONTENT");
        //用户id
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        //评论位置
        public final static Property Comment_object = new Property(3, int.class, "comment_object", false, "COMMENT_OBJECT");
        //评论位置id
        public final static Property Comment_object_id = new Property(4, String.class, "comment_object_id", false, "COMMENT_OBJECT_ID");
        //用户类型
        public final static Property User_type = new Property(5, int.class, "user_type", false, "USER_TYPE");
        //评论id
        public final static Property Comment_id = new Property(6, String.class, "comment_id", false, "COMMENT_ID");
        //喜欢数
        public final static Property Like = new Property(7, int.class, "like", false, "LIKE");
        //创建时间
        public final static Property Create_time = new Property(8, long.class, "create_time", false, "CREATE_TIME");
        //用户头像
        public final static Property User_image = new Property(9, String.class, "user_image", false, "USER_IMAGE");
        //用户昵称
        public final static Property User_nikename = new Property(10, String.class, "user_nikename", false, "USER_NIKENAME");

    }


    public CommentResultBeanDao(DaoConfig config) {
        super(config);
    }

    public CommentResultBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared AUTOINCREMENT, but bindValues binds the entity's id on every insert, so
        // the stored key is the entity's own value. The TEXT columns have no NOT NULL and accept
        // the NULLs that bindValues leaves for null strings. Without IF NOT EXISTS, this statement
        // throws when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_RESULT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"COMMENT_CONTENT\" TEXT," + // 1: comment_content
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"COMMENT_OBJECT\" INTEGER NOT NULL ," + // 3: comment_object
                "\"COMMENT_OBJECT_ID\" TEXT," + // 4: comment_object_id
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 5: user_type
                "\"COMMENT_ID\" TEXT," + // 6: comment_id
                "\"LIKE\" INTEGER NOT NULL ," + // 7: like
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 8: create_time
                "\"USER_IMAGE\" TEXT," + // 9: user_image
                "\"USER_NIKENAME\" TEXT);"); // 10: user_nikename
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_RESULT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentResultBean entity) {
        // clearBindings resets every parameter to NULL. greenDAO reuses compiled statements, so
        // without this step a null string skipped below would keep the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        // A null string is left unbound, which stores NULL. Passing null to bindString would throw
        // instead.
        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(2, comment_content);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
        // Integer fields are bound unconditionally, matching their NOT NULL columns.
        // Comment_object has ordinal 3 and binds at index 4.
        stmt.bindLong(4, entity.getComment_object());
 
        String comment_object_id = entity.getComment_object_id();
        if (comment_object_id != null) {
            stmt.bindString(5, comment_object_id);
        }
        stmt.bindLong(6, entity.getUser_type());
 
        String comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindString(7, comment_id);
        }
        stmt.bindLong(8, entity.getLike());
        // create_time binds at index 9 as a full long, while the int fields above are widened to
        // long by bindLong.
        stmt.bindLong(9, entity.getCreate_time());
 
        String user_image = entity.getUser_image();
        if (user_image != null) {
            stmt.bindString(10, user_image);
        }
 
        String user_nikename = entity.getUser_nikename();
        if (user_nikename != null) {
            stmt.bindString(11, user_nikename);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's own SQLiteStatement; any change to one
     * must be repeated in the other, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentResultBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(2, comment_content);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
        stmt.bindLong(4, entity.getComment_object());
 
        String comment_object_id = entity.getComment_object_id();
        if (comment_object_id != null) {
            stmt.bindString(5, comment_object_id);
        }
        stmt.bindLong(6, entity.getUser_type());
 
        String comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindString(7, comment_id);
        }
        stmt.bindLong(8, entity.getLike());
        stmt.bindLong(9, entity.getCreate_time());
 
        String user_image = entity.getUser_image();
        if (user_image != null) {
            stmt.bindString(10, user_image);
        }
 
        String user_nikename = entity.getUser_nikename();
        if (user_nikename != null) {
            stmt.bindString(11, user_nikename);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset itself.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommentResultBean readEntity(Cursor cursor, int offset) {
        // Text columns are checked with isNull and become null. Integer columns are read directly,
        // since NOT NULL guarantees they hold a value. The argument order must match the
        // constructor's parameter order. With offset 0, the id comes from column 0 and
        // user_nikename from column 10.
        CommentResultBean entity = new CommentResultBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // comment_content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_id
            cursor.getInt(offset + 3), // comment_object
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // comment_object_id
            cursor.getInt(offset + 5), // user_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // comment_id
            cursor.getInt(offset + 7), // like
            cursor.getLong(offset + 8), // create_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // user_image
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // user_nikename
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommentResultBean entity, int offset) {
        // Overwrites all eleven fields of an existing instance in place with the same offsets and
        // null handling as the constructor path, so the two readEntity methods must change
        // together.
        entity.setId(cursor.getLong(offset + 0));
        entity.setComment_content(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setComment_object(cursor.getInt(offset + 3));
        entity.setComment_object_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_type(cursor.getInt(offset + 5));
        entity.setComment_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLike(cursor.getInt(offset + 7));
        entity.setCreate_time(cursor.getLong(offset + 8));
        entity.setUser_image(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUser_nikename(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CommentResultBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, SQLite's row id equals _id, so the entity ends up
        // holding the key actually stored.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommentResultBean entity) {
        // Returns null only for a null entity; otherwise it returns the boxed id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CommentResultBean entity) {
        // Every call throws, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
