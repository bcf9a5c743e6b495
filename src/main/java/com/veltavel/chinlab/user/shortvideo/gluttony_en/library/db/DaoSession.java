/*
 * Gives one session its own DAO for each of the three tables, built from per-session copies of the
 * DaoMaster configs. The constructor clones each shared DaoConfig and gives the clone an identity
 * scope of the requested type, so entity caches are not shared between sessions. Only then does it
 * create the DAOs on those configs and register them by entity class, which lets the generic
 * AbstractDaoSession methods find the right DAO for an entity. The getters return the same DAO
 * objects for the session's whole lifetime.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.db;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AllAttentionDB;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UploadVideoDB;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final AllAttentionDBDao allAttentionDBDao;
    private final CommentResultBeanDao commentResultBeanDao;
    private final UploadVideoDBDao uploadVideoDBDao;

    private final DaoConfig allAttentionDBDaoConfig;
    private final DaoConfig commentResultBeanDaoConfig;
    private final DaoConfig uploadVideoDBDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class that DaoMaster did not register, and clone would then
        // throw. Cloning keeps initIdentityScope from touching the master's shared config.
        allAttentionDBDaoConfig = daoConfigMap.get(AllAttentionDBDao.class).clone();
        allAttentionDBDaoConfig.initIdentityScope(type);

        commentResultBeanDaoConfig = daoConfigMap.get(CommentResultBeanDao.class).clone();
        commentResultBeanDaoConfig.initIdentityScope(type);

        uploadVideoDBDaoConfig = daoConfigMap.get(UploadVideoDBDao.class).clone();
        uploadVideoDBDaoConfig.initIdentityScope(type);

        // The configs are prepared first because each DAO is constructed on the config it is
        // given, including its identity scope.
        allAttentionDBDao = new AllAttentionDBDao(allAttentionDBDaoConfig, this);
        commentResultBeanDao = new CommentResultBeanDao(commentResultBeanDaoConfig, this);
        uploadVideoDBDao = new UploadVideoDBDao(uploadVideoDBDaoConfig, this);

        registerDao(AllAttentionDB.class, allAttentionDBDao);
        registerDao(CommentResultBean.class, commentResultBeanDao);
        registerDao(UploadVideoDB.class, uploadVideoDBDao);
    }
    
    /**
     * Empties only the cached entities. Rows in the database stay, and later loads read them again
     * as new objects.
     */
    public void clear() {
        allAttentionDBDaoConfig.clearIdentityScope();
        commentResultBeanDaoConfig.clearIdentityScope();
        uploadVideoDBDaoConfig.clearIdentityScope();
    }

    public AllAttentionDBDao getAllAttentionDBDao() {
        return allAttentionDBDao;
    }

    public CommentResultBeanDao getCommentResultBeanDao() {
        return commentResultBeanDao;
    }

    public UploadVideoDBDao getUploadVideoDBDao() {
        return uploadVideoDBDao;
    }

}
