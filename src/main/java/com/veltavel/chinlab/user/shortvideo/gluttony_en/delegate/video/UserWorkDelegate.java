/*
 * Shows one user's works in the inherited video list page, which starts at the given list and
 * position. Its remote collection refreshes from the backend's user-works request for that user
 * id, and loading more does nothing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;

import java.util.List;

import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class UserWorkDelegate extends VideoListDelegate {

    @NonNull
    private String mUserId;
    @NonNull
    public VideoListCollectionRemote mCollection;

    public UserWorkDelegate(@NonNull String userId, @NonNull String quietMode, @NonNull List<VideoEntity> videoList, int pos) {
            super(userId, quietMode, videoList, pos);
        this.mUserId = userId;
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        // Created on first request and reused after that.
        if (mCollection == null) {
            mCollection = new VideoListCollectionRemote();
        }
        return mCollection;
    }


    public class VideoListCollectionRemote extends RemoteFeedCollection {

        @Override
        public void refresh(@Nullable RequestCallback callback) {
            // Always asks for page "1" and wires the response through a fresh request call rather
            // than the given callback.
            SpokenBackend.getInstance()
                    .getUserWork(mUserId, "1", obtainRequestCall(null));
        }

        /**
         * Left empty, so the list never grows past the refreshed page.
         */
        @Override
        public void loadMore(@NonNull FeedItem<PageInfo> cursor, @Nullable RequestCallback callback) {
        }
    }
}
