/*
 * Runs a search screen where the user picks a topic or a label, depending on the KeySearchType
 * passed in. When the view is created, the SearchView is wired up and the collection asks the
 * backend for hot topics or hot labels. Submitting a query asks for matching entries instead. Each
 * response callback turns the returned entities into FEED_TYPE_TEXT feed items and replaces the
 * whole collection with them. If the server's message equals CREATE_TEXT, a creatable entry is put
 * first. Tapping an item hands it to the selection callback and finishes the screen; a creatable
 * item is first created on the server.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateKeySearchBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.SearchResultHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ResultEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.TopicLabelEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.TopicLabels;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.ApiRequestException;
import me.add1.iris.Callback;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class KeySearchDelegate extends FeedsDelegate {

    /**
     * Picks which backend calls are made, which hint, tip and title are shown, and the query
     * length limit (30 for TOPIC, 12 for LABEL).
     */
    public enum KeySearchType {
         TOPIC,
         LABEL,
    }

    /**
     * View type shared by every item built in the three callbacks, so it must match the type
     * registered in registerViewHolder.
     */
    private static final int FEED_TYPE_TEXT = 4098;
    private int mColor;
    /**
     * Only set as a side effect of getTitle, to "topic" or "label".
     */
    private String mRequestType = "";
    @NonNull
    private DelegateKeySearchBinding mBinding;
    @NonNull
    private KeySearchType mSearchType;
    @NonNull
    private KeySearchCollection mCollection;
    @NonNull
    private Callback<TopicLabelEntity> mSelectedCallback;
    @NonNull
    private String mKeyWord;
    private final int MSG_KEYWORD = 1;
    /**
     * Compared for exact equality with the server's result message; any other message means no
     * creatable entry is added.
     */
    private final String CREATE_TEXT = "可以创建";


    /**
     * The callback may be null. In that case, clicks and the save item do nothing and the screen
     * stays open.
     */
    public KeySearchDelegate(@NonNull KeySearchType searchType, @Nullable Callback<TopicLabelEntity> selectedCallback){
        mSearchType = searchType;
        mSelectedCallback = selectedCallback;

    }

    @Nullable
    @Override
    public String getTitle(@NonNull Context context) {

        // Both enum cases share one branch, and the ternaries split them. A null mSearchType would
        // throw at the switch.
        String title = "";
        switch (mSearchType) {
            case TOPIC:
            case LABEL: {
                mRequestType = mSearchType == KeySearchType.TOPIC ? "topic" : "label";
                title = context.getResources().getString(mSearchType == KeySearchType.TOPIC ? R.string.title_add_topic : R.string.title_add_label);
                break;
            }
        }
        return title;
    }


    @Override
    protected void onViewHolderClick(@NonNull CollectionItemViewHolder<FeedItem<?>> viewHolder, View view, FeedItem<?> item, @Nullable String status) {

        // Assumes every item's model is a TopicLabelEntity, which holds because all three
        // callbacks build items only from that type.
        TopicLabelEntity topic = (TopicLabelEntity)item.model;
        if (topic.isCreate) {
            // Create the new topic/label on the server first, then hand back the created entity
            SpokenBackend.getInstance().setTopicLabel(mSearchType, topic.cnName,result -> {
                TopicLabelEntity fetchTopic = result.data;
                if (this.mSelectedCallback != null) {
                    this.mSelectedCallback.callback(fetchTopic);
                    finish();
                }
            });
        }
        else {
            if (this.mSelectedCallback != null) {
                this.mSelectedCallback.callback(topic);
                finish();
            }
        }
        super.onViewHolderClick(viewHolder, view, item, status);
    }


    @Nullable
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateKeySearchBinding.inflate(inflater, container, false);
        // Hands the result list to the base feed delegate, so the items added to getCollection are
        // shown there.
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        // The items built in the callbacks are all FEED_TYPE_TEXT, so this is their holder.
        adapter.registerViewHolder(FEED_TYPE_TEXT, SearchResultHolder.CREATOR);
    }


    /**
     * Reads mCollection directly instead of through getCollection. It must already have been
     * created by then, or setSearch would throw.
     */
    private void initView() {
        mBinding.search.setQueryHint(mSearchType == KeySearchType.TOPIC ? "请搜索话题" : "关键词搜索");
        mBinding.searchTip.setText(mSearchType == KeySearchType.TOPIC ? "猜你想要" : "大家都在拍");
        mBinding.search.onActionViewExpanded();

        mBinding.search.setOnClickListener(v -> {
            mBinding.search.onActionViewExpanded();
        });

        mColor = ResourcesCompat.getColor(getContext().getResources(), R.color.colorPrimary, null);

        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Length limit counts non-Latin-1 characters as two
                int maxLength = mSearchType == KeySearchType.TOPIC ? 30 : 12;
                // Example: "ab" plus one character above 255 counts as 1+1+2 = 4. For TOPIC, 15
                // such characters give 30 and pass, while 16 give 32 and are rejected.
                if (getTextLength(s) > maxLength) {
                    SnackBarUtils.showSuccess(getContext(),R.string.input_too_much);
                    return false;
                }
                // This line is only reached when getTextLength(s) <= maxLength. That sum is never
                // below s.length(), so s reaches the backend untruncated.
                SpokenBackend.getInstance().getTopicLabel(mSearchType,s.length() > maxLength ? s.substring(0,maxLength) :s , obtainRequestCallback());
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if(!TextUtils.isEmpty(s)){
                    // Returning true for non-empty text and false for empty text is the listener's
                    // handled/not-handled result. Only the keyword is stored here; no request is
                    // made.
                    mKeyWord = s;
                    return true;
                }else {
                    return false;
                }
        }};
        mBinding.search.setOnQueryTextListener(queryTextListener);

        // Loads the initial hot list before any query is typed.
        mCollection.setSearch();

    }

    @NonNull
    protected SpokenBackend.ApiRequestCallback<TopicLabels> obtainRequestCallback() {
        return new SpokenBackend.ApiRequestCallback<TopicLabels>() {
            @SuppressLint("NewApi")
            @Override
            public void onSucceed(@NonNull ApiResult<TopicLabels> result) {

                List<FeedItem<?>> items = new ArrayList<>();
                List<TopicLabelEntity> topicLabelEntities = new ArrayList<>();
                if (result.data.result != null) {
                    topicLabelEntities.addAll(result.data.result);
                }
                // The server signals that the keyword may be created as a new entry
                if(result.msg.equals(CREATE_TEXT)){
                    // Only the tip visibility change is posted to the UI thread; the collection
                    // update below is not.
                    ThreadUtils.postOnUiThread(() ->
                        mBinding.searchTip.setVisibility(View.GONE)
                    );
                    TopicLabelEntity topicLabelEntity = new TopicLabelEntity();
                    topicLabelEntity.cnName = mKeyWord;
                    topicLabelEntity.isCreate = true;
                    // Index 0 puts the create option above all server matches.
                    topicLabelEntities.add(0,topicLabelEntity);

                }
                for ( TopicLabelEntity topicLabelEntity : topicLabelEntities ) {
                    {
                        // The second FeedItem argument is "" for topics and "0" for labels. The
                        // list is rebuilt in full and not merged.
                        items.add(new FeedItem<TopicLabelEntity>(FEED_TYPE_TEXT, mSearchType == KeySearchType.TOPIC ? "" : "0", topicLabelEntity));
                    }
                }
                // Clearing before adding makes each response replace the previous list instead of
                // appending to it.
                getCollection().clear();
                getCollection().addAll(items);
            }

            @Override
            public void onFailure(ApiRequestException e) {
                // isAlive guards against showing a toast after the delegate is gone. Empty
                // messages are suppressed.
                if (isAlive() && !TextUtils.isEmpty(e.message)) {
                    showToast(e.message);
                }
            }
        };
    }
    @NonNull
    protected SpokenBackend.ApiRequestCallback<List<TopicLabelEntity>> obtainRequestCallbackLabelHot() {
        return new SpokenBackend.ApiRequestCallback<List<TopicLabelEntity>>() {

            @SuppressLint("NewApi")
            @Override
            public void onSucceed(@NonNull ApiResult<List<TopicLabelEntity>> result) {

                List<FeedItem<?>> items = new ArrayList<>();
                List<TopicLabelEntity> topicLabelEntities = new ArrayList<>();
                topicLabelEntities.addAll(result.data);
                if(result.msg.equals(CREATE_TEXT)){
                    ThreadUtils.postOnUiThread(() ->
                            mBinding.searchTip.setVisibility(View.GONE)
                    );
                    TopicLabelEntity topicLabelEntity = new TopicLabelEntity();
                    topicLabelEntity.cnName = mBinding.search.getQuery().toString();
                    topicLabelEntity.isCreate = true;
                    topicLabelEntities.add(0,topicLabelEntity);

                }
                for (TopicLabelEntity topicLabelEntity : topicLabelEntities ) {
                    {
                        items.add(new FeedItem<TopicLabelEntity>(FEED_TYPE_TEXT, mSearchType == KeySearchType.TOPIC ? "" : "0", topicLabelEntity));
                    }
                }
                getCollection().clear();
                getCollection().addAll(items);
            }

            @Override
            public void onFailure(ApiRequestException e) {

            }
        };
    }
    @NonNull
    protected SpokenBackend.ApiRequestCallback<ResultEntity> obtainRequestCallbackTopicHot() {
        return new SpokenBackend.ApiRequestCallback<ResultEntity>() {

            @SuppressLint("NewApi")
            @Override
            public void onSucceed(@NonNull ApiResult<ResultEntity> result) {

                List<FeedItem<?>> items = new ArrayList<>();
                List<TopicLabelEntity> topicLabelEntities = new ArrayList<>();
                topicLabelEntities.addAll(result.data.mLists);
                if(result.msg.equals(CREATE_TEXT)){
                    ThreadUtils.postOnUiThread(() ->
                            mBinding.searchTip.setVisibility(View.GONE)
                    );
                    TopicLabelEntity topicLabelEntity = new TopicLabelEntity();
                    topicLabelEntity.cnName = mBinding.search.getQuery().toString();
                    topicLabelEntity.isCreate = true;
                    topicLabelEntities.add(0,topicLabelEntity);


                }
                for (TopicLabelEntity topicLabelEntity : topicLabelEntities ) {
                    {
                        items.add(new FeedItem<TopicLabelEntity>(FEED_TYPE_TEXT, mSearchType == KeySearchType.TOPIC ? "" : "0", topicLabelEntity));
                    }
                }
                getCollection().clear();
                getCollection().addAll(items);
            }

            @Override
            public void onFailure(ApiRequestException e) {

            }
        };
    }
    @Override
    public DataCollection<FeedItem<?>> getCollection() {

        // Lazily creates the collection on first access, so later calls return the same instance.
        if (null == mCollection) {
            mCollection = new KeySearchCollection();
        }
        return mCollection;
    }
    /**
     * Inner class because setSearch reads the delegate's mSearchType and builds its callbacks.
     * TOPIC calls getHotTopic; any other type calls getHotLabel.
     */
    class KeySearchCollection extends DataCollection {
        public void setSearch(){
            if(mSearchType == KeySearchType.TOPIC){
                SpokenBackend.getInstance().getHotTopic(obtainRequestCallbackTopicHot());
            }else{
                SpokenBackend.getInstance().getHotLabel(obtainRequestCallbackLabelHot());
            }
        }

    }
    /**
     * Counts each char above 255 as 2 and every other char as 1. An empty string gives 0, and a
     * null value would throw.
     */
    public int getTextLength(String value) {
        int textLength = 0;
        for (int i = 0; i < value.length(); i++) {
            if ((int) value.charAt(i) > 255) {
                textLength += 2;
            } else {
                textLength += 1;
            }
        }
        return textLength;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        MenuItem item = menu.add(Menu.NONE, R.id.menu_save, Menu.NONE, R.string.menu_text_save);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // The save item is added but hidden, so it only shows if something later makes it visible.
        item.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_save: {
                 // Only closes the screen, and only when a callback exists; nothing is passed to
                 // the callback here.
                 if (this.mSelectedCallback != null) {

                    this.finish();


                 }

                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always finishes and returns true, so back never falls through to default handling, even
        // without a selection.
        finish();
        return true;
    }
    @Override
    public void onDestroy() {

        super.onDestroy();
        // Runs after super.onDestroy and assumes onCreateView ran, because mBinding is only
        // assigned there.
        mBinding.unbind();
    }
    @Override
    public boolean hasOptionsMenu() {

        return true;
    }
}
