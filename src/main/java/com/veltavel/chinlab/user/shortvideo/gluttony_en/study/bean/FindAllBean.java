/*
 * Groups the banner list and the first list page in one object, so one result can carry both; each
 * field stays null until its setter runs.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.BannerEntity;

import java.util.List;

/**
 * The banners and the first page of the find screen, loaded together.
 */
public class FindAllBean {
    /**
     * Banners are BannerEntity objects from the network model, not a bean of this package.
     */
    private List<BannerEntity> bannerBeanList;
    private FindListBean findListBean;

    public List<BannerEntity> getBannerBeanList() {
        return bannerBeanList;
    }

    public void setBannerBeanList(List<BannerEntity> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
    }

    public FindListBean getFindListBean() {
        return findListBean;
    }

    public void setFindListBean(FindListBean findListBean) {
        this.findListBean = findListBean;
    }
}
