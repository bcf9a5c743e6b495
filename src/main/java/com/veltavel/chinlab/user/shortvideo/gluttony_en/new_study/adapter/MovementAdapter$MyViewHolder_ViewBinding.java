/*
 * Looks up every view that MovementAdapter.MyViewHolder needs inside one inflated item view and
 * stores each one in the matching holder field, then clears those fields again on unbind.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's binary
 * class name plus the _ViewBinding suffix and calls the (target, View) constructor. The class name
 * and that constructor signature therefore must not change. Each field here has to match a
 * @BindView field in the holder one for one, since every assignment is a direct field write.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class MovementAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled in; it is set to null by unbind, and that is how a second
     * unbind call is detected.
     */
    private MovementAdapter.MyViewHolder target;

    @UiThread
    public MovementAdapter$MyViewHolder_ViewBinding(MovementAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.llCheckIn = Utils.findRequiredViewAsType(source, R.id.ll_check_in, "field 'llCheckIn'", LinearLayout.class);
        target.ll_new_achievement = Utils.findRequiredViewAsType(source, R.id.ll_new_achievement, "field 'll_new_achievement'", LinearLayout.class);
        //旧成就
        target.ivGet1 = Utils.findRequiredViewAsType(source, R.id.iv_get_1, "field 'ivGet1'", ImageView.class);
        target.ivGet2 = Utils.findRequiredViewAsType(source, R.id.iv_get_2, "field 'ivGet2'", ImageView.class);
        target.ivGet3 = Utils.findRequiredViewAsType(source, R.id.iv_get_3, "field 'ivGet3'", ImageView.class);
        target.ivGet4 = Utils.findRequiredViewAsType(source, R.id.iv_get_4, "field 'ivGet4'", ImageView.class);
        target.ivGet5 = Utils.findRequiredViewAsType(source, R.id.iv_get_5, "field 'ivGet5'", ImageView.class);
        target.ivGet6 = Utils.findRequiredViewAsType(source, R.id.iv_get_6, "field 'ivGet6'", ImageView.class);
        // llGet1 and llGet2 are the two badge rows; bindData shows or hides them as whole units,
        // apart from the single ivGet slots.
        target.llGet1 = Utils.findRequiredViewAsType(source, R.id.ll_get_1, "field 'llGet1'", LinearLayout.class);
        target.ivGet7 = Utils.findRequiredViewAsType(source, R.id.iv_get_7, "field 'ivGet7'", ImageView.class);
        target.ivGet8 = Utils.findRequiredViewAsType(source, R.id.iv_get_8, "field 'ivGet8'", ImageView.class);
        target.ivGet9 = Utils.findRequiredViewAsType(source, R.id.iv_get_9, "field 'ivGet9'", ImageView.class);
        target.ivGet10 = Utils.findRequiredViewAsType(source, R.id.iv_get_10, "field 'ivGet10'", ImageView.class);
        target.ivGet11 = Utils.findRequiredViewAsType(source, R.id.iv_get_11, "field 'ivGet11'", ImageView.class);
        target.ivGet12 = Utils.findRequiredViewAsType(source, R.id.iv_get_12, "field 'ivGet12'", ImageView.class);
        target.llGet2 = Utils.findRequiredViewAsType(source, R.id.ll_get_2, "field 'llGet2'", LinearLayout.class);
        target.llAchievementBottom = Utils.findRequiredViewAsType(source, R.id.ll_achievement_bottom, "field 'llAchievementBottom'", LinearLayout.class);
        target.llAchievement = Utils.findRequiredViewAsType(source, R.id.ll_achievement, "field 'llAchievement'", LinearLayout.class);
        //视频部分
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivPrivate = Utils.findRequiredViewAsType(source, R.id.iv_private, "field 'ivPrivate'", ImageView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // Fetched as a plain View with no cast, because bindData only changes its visibility.
        target.viewLineLeft = Utils.findRequiredView(source, R.id.view_line_left, "field 'viewLineLeft'");
        target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovementAdapter.MyViewHolder target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared first, so the remaining lines write through the local copy taken
        // above.
        this.target = null;

        // Nulling every view field lets the views be collected even if the holder object itself
        // lives on.
        target.tvDay = null;
        target.tvMouth = null;
        target.tvTop = null;
        target.llCheckIn = null;
        target.ll_new_achievement = null;
        //旧成就部分
        target.ivGet1 = null;
        target.ivGet2 = null;
        target.ivGet3 = null;
        target.ivGet4 = null;
        target.ivGet5 = null;
        target.ivGet6 = null;
        target.llGet1 = null;
        target.ivGet7 = null;
        target.ivGet8 = null;
        target.ivGet9 = null;
        target.ivGet10 = null;
        target.ivGet11 = null;
        target.ivGet12 = null;
        target.llGet2 = null;
        target.llAchievementBottom = null;
        target.llAchievement = null;
        //视频部分
        target.ivImage = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.ivPrivate = null;
        target.tvBottom = null;
        target.llBottom = null;
        target.llMiddle = null;
        target.llTop = null;
        target.viewLineLeft = null;
        target.iv_play = null;
    }
}
