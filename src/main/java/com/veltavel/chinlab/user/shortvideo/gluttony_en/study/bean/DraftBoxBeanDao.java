/*
 * Maps DraftBoxBean objects to rows of one SQLite table through greenDAO's AbstractDao, which
 * calls these methods when it saves and loads. Every field has one fixed position shared by four
 * places that must stay in step: the Properties ordinal, the column order in createTable, the
 * statement parameter in bindValues (ordinal plus one) and the cursor column in readEntity (offset
 * plus ordinal). Writes go from the entity through bindValues into a prepared statement. Reads go
 * from a cursor through readEntity into a new or existing entity, and updateKeyAfterInsert copies
 * the row id back.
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
 * DAO for table "DRAFT_BOX_BEAN".
*/
public class DraftBoxBeanDao extends AbstractDao<DraftBoxBean, Long> {

    /**
     * The same quoted table name is also written out in createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "DRAFT_BOX_BEAN";

    /**
     * Properties of entity DraftBoxBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property's Java type is primitive long, so an entity always carries a numeric id
         * and never a null one; "_id" is the column name Android's CursorAdapter expects.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * The first argument is the ordinal, which fixes both SQL positions: VideoPath at ordinal
         * 1 binds to statement parameter 2 and is read from cursor column offset + 1.
         */
        public final static Property VideoPath = new Property(1, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property CoverImgPath = new Property(5, String.class, "coverImgPath", false, "COVER_IMG_PATH");
        /**
         * Width, height and type are primitive ints, so their columns are created NOT NULL and
         * they are bound without a null check.
         */
        public final static Property VideoWidth = new Property(6, int.class, "videoWidth", false, "VIDEO_WIDTH");
        public final static Property VideoHeight = new Property(7, int.class, "videoHeight", false, "VIDEO_HEIGHT");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property Top_str = new Property(9, String.class, "top_str", false, "TOP_STR");
        public final static Property Playlist_type = new Property(10, String.class, "playlist_type", false, "PLAYLIST_TYPE");
        public final static Property Difficulty = new Property(11, String.class, "difficulty", false, "DIFFICULTY");
        public final static Property Playlist_id = new Property(12, String.class, "playlist_id", false, "PLAYLIST_ID");
        public final static Property Comment_object_id = new Property(13, String.class, "comment_object_id", false, "COMMENT_OBJECT_ID");
        public final static Property To_uid = new Property(14, String.class, "to_uid", false, "TO_UID");
        public final static Property Video_id = new Property(15, String.class, "video_id", false, "VIDEO_ID");
        public final static Property BelongToUserId = new Property(16, String.class, "belongToUserId", false, "BELONG_TO_USER_ID");
        public final static Property Duration = new Property(17, String.class, "duration", false, "DURATION");
        public final static Property Video_author_name = new Property(18, String.class, "video_author_name", false, "VIDEO_AUTHOR_NAME");
        public final static Property Cn_topic_name = new Property(19, String.class, "cn_topic_name", false, "CN_TOPIC_NAME");
        public final static Property Who_can = new Property(20, int.class, "who_can", false, "WHO_CAN");
        /**
         * The two boolean properties are stored as integer columns holding 1 or 0, because SQLite
         * has no separate boolean type.
         */
        public final static Property Is_work = new Property(21, boolean.class, "is_work", false, "IS_WORK");
        public final static Property Is_show_add_topic = new Property(22, boolean.class, "is_show_add_topic", false, "IS_SHOW_ADD_TOPIC");
        public final static Property FileType = new Property(23, int.class, "fileType", false, "FILE_TYPE");
        public final static Property WatermarkPath = new Property(24, String.class, "watermarkPath", false, "WATERMARK_PATH");
        public final static Property MutualStr = new Property(25, String.class, "mutualStr", false, "MUTUAL_STR");
        public final static Property Video_source_type = new Property(26, int.class, "video_source_type", false, "VIDEO_SOURCE_TYPE");
        public final static Property Voice_assessment = new Property(27, int.class, "voice_assessment", false, "VOICE_ASSESSMENT");
        public final static Property Video_subtitle = new Property(28, String.class, "video_subtitle", false, "VIDEO_SUBTITLE");
        public final static Property Video_original_subtitle = new Property(29, String.class, "video_original_subtitle", false, "VIDEO_ORIGINAL_SUBTITLE");
        public final static Property Shoot_label = new Property(30, String.class, "shoot_label", false, "SHOOT_LABEL");
        public final static Property Words_coverage = new Property(31, String.class, "words_coverage", false, "WORDS_COVERAGE");
        public final static Property Sentence_coverage = new Property(32, String.class, "sentence_coverage", false, "SENTENCE_COVERAGE");
        /**
         * Ordinal 33 is the last, giving 34 columns; a new property would take ordinal 34,
         * statement parameter 35 and the last place in createTable.
         */
        public final static Property Video_experience = new Property(33, String.class, "video_experience", false, "VIDEO_EXPERIENCE");
    }


    /**
     * Builds the DAO from the table configuration alone, with no session attached.
     */
    public DraftBoxBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant passes the session to AbstractDao together with the configuration.
     */
    public DraftBoxBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not raise an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the physical layout that the bind indices and cursor offsets
        // assume; primitive fields get INTEGER NOT NULL, and strings get TEXT with no constraint.
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid alias.
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFT_BOX_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"VIDEO_PATH\" TEXT," + // 1: videoPath
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2: createTime
                "\"TITLE\" TEXT," + // 3: title
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"COVER_IMG_PATH\" TEXT," + // 5: coverImgPath
                "\"VIDEO_WIDTH\" INTEGER NOT NULL ," + // 6: videoWidth
                "\"VIDEO_HEIGHT\" INTEGER NOT NULL ," + // 7: videoHeight
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"TOP_STR\" TEXT," + // 9: top_str
                "\"PLAYLIST_TYPE\" TEXT," + // 10: playlist_type
                "\"DIFFICULTY\" TEXT," + // 11: difficulty
                "\"PLAYLIST_ID\" TEXT," + // 12: playlist_id
                "\"COMMENT_OBJECT_ID\" TEXT," + // 13: comment_object_id
                "\"TO_UID\" TEXT," + // 14: to_uid
                "\"VIDEO_ID\" TEXT," + // 15: video_id
                "\"BELONG_TO_USER_ID\" TEXT," + // 16: belongToUserId
                "\"DURATION\" TEXT," + // 17: duration
                "\"VIDEO_AUTHOR_NAME\" TEXT," + // 18: video_author_name
                "\"CN_TOPIC_NAME\" TEXT," + // 19: cn_topic_name
                "\"WHO_CAN\" INTEGER NOT NULL ," + // 20: who_can
                "\"IS_WORK\" INTEGER NOT NULL ," + // 21: is_work
                "\"IS_SHOW_ADD_TOPIC\" INTEGER NOT NULL ," + // 22: is_show_add_topic
                "\"FILE_TYPE\" INTEGER NOT NULL ," + // 23: fileType
                "\"WATERMARK_PATH\" TEXT," + // 24: watermarkPath
                "\"MUTUAL_STR\" TEXT," + // 25: mutualStr
                "\"VIDEO_SOURCE_TYPE\" INTEGER NOT NULL ," + // 26: video_source_type
                "\"VOICE_ASSESSMENT\" INTEGER NOT NULL ," + // 27: voice_assessment
                "\"VIDEO_SUBTITLE\" TEXT," + // 28: video_subtitle
                "\"VIDEO_ORIGINAL_SUBTITLE\" TEXT," + // 29: video_original_subtitle
                "\"SHOOT_LABEL\" TEXT," + // 30: shoot_label
                "\"WORDS_COVERAGE\" TEXT," + // 31: words_coverage
                "\"SENTENCE_COVERAGE\" TEXT," + // 32: sentence_coverage
                "\"VIDEO_EXPERIENCE\" TEXT);"); // 33: video_experience
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFT_BOX_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement with one entity's values for an insert or update; parameters are
     * 1-based, so each field goes to its ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DraftBoxBean entity) {
        // The statement is reused between entities, and a null string is skipped rather than
        // bound. Without this reset, the previous entity's value at that index would be written
        // instead of NULL.
        stmt.clearBindings();
        // The id is always bound, even when it is 0, so the row stores the entity's own id; a
        // second entity with the same id makes a plain insert fail on the primary key.
        stmt.bindLong(1, entity.getId());
 
        String videoPath = entity.getVideoPath();
        // A null path leaves parameter 2 unbound, which SQLite writes as NULL, matching the
        // nullable TEXT column.
        if (videoPath != null) {
            stmt.bindString(2, videoPath);
        }
        // createTime is a primitive long and always bound, which fits its NOT NULL column.
        stmt.bindLong(3, entity.getCreateTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String coverImgPath = entity.getCoverImgPath();
        if (coverImgPath != null) {
            stmt.bindString(6, coverImgPath);
        }
        // Width, height and type are ints widened to long for bindLong; as primitives they cannot
        // be null.
        stmt.bindLong(7, entity.getVideoWidth());
        stmt.bindLong(8, entity.getVideoHeight());
        stmt.bindLong(9, entity.getType());
 
        // Each string from top_str through cn_topic_name (parameters 10 to 20) follows the same
        // skip-on-null rule, so an unset field stays NULL in the row.
        String top_str = entity.getTop_str();
        if (top_str != null) {
            stmt.bindString(10, top_str);
        }
 
        String playlist_type = entity.getPlaylist_type();
        if (playlist_type != null) {
            stmt.bindString(11, playlist_type);
        }
 
        String difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindString(12, difficulty);
        }
 
        String playlist_id = entity.getPlaylist_id();
        if (playlist_id != null) {
            stmt.bindString(13, playlist_id);
        }
 
        String comment_object_id = entity.getComment_object_id();
        if (comment_object_id != null) {
            stmt.bindString(14, comment_object_id);
        }
 
        String to_uid = entity.getTo_uid();
        if (to_uid != null) {
            stmt.bindString(15, to_uid);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(16, video_id);
        }
 
        String belongToUserId = entity.getBelongToUserId();
        if (belongToUserId != null) {
            stmt.bindString(17, belongToUserId);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(18, duration);
        }
 
        String video_author_name = entity.getVideo_author_name();
        if (video_author_name != null) {
            stmt.bindString(19, video_author_name);
        }
 
        String cn_topic_name = entity.getCn_topic_name();
        if (cn_topic_name != null) {
            stmt.bindString(20, cn_topic_name);
        }
        // who_can and fileType are primitive ints and are always bound, at parameters 21 and 24.
        stmt.bindLong(21, entity.getWho_can());
        // Booleans become 1L or 0L; for example, is_work true binds 1 at parameter 22, and
        // readEntity turns it back with a non-zero test.
        stmt.bindLong(22, entity.getIs_work() ? 1L: 0L);
        stmt.bindLong(23, entity.getIs_show_add_topic() ? 1L: 0L);
        stmt.bindLong(24, entity.getFileType());
 
        String watermarkPath = entity.getWatermarkPath();
        if (watermarkPath != null) {
            stmt.bindString(25, watermarkPath);
        }
 
        String mutualStr = entity.getMutualStr();
        if (mutualStr != null) {
            stmt.bindString(26, mutualStr);
        }
        // video_source_type and voice_assessment fill parameters 27 and 28 unconditionally,
        // matching their NOT NULL columns.
        stmt.bindLong(27, entity.getVideo_source_type());
        stmt.bindLong(28, entity.getVoice_assessment());
 
        // The subtitle, label, coverage and experience strings take parameters 29 to 34 and may
        // each be left NULL.
        String video_subtitle = entity.getVideo_subtitle();
        if (video_subtitle != null) {
            stmt.bindString(29, video_subtitle);
        }
 
        String video_original_subtitle = entity.getVideo_original_subtitle();
        if (video_original_subtitle != null) {
            stmt.bindString(30, video_original_subtitle);
        }
 
        String shoot_label = entity.getShoot_label();
        if (shoot_label != null) {
            stmt.bindString(31, shoot_label);
        }
 
        String words_coverage = entity.getWords_coverage();
        if (words_coverage != null) {
            stmt.bindString(32, words_coverage);
        }
 
        String sentence_coverage = entity.getSentence_coverage();
        if (sentence_coverage != null) {
            stmt.bindString(33, sentence_coverage);
        }
 
        String video_experience = entity.getVideo_experience();
        if (video_experience != null) {
            // video_experience at ordinal 33 binds parameter 34, the highest index in the
            // statement.
            stmt.bindString(34, video_experience);
        }
    }

    /**
     * Does the same binding for Android's own SQLiteStatement rather than greenDAO's wrapper.
     * AbstractDao may call either overload, so any change to one must be copied into the other
     * with identical indices, or rows would differ depending on the path taken.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DraftBoxBean entity) {
        // The reset is needed here for the same reason: unbound parameters would otherwise keep
        // the previous entity's values.
        stmt.clearBindings();
        // The primitive id is bound as given, 0 included.
        stmt.bindLong(1, entity.getId());
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(2, videoPath);
        }
        // createTime, like every primitive, has no null path and always occupies its parameter.
        stmt.bindLong(3, entity.getCreateTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String coverImgPath = entity.getCoverImgPath();
        if (coverImgPath != null) {
            stmt.bindString(6, coverImgPath);
        }
        // These three ints map to parameters 7, 8 and 9, one past their ordinals 6, 7 and 8.
        stmt.bindLong(7, entity.getVideoWidth());
        stmt.bindLong(8, entity.getVideoHeight());
        stmt.bindLong(9, entity.getType());
 
        // From here to parameter 20 each string is bound only when non-null.
        String top_str = entity.getTop_str();
        if (top_str != null) {
            stmt.bindString(10, top_str);
        }
 
        String playlist_type = entity.getPlaylist_type();
        if (playlist_type != null) {
            stmt.bindString(11, playlist_type);
        }
 
        String difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindString(12, difficulty);
        }
 
        String playlist_id = entity.getPlaylist_id();
        if (playlist_id != null) {
            stmt.bindString(13, playlist_id);
        }
 
        String comment_object_id = entity.getComment_object_id();
        if (comment_object_id != null) {
            stmt.bindString(14, comment_object_id);
        }
 
        String to_uid = entity.getTo_uid();
        if (to_uid != null) {
            stmt.bindString(15, to_uid);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(16, video_id);
        }
 
        String belongToUserId = entity.getBelongToUserId();
        if (belongToUserId != null) {
            stmt.bindString(17, belongToUserId);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(18, duration);
        }
 
        String video_author_name = entity.getVideo_author_name();
        if (video_author_name != null) {
            stmt.bindString(19, video_author_name);
        }
 
        String cn_topic_name = entity.getCn_topic_name();
        if (cn_topic_name != null) {
            stmt.bindString(20, cn_topic_name);
        }
        stmt.bindLong(21, entity.getWho_can());
        // Encodes is_work and is_show_add_topic as 1 or 0 at parameters 22 and 23, as in the other
        // overload.
        stmt.bindLong(22, entity.getIs_work() ? 1L: 0L);
        stmt.bindLong(23, entity.getIs_show_add_topic() ? 1L: 0L);
        stmt.bindLong(24, entity.getFileType());
 
        String watermarkPath = entity.getWatermarkPath();
        if (watermarkPath != null) {
            stmt.bindString(25, watermarkPath);
        }
 
        String mutualStr = entity.getMutualStr();
        if (mutualStr != null) {
            stmt.bindString(26, mutualStr);
        }
        // Two more primitive ints, always bound.
        stmt.bindLong(27, entity.getVideo_source_type());
        stmt.bindLong(28, entity.getVoice_assessment());
 
        String video_subtitle = entity.getVideo_subtitle();
        if (video_subtitle != null) {
            stmt.bindString(29, video_subtitle);
        }
 
        String video_original_subtitle = entity.getVideo_original_subtitle();
        if (video_original_subtitle != null) {
            stmt.bindString(30, video_original_subtitle);
        }
 
        String shoot_label = entity.getShoot_label();
        if (shoot_label != null) {
            stmt.bindString(31, shoot_label);
        }
 
        String words_coverage = entity.getWords_coverage();
        if (words_coverage != null) {
            stmt.bindString(32, words_coverage);
        }
 
        String sentence_coverage = entity.getSentence_coverage();
        if (sentence_coverage != null) {
            stmt.bindString(33, sentence_coverage);
        }
 
        String video_experience = entity.getVideo_experience();
        if (video_experience != null) {
            // The final parameter, 34; the count of bound slots must equal the 34 columns created
            // above.
            stmt.bindString(34, video_experience);
        }
    }

    /**
     * Reads only the primary key from the first column of the entity's range, so the key is
     * available without building the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id sits at offset + 0 because its ordinal is 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DraftBoxBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from a row whose entity columns start at offset; with offset 5, the
        // id comes from column 5 and video_experience from column 38. Nullable text columns are
        // tested with isNull first so NULL becomes Java null, and booleans are read as getShort !=
        // 0. The argument order must match both the ordinals and the entity's all-fields
        // constructor.
        DraftBoxBean entity = new DraftBoxBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoPath
            cursor.getLong(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // coverImgPath
            cursor.getInt(offset + 6), // videoWidth
            cursor.getInt(offset + 7), // videoHeight
            cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // top_str
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // playlist_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // difficulty
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // playlist_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // comment_object_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // to_uid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // video_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // belongToUserId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // duration
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // video_author_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // cn_topic_name
            cursor.getInt(offset + 20), // who_can
            cursor.getShort(offset + 21) != 0, // is_work
            cursor.getShort(offset + 22) != 0, // is_show_add_topic
            cursor.getInt(offset + 23), // fileType
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // watermarkPath
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // mutualStr
            cursor.getInt(offset + 26), // video_source_type
            cursor.getInt(offset + 27), // voice_assessment
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // video_subtitle
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // video_original_subtitle
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // shoot_label
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // words_coverage
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // sentence_coverage
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // video_experience
        );
        // The entity is returned with every field taken from the row.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DraftBoxBean entity, int offset) {
        // Overwrites every field of an existing entity from the same row layout, refreshing it in
        // place; it has to set all 34 columns, or stale values from earlier state would survive.
        entity.setId(cursor.getLong(offset + 0));
        // A NULL column sets the path to null, so a path the entity held before is cleared rather
        // than kept.
        entity.setVideoPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoverImgPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Integer columns are read directly, since the table declares them NOT NULL.
        entity.setVideoWidth(cursor.getInt(offset + 6));
        entity.setVideoHeight(cursor.getInt(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setTop_str(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPlaylist_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDifficulty(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPlaylist_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setComment_object_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTo_uid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVideo_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBelongToUserId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDuration(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVideo_author_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCn_topic_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWho_can(cursor.getInt(offset + 20));
        // Any non-zero stored value, such as 1, gives true; 0 gives false.
        entity.setIs_work(cursor.getShort(offset + 21) != 0);
        entity.setIs_show_add_topic(cursor.getShort(offset + 22) != 0);
        entity.setFileType(cursor.getInt(offset + 23));
        entity.setWatermarkPath(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMutualStr(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVideo_source_type(cursor.getInt(offset + 26));
        entity.setVoice_assessment(cursor.getInt(offset + 27));
        entity.setVideo_subtitle(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVideo_original_subtitle(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setShoot_label(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setWords_coverage(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSentence_coverage(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // The last column read is offset + 33, mirroring bind parameter 34.
        entity.setVideo_experience(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DraftBoxBean entity, long rowId) {
        // Because _id aliases the rowid and the id is always bound, rowId here equals the id
        // already in the entity; storing it keeps the entity and the returned key in agreement.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DraftBoxBean entity) {
        // A null entity gives a null key instead of throwing; otherwise the primitive id is boxed
        // into a Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DraftBoxBean entity) {
        // Throws for every entity, whatever its id, so it never reports whether a key is present;
        // as the message says, the key type here cannot be null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type may be modified after loading, as the
        // setter-based readEntity overload does.
        return true;
    }
    
}
