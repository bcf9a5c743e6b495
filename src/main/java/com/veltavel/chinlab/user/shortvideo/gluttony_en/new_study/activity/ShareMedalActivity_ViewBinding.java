/*
 * Assigns the activity's @BindView fields from views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument form looks each id
 * up under source and fails on the first missing view or wrong type. unbind nulls every field and
 * may be called only once; the object then holds no activity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class ShareMedalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the already-unbound flag.
   */
  private ShareMedalActivity target;

  @UiThread
  public ShareMedalActivity_ViewBinding(ShareMedalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMedalActivity_ViewBinding(ShareMedalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from source or its view is not of the
    // given class, and the quoted field name goes into that error. The lookup runs after
    // setContentView in onCreate, so all twenty views must exist in activity_share_medal.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvMoment = Utils.findRequiredViewAsType(source, R.id.tv_moment, "field 'tvMoment'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvQqz = Utils.findRequiredViewAsType(source, R.id.tv_qqz, "field 'tvQqz'", TextView.class);
    target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivErwei = Utils.findRequiredViewAsType(source, R.id.iv_erwei, "field 'ivErwei'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    // scrollView is the view that the activity snapshots for every share and save, so a wrong id
    // here would change what gets shared.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMedalActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the views; any activity code that runs after
    // unbind would find these fields null.
    target.cardView = null;
    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
    target.tvWechat = null;
    target.tvMoment = null;
    target.tvQq = null;
    target.tvQqz = null;
    target.tvWeibo = null;
    target.tvSave = null;
    target.llBottom = null;
    target.ivImage = null;
    target.ivErwei = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvDesc = null;
    target.tv_author = null;
    target.tvTopic = null;
    target.scrollView = null;
  }
}
