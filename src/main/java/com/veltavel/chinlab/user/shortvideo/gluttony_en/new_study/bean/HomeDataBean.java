/*
 * Pairs a TodayBean with a LoginOrReginBean in one holder; both start null and are set separately
 * through setters, with no parceling or checks.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;

public class HomeDataBean {
    private TodayBean todayBean;
    private LoginOrReginBean loginOrReginBean;


    public TodayBean getTodayBean() {
        return todayBean;
    }

    public void setTodayBean(TodayBean todayBean) {
        this.todayBean = todayBean;
    }

    public LoginOrReginBean getLoginOrReginBean() {
        return loginOrReginBean;
    }

    public void setLoginOrReginBean(LoginOrReginBean loginOrReginBean) {
        this.loginOrReginBean = loginOrReginBean;
    }
}
