/*
 * Single callback that receives the collected-word result bean that was clicked.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CollectionWordBean;

public interface CollectionClick {
    public void onClickWord(CollectionWordBean.ResultBean bean);
}
