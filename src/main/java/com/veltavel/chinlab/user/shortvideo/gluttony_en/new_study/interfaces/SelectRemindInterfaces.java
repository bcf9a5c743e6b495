/*
 * Callbacks for a grouped list that pass group and child positions; attClick also passes an int
 * type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface SelectRemindInterfaces {
    void itemClick(int groupPositon, int childPosition);
    void attClick(int groupPositon, int childPosition, int type);
}
