/*
 * Binds VideoActivity's thumbnail, player view and button from a source view and nulls them again
 * on unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VideoActivity target;

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        // With only the activity given, the window's decor view becomes the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        super(target, source);

        this.target = target;

        // The button must be a Button here. A view of another type under that id throws with the
        // field name in the message.
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        target.exo_player_view = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exo_player_view'", PlayerView.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // The target is cleared once, so calling unbind a second time throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumb = null;
        target.exo_player_view = null;
        target.btn = null;

        // The superclass releases its bindings last, after this class has nulled its three fields.
        super.unbind();
    }
}
