/*
 * Builds one session's DAOs for the three entity tables from the configs that DaoMaster
 * registered. Each config is cloned and given its own identity scope before its DAO is made, so
 * sessions do not share cached entities. Each entity class is registered with its DAO, which lets
 * the generic AbstractDaoSession methods send an object to the right DAO.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig draftBoxBeanDaoConfig;
    private final DaoConfig userActionBeanDaoConfig;
    private final DaoConfig userTimeBeanDaoConfig;

    private final DraftBoxBeanDao draftBoxBeanDao;
    private final UserActionBeanDao userActionBeanDao;
    private final UserTimeBeanDao userTimeBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity scope out of the master's shared config.
        // initIdentityScope must run before the DAO below is built from this config.
        draftBoxBeanDaoConfig = daoConfigMap.get(DraftBoxBeanDao.class).clone();
        draftBoxBeanDaoConfig.initIdentityScope(type);

        userActionBeanDaoConfig = daoConfigMap.get(UserActionBeanDao.class).clone();
        userActionBeanDaoConfig.initIdentityScope(type);

        userTimeBeanDaoConfig = daoConfigMap.get(UserTimeBeanDao.class).clone();
        userTimeBeanDaoConfig.initIdentityScope(type);

        draftBoxBeanDao = new DraftBoxBeanDao(draftBoxBeanDaoConfig, this);
        userActionBeanDao = new UserActionBeanDao(userActionBeanDaoConfig, this);
        userTimeBeanDao = new UserTimeBeanDao(userTimeBeanDaoConfig, this);

        registerDao(DraftBoxBean.class, draftBoxBeanDao);
        registerDao(UserActionBean.class, userActionBeanDao);
        registerDao(UserTimeBean.class, userTimeBeanDao);
    }
    
    /**
     * Empties only the in-memory entity caches. Database rows stay, and the next load reads them
     * again.
     */
    public void clear() {
        draftBoxBeanDaoConfig.clearIdentityScope();
        userActionBeanDaoConfig.clearIdentityScope();
        userTimeBeanDaoConfig.clearIdentityScope();
    }

    public DraftBoxBeanDao getDraftBoxBeanDao() {
        return draftBoxBeanDao;
    }

    public UserActionBeanDao getUserActionBeanDao() {
        return userActionBeanDao;
    }

    public UserTimeBeanDao getUserTimeBeanDao() {
        return userTimeBeanDao;
    }

}
