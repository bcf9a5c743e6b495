/*
 * Finds every view the home fragment needs inside an inflated layout, stores each one in a field
 * of that fragment, and later clears those same fields. The constructor takes the fragment and the
 * root view and looks up each id with Butter Knife's Utils.findRequiredViewAsType. That call
 * throws, naming the field, when the id is absent or the view has another class. Call unbind once,
 * after the constructor; it drops the stored target first, so a second call throws, and then nulls
 * every view reference so the fragment stops holding the old view tree.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.BreatheView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ThreeProgressView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class NewHomeFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment whose fields are filled in; it becomes null in unbind, and that is how a
	 * repeated unbind is detected.
	 */
	private NewHomeFragment target;

	/**
	 * Must run on the UI thread, with source being the root of a layout that contains every id
	 * below; the lookups search only inside source.
	 */
	@UiThread
	public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
		this.target = target;

		// The class passed with each id must match the view class in the layout (RoundImageView
		// here); a mismatch throws instead of assigning, and the quoted string only labels the
		// field in that error.
		target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
		target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
		target.tvToHome = Utils.findRequiredViewAsType(source, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
		target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
		target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
		target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
		target.tvNowLevel = Utils.findRequiredViewAsType(source, R.id.tv_now_level, "field 'tvNowLevel'", TextView.class);
		target.tvSlanderTip = Utils.findRequiredViewAsType(source, R.id.tv_slander_tip, "field 'tvSlanderTip'", TextView.class);
		target.pbSlander = Utils.findRequiredViewAsType(source, R.id.pb_slander, "field 'pbSlander'", ProgressBar.class);
		target.tvTodayLevel = Utils.findRequiredViewAsType(source, R.id.tv_today_level, "field 'tvTodayLevel'", TextView.class);
		target.tvSlanderProAgo = Utils.findRequiredViewAsType(source, R.id.tv_slander_pro_ago, "field 'tvSlanderProAgo'", TextView.class);
		target.tvSlanderProLater = Utils.findRequiredViewAsType(source, R.id.tv_slander_pro_later, "field 'tvSlanderProLater'", TextView.class);
		target.llSlander = Utils.findRequiredViewAsType(source, R.id.ll_slander, "field 'llSlander'", LinearLayout.class);
		target.rlSlander = Utils.findRequiredViewAsType(source, R.id.rl_slander, "field 'rlSlander'", RelativeLayout.class);
		target.tvAddupTip = Utils.findRequiredViewAsType(source, R.id.tv_addup_tip, "field 'tvAddupTip'", TextView.class);
		// This resource id is camel case, unlike the others, so it must be renamed in both the
		// layout and here together.
		target.threeProgressView = Utils.findRequiredViewAsType(source, R.id.threeProgressView, "field 'threeProgressView'", ThreeProgressView.class);
		target.rlAddup = Utils.findRequiredViewAsType(source, R.id.rl_addup, "field 'rlAddup'", RelativeLayout.class);
		target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tvTip2'", TextView.class);
		target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip_3, "field 'tvTip3'", TextView.class);
		target.tvAddupProAgo = Utils.findRequiredViewAsType(source, R.id.tv_addup_pro_ago, "field 'tvAddupProAgo'", TextView.class);
		target.tvAddupProLater = Utils.findRequiredViewAsType(source, R.id.tv_addup_pro_later, "field 'tvAddupProLater'", TextView.class);
		target.llAddup = Utils.findRequiredViewAsType(source, R.id.ll_addup, "field 'llAddup'", LinearLayout.class);
		target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
		// Both circular progress fields use the CircularProgressBar type from the imported
		// external library, not a view class from this app.
		target.progressTodayInteger = Utils.findRequiredViewAsType(source, R.id.progress_today_integer, "field 'progressTodayInteger'", CircularProgressBar.class);
		target.tvIntegerAgo = Utils.findRequiredViewAsType(source, R.id.tv_integer_ago, "field 'tvIntegerAgo'", TextView.class);
		target.tvIntegerLater = Utils.findRequiredViewAsType(source, R.id.tv_integer_later, "field 'tvIntegerLater'", TextView.class);
		target.rlProgressInteger = Utils.findRequiredViewAsType(source, R.id.rl_progress_integer, "field 'rlProgressInteger'", RelativeLayout.class);
		target.tvTodayInteger = Utils.findRequiredViewAsType(source, R.id.tv_today_integer, "field 'tvTodayInteger'", TextView.class);
		target.tvTodayStudy = Utils.findRequiredViewAsType(source, R.id.tv_today_study, "field 'tvTodayStudy'", TextView.class);
		target.ivToFinishCard = Utils.findRequiredViewAsType(source, R.id.iv_to_finish_card, "field 'ivToFinishCard'", ImageView.class);
		target.rlTodayStudy = Utils.findRequiredViewAsType(source, R.id.rl_today_study, "field 'rlTodayStudy'", RelativeLayout.class);
		target.progressTodayStudy = Utils.findRequiredViewAsType(source, R.id.progress_today_study, "field 'progressTodayStudy'", CircularProgressBar.class);
		target.tvStudyAgo = Utils.findRequiredViewAsType(source, R.id.tv_study_ago, "field 'tvStudyAgo'", TextView.class);
		target.tvStudyLater = Utils.findRequiredViewAsType(source, R.id.tv_study_later, "field 'tvStudyLater'", TextView.class);
		target.rlProgressStudy = Utils.findRequiredViewAsType(source, R.id.rl_progress_study, "field 'rlProgressStudy'", RelativeLayout.class);
		target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
		target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
		target.tvTk = Utils.findRequiredViewAsType(source, R.id.tv_tk, "field 'tvTk'", TextView.class);
		target.tvGd = Utils.findRequiredViewAsType(source, R.id.tv_gd, "field 'tvGd'", TextView.class);
		target.tvJt = Utils.findRequiredViewAsType(source, R.id.tv_jt, "field 'tvJt'", TextView.class);
		target.llPattern = Utils.findRequiredViewAsType(source, R.id.ll_pattern, "field 'llPattern'", LinearLayout.class);
		// The names rl_two_progress and breathe_view are used exactly as the fragment declares
		// them; any field added or renamed there needs a matching line both here and in unbind.
		target.rl_two_progress = Utils.findRequiredViewAsType(source, R.id.rl_two_progress, "field 'rl_two_progress'", RelativeLayout.class);
		target.breathe_view = Utils.findRequiredViewAsType(source, R.id.breathe_view, "field 'breathe_view'", BreatheView.class);
		target.ivHandIcon = Utils.findRequiredViewAsType(source, R.id.iv_hand_icon, "field 'ivHandIcon'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewHomeFragment target = this.target;
		// A second unbind fails loudly instead of silently doing nothing, so double-release bugs
		// show up at once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so that even if a later line failed, the binding already
		// counts as released.
		this.target = null;

		// Nulls the same fields, in the same order, that the constructor assigned.
		target.ivHead = null;
		target.tvDay = null;
		target.tvUserName = null;
		target.tvToHome = null;
		target.rlUser = null;
		target.ivSetting = null;
		target.ivCollect = null;
		target.tvNowLevel = null;
		target.tvSlanderTip = null;
		target.pbSlander = null;
		target.tvTodayLevel = null;
		target.tvSlanderProAgo = null;
		target.tvSlanderProLater = null;
		target.llSlander = null;
		target.rlSlander = null;
		target.tvAddupTip = null;
		target.threeProgressView = null;
		target.rlAddup = null;
		target.tvTip2 = null;
		target.tvTip3 = null;
		target.tvAddupProAgo = null;
		target.tvAddupProLater = null;
		target.llAddup = null;
		target.tvLine = null;
		target.progressTodayInteger = null;
		target.tvIntegerAgo = null;
		target.tvIntegerLater = null;
		target.rlProgressInteger = null;
		target.tvTodayInteger = null;
		target.tvTodayStudy = null;
		target.ivToFinishCard = null;
		target.rlTodayStudy = null;
		target.progressTodayStudy = null;
		target.tvStudyAgo = null;
		target.tvStudyLater = null;
		target.rlProgressStudy = null;
		target.rlTop = null;
		target.tvTips = null;
		target.tvTk = null;
		target.tvGd = null;
		target.tvJt = null;
		target.llPattern = null;
		target.rl_two_progress = null;
		target.breathe_view = null;
		target.ivHandIcon = null;
	}
}
