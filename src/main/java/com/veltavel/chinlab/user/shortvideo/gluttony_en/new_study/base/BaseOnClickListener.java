/*
 * Click handler that passes one fixed integer code to a BaseInterface callback and, when it was
 * built with a Context, also reports that code with a page code through UserActionPost. canClick
 * runs the callback first and the report second, and any exception from the report is caught and
 * printed, so a failing report does not undo or interrupt the callback's work.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base;

import android.content.Context;
import android.view.View;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.MyClickCap;

public class BaseOnClickListener extends MyClickCap{
    private BaseInterface baseInterface;
    private int clickCode;
    private Context context;
    private int pageCode;
    /**
     * Leaves context null and pageCode 0, so clicks built this way are never reported.
     */
    public BaseOnClickListener(int code,BaseInterface baseInterface){
        this.clickCode = code;
        this.baseInterface = baseInterface;
    }

    public BaseOnClickListener(int code,int pageCode,Context context,BaseInterface baseInterface){
        this.clickCode = code;
        this.baseInterface = baseInterface;
        this.pageCode = pageCode;
        this.context = context;
        Logs.e("code:"+code+"页面："+pageCode);
    }

    @Override
    protected void canClick(View v) {
        baseInterface.onClick(clickCode);
        try{
            // Code 888888888 is excluded from reporting even when a Context is present.
            if (clickCode!=888888888&&context!=null){
                UserActionPost.getInstance(context).sendPost(clickCode,pageCode);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
