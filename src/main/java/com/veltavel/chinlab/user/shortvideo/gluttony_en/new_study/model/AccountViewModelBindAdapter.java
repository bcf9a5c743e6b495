/*
 * Data-binding adapters that render an account's bind state onto views: a masked phone number or a
 * bind prompt, an icon shown only while unbound, and WeChat or QQ names or an unbound label.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

/**
 * ViewModel用于绑定View的适配器
 */

public class AccountViewModelBindAdapter {

    //设置手机绑定状态
    @BindingAdapter("setViewData")
    public static void setViewData(TextView tv, boolean  data){
        // When bound, the stored user name is shown with its middle digits masked: the regex keeps
        // the first three and last four digits of an 11-digit run, so 13812345678 becomes
        // 138****5678, while a name without such a run is shown unchanged.
        if (data){
            //已绑定
            //设置本地账号，中间四位打码
            tv.setText(PublicResource.getInstance().getUserName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.color_21242b));
        }else {
            //未绑定
            tv.setText("去绑定 立得积分");
            //橙色
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.e54525));
        }
    }

    //设置微信的绑定状态
    @BindingAdapter("setViewShow")
    public static void setViewShow(ImageView iv, boolean data){
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row does not
        // shift when the bind state changes.
        if (!data){
            //未绑定-显示
            iv.setVisibility(View.VISIBLE);
        }else {
            //已绑定-隐藏
            iv.setVisibility(View.INVISIBLE);
        }
    }

    //设置QQ绑定状态
    @BindingAdapter("setQqView")
    public static void setQqView(TextView tv, String data){
        //判断是否绑定
        if (data != null){
            // A null value leaves the text as it was; only an empty string means unbound, and any
            // other value is shown as the account name.
            if (data.isEmpty()){
                //未绑定
                tv.setText(R.string.un_bind);
            }else {
                //已绑定
                tv.setText(data);
            }
        }
    }

    //设置微信绑定状态
    @BindingAdapter("setWeChatView")
    public static void setWeChatView(TextView tv, String data){
        //判断是否绑定
        if (data != null){
            // Same rule as setQqView: null changes nothing, empty shows the unbound label, and
            // anything else is shown as is.
            if (data.isEmpty()){
                //未绑定
                tv.setText(R.string.un_bind);
            }else {
                //已绑定
                tv.setText(data);
            }
        }
    }

}
