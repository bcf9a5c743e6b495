/*
 * Shows a fixed list of entities in a feed, lets the user mark items and type a description, then
 * submits them. Item clicks reach onViewHolderClick, which records each entity's checked state in
 * a shared map and, for other clicks, appends its English text to a shared builder. The map
 * decides whether the submit button is enabled. On submit, the builder text and the description go
 * to the backend under the first entity's video id, the caller's callback runs and the screen
 * closes. getCollection creates the collection lazily, and onViewCreated fills it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateStaggerBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.StaggerHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ScreenUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.SoftKeyboardStateWatcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.add1.iris.Callback;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;

public class StaggerDelegate extends FeedsDelegate {
    @NonNull
    private List<StaggerEntity> mEntities;
    @Nullable
    private StaggerPageCollection mCollection;
    @NonNull
    private DelegateStaggerBinding mBinding;
    @NonNull
    private Callback<String> mCallback;

    /**
     * View type that links each feed item built in requestItems to the StaggerHolder registered
     * for it.
     */
    private static final int FEED_TYPE_STAGGER_ITEM = 4097;

    /**
     * Accumulates emphasized English text across clicks; it is never cleared, so clicking the same
     * item twice appends it twice.
     */
    private StringBuilder builder = new StringBuilder();
    /**
     * Last known checked state per Chinese text; insertion order is kept and a repeat key
     * overwrites its earlier value.
     */
    private LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();

    public StaggerDelegate(@NonNull List<StaggerEntity> list, @NonNull Callback<String> callback) {
        mEntities = list;
        mCallback = callback;
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_STAGGER_ITEM, StaggerHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(@NonNull CollectionItemViewHolder<FeedItem<?>> viewHolder, View view, FeedItem<?> item, @Nullable String clickViewId) {
        super.onViewHolderClick(viewHolder, view, item, clickViewId);

        StaggerEntity entity = (StaggerEntity) item.model;
        // Stores the state before the branch, so the checkbox branch sees this click. For example,
        // A checked gives {A:true} and submit is enabled; then A unchecked gives {A:false} and
        // submit is disabled again.
        map.put(entity.china, entity.isCheck);

        if (clickViewId == "checkbox_click") {
            mBinding.submitView.setEnabled(map.containsValue(true));
            mBinding.submitView.setClickable(map.containsValue(true));
        } else {
            // Each non-checkbox click wraps the English text in em tags, e.g. "apple" adds
            // "<em>apple</em>".
            builder.append("<em>" + entity.english + "</em>");
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateStaggerBinding.inflate(inflater, container, false);

        //toolbar适配沉浸式状态栏
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        params.topMargin = ScreenUtils.getStatusBarHeight(getContext());
        mBinding.toolbar.setLayoutParams(params);

        setFeedsBinding(mBinding.result);
        // Pull-to-refresh is off; the items come only from the entity list passed to the
        // constructor.
        mBinding.result.refresh.setEnabled(false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCollection.requestItems(mEntities);

        // Submit starts disabled until some entity is recorded as checked in the map.
        mBinding.submitView.setEnabled(false);
        mBinding.submitView.setClickable(false);

        mBinding.toolbar.setNavigationOnClickListener(v -> finish());

        //初始化输入框
        initView();

        //初始化事件监听
        initListener();
    }

    private void initView() {
        //注册软键盘的状态变化
        SoftKeyboardStateWatcher watcher = new SoftKeyboardStateWatcher(mBinding.root, getContext());
        watcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Lifts the input area above the keyboard by its reported height, e.g. 800 px of
                // bottom margin.
                params.bottomMargin = keyboardHeightInPx;
                mBinding.edit.setLayoutParams(params);
            }

            @Override
            public void onSoftKeyboardClosed() {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Resets the margin so the input area returns to the bottom once the keyboard
                // closes.
                params.bottomMargin = 0;
                mBinding.edit.setLayoutParams(params);
            }
        });

        mBinding.descriptionText.addTextChangedListener(new TextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void afterTextChanged(Editable s) {
                String content = mBinding.descriptionText.getText().toString();
                // Shows the current length against 80, e.g. 12 characters shows "12/80".
                String count = content.length() + "/80";
                mBinding.textCount.setText(count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        });
    }

    private void initListener() {
        mBinding.submitView.setOnClickListener(v -> {
            // Needs at least one entity, since the video id is read from the first one; an empty
            // list throws here.
            SpokenBackend.getInstance().setStaggerSub(
                    mEntities.get(0).videoId,
                    builder.toString(),
                    mBinding.descriptionText.getText().toString(),
                    null);
            showToast(R.string.toast_submit);
            // Tells the caller that the submission happened, passing an empty string, before the
            // screen closes.
            mCallback.callback("");
            finish();
        });
    }


    @Override
    protected DataCollection<FeedItem<?>> getCollection() {
        if (mCollection == null) {
            // Created on first request so the same collection is reused by later calls.
            mCollection = new StaggerPageCollection();
        }
        return mCollection;
    }

    class StaggerPageCollection extends DataCollection<FeedItem<?>> {
        public void requestItems(@Nullable List<StaggerEntity> items) {
            List<FeedItem<?>> feedItems = new ArrayList<>();
            for (StaggerEntity item : items) {
                feedItems.add(new FeedItem<StaggerEntity>(FEED_TYPE_STAGGER_ITEM, "", item));
            }
            // Clearing before adding replaces any earlier items instead of appending duplicates.
            clear();
            addAll(feedItems);
        }
    }
}
