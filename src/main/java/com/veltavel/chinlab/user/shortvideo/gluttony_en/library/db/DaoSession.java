package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.db;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AllAttentionDB;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UploadVideoDB;

import java.util.Map;

import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.c.a;
import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds one DAO per entity, each with its own copy of the master's config and identity scope.
 */
public class DaoSession extends c_2 {

    private final AllAttentionDBDao allAttentionDBDao;
    private final CommentResultBeanDao commentResultBeanDao;
    private final UploadVideoDBDao uploadVideoDBDao;

    private final a allAttentionDBDaoConfig;
    private final a commentResultBeanDaoConfig;
    private final a uploadVideoDBDaoConfig;

    public DaoSession(org.greenrobot.greendao.b.a db, IdentityScopeType type, Map<Class<? extends a_2<?, ?>>, a>
            daoConfigMap) {
        super(db);

        // The config is copied so a session's identity scope is not shared with other sessions
        // from the same DaoMaster.
        allAttentionDBDaoConfig = daoConfigMap.get(AllAttentionDBDao.class).a();
        // Applies the requested scope type to this session's config copy only.
        allAttentionDBDaoConfig.a(type);

        commentResultBeanDaoConfig = daoConfigMap.get(CommentResultBeanDao.class).a();
        commentResultBeanDaoConfig.a(type);

        uploadVideoDBDaoConfig = daoConfigMap.get(UploadVideoDBDao.class).a();
        uploadVideoDBDaoConfig.a(type);

        // DAOs are built after their configs are scoped, so each starts with the chosen identity
        // scope.
        allAttentionDBDao = new AllAttentionDBDao(allAttentionDBDaoConfig, this);
        commentResultBeanDao = new CommentResultBeanDao(commentResultBeanDaoConfig, this);
        uploadVideoDBDao = new UploadVideoDBDao(uploadVideoDBDaoConfig, this);

        // Registers by entity class so generic session calls find the right DAO; an unregistered
        // class has no DAO.
        registerDao(AllAttentionDB.class, allAttentionDBDao);
        registerDao(CommentResultBean.class, commentResultBeanDao);
        registerDao(UploadVideoDB.class, uploadVideoDBDao);
    }
    
    /**
     * Empties the per-session identity caches; rows in the database are not touched.
     */
    public void clear() {
        allAttentionDBDaoConfig.c();
        commentResultBeanDaoConfig.c();
        uploadVideoDBDaoConfig.c();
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
