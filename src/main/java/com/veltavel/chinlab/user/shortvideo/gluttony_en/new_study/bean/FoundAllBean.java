/*
 * Aggregates one page's data: a list of UserVideoMsgBean, an int type, and five BaseResult
 * wrappers for banners, a day topic task, practice, selected and like-video content. Most members
 * are plain accessors. The one exception is the setPushLikeVideoBean overload that takes a bare
 * PushLikeVideoBean: it creates a BaseResult only when none exists and then stores the value
 * through setData.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.BannerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;

import java.util.List;

public class FoundAllBean {
    private List<UserVideoMsgBean> beanList;

    /**
     * The type is an int with no default other than 0; this class gives no meaning to its values.
     */
    private int type;
    /**
     * 横幅
     */
    private BaseResult<List<BannerEntity>> bannerBean;
    /**
     * 首页的任务
     */
    private BaseResult<DayTopicTaskBean> dayTopicTaskBean;
    /**
     * 错过必练视频pushPracticeBean
     */
    private BaseResult<PushPracticeBean> pushPracticeBean;
    /**
     * 智能推荐 pushSelectedBean
     */
    private BaseResult<PushSelectedBean> pushSelectedBean;
    /**
     * 大家都在学
     */
    private BaseResult<PushLikeVideoBean> pushLikeVideoBean;

    /**
     * The accessors named select_list read and write the beanList field; there is no separate
     * select_list field.
     */
    public List<UserVideoMsgBean> getSelect_list() {
        return beanList;
    }

    public void setSelect_list(List<UserVideoMsgBean> beanList) {
        this.beanList = beanList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BaseResult<List<BannerEntity>> getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(BaseResult<List<BannerEntity>> bannerBean) {
        this.bannerBean = bannerBean;
    }

    public BaseResult<DayTopicTaskBean> getDayTopicTaskBean() {
        return dayTopicTaskBean;
    }

    public void setDayTopicTaskBean(BaseResult<DayTopicTaskBean> dayTopicTaskBean) {
        this.dayTopicTaskBean = dayTopicTaskBean;
    }

    public BaseResult<PushPracticeBean> getPushPracticeBean() {
        return pushPracticeBean;
    }

    public void setPushPracticeBean(BaseResult<PushPracticeBean> pushPracticeBean) {
        this.pushPracticeBean = pushPracticeBean;
    }

    public BaseResult<PushSelectedBean> getPushSelectedBean() {
        return pushSelectedBean;
    }

    public void setPushSelectedBean(BaseResult<PushSelectedBean> pushSelectedBean) {
        this.pushSelectedBean = pushSelectedBean;
    }

    public BaseResult<PushLikeVideoBean> getPushLikeVideoBean() {
        return pushLikeVideoBean;
    }

    public void setPushLikeVideoBean(BaseResult<PushLikeVideoBean> pushLikeVideoBean) {
        this.pushLikeVideoBean = pushLikeVideoBean;
    }

    /**
     * Reuses any BaseResult already present instead of replacing it, creating a new one only when
     * the field is null, then calls setData on it. For example, the first call on a fresh object
     * creates the wrapper, and a second call updates that same wrapper. The overload that takes a
     * BaseResult, by contrast, swaps the whole wrapper.
     */
    public void setPushLikeVideoBean(PushLikeVideoBean pushLikeVideoBean) {
        if(this.pushLikeVideoBean==null){
            this.pushLikeVideoBean = new BaseResult<>();
        }
        this.pushLikeVideoBean.setData(pushLikeVideoBean);
    }
}
