/*
 * Binds the search screen's views from its layout onto fields of NewSearchActivity and sends
 * clicks on the delete, cancel, word and user views to the activity's single onViewClicked
 * handler. Every lookup is required, so the constructor must run after the activity's content view
 * is set, and a missing id fails at once. unbind undoes the work: it clears each field and
 * listener, then hands off to the base binding. An instance binds once and can be unbound once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class NewSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the binding as spent.
   */
  private NewSearchActivity target;

  /**
   * Each clickable view is kept here as well as on the activity, because unbind clears the
   * activity fields first and still needs these references to detach the listeners.
   */
  private View ivDeleteView;

  private View tvUserIconView;

  private View tvCancelView;

  private View tvWordIconView;

  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSearchActivity_ViewBinding(final NewSearchActivity target, View source) {
    // The base binding binds its own views first, and this class then adds the search screen's
    // views.
    super(target, source);

    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // Looked up once as a plain View so the same reference serves both the click listener and the
    // typed cast to ImageView. The quoted description appears in the exception if the id is absent
    // or the view has the wrong class.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not call onViewClicked twice. All four listeners pass the clicked view,
    // so the activity must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_word_icon, "field 'tvWordIcon' and method 'onViewClicked'");
    target.tvWordIcon = Utils.castView(view, R.id.tv_word_icon, "field 'tvWordIcon'", TextView.class);
    tvWordIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_icon, "field 'tvUserIcon' and method 'onViewClicked'");
    target.tvUserIcon = Utils.castView(view, R.id.tv_user_icon, "field 'tvUserIcon'", TextView.class);
    tvUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWordLine = Utils.findRequiredViewAsType(source, R.id.tv_word_line, "field 'tvWordLine'", TextView.class);
    target.tvUserLine = Utils.findRequiredViewAsType(source, R.id.tv_user_line, "field 'tvUserLine'", TextView.class);
    // recyclerViewContext and recyclerViewUser must be IRecyclerView in the layout, while
    // recyclerView is a plain RecyclerView. A layout whose classes don't match fails the cast at
    // bind time.
    target.recyclerViewContext = Utils.findRequiredViewAsType(source, R.id.recycler_view_context, "field 'recyclerViewContext'", IRecyclerView.class);
    target.llSearchStart = Utils.findRequiredViewAsType(source, R.id.ll_search_start, "field 'llSearchStart'", LinearLayout.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_user, "field 'recyclerViewUser'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewSearchActivity target = this.target;
    // A second call throws rather than silently doing nothing, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.tvWordIcon = null;
    target.tvUserIcon = null;
    target.tvWordLine = null;
    target.tvUserLine = null;
    target.recyclerViewContext = null;
    target.llSearchStart = null;
    target.recyclerViewUser = null;

    // Removing the listeners means the anonymous listeners no longer reach the activity through
    // views that may outlive this binding.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvWordIconView.setOnClickListener(null);
    tvWordIconView = null;
    tvUserIconView.setOnClickListener(null);
    tvUserIconView = null;

    // The base binding is cleared last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}
