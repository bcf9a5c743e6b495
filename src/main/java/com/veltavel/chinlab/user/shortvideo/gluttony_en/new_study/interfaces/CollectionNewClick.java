/*
 * Reports a click on a CollectDataBean item together with its position in the list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataBean;

public interface CollectionNewClick {
    void onClickWord(CollectDataBean collectDataBean,int position);
}
