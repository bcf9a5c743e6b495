package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.video.VideoList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.TestBackend;
import me.add1.iris.ApiRequestException;
import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;

/** The works tab of the moments page: the first page of pieces, then the next one on scrolling to the end. */
@RunWith(RobolectricTestRunner.class)
public class PiecesListDelegateTest {

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        TestBackend.start();
        PublicResource.getInstance().setUserId("100002");
        // The main tabs load the first page of pieces before the moments page opens.
        AtomicBoolean cached = new AtomicBoolean();
        SpokenBackend.getInstance().refreshPieces(new SpokenBackend.ApiRequestCallback<VideoList>() {
            @Override
            public void onSucceed(ApiResult<VideoList> result) {
                cached.set(true);
            }

            @Override
            public void onFailure(ApiRequestException exception) {
            }
        });
        until("the first page is cached", cached::get);
        List<String> firstPage = ids(SpokenBackend.getInstance().getPieces());
        assertFalse(firstPage.isEmpty());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PageDelegate.DelegateFragment.newInstance(new PiecesListDelegate()))
                .commitNow();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Laid out before the main looper runs again, so the next page cannot have arrived yet.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        assertEquals(firstPage, shown(recycler));

        until("the next page shows", () -> {
            recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
            return shown(recycler).stream().anyMatch(id -> !firstPage.contains(id));
        });
        // The next page: other pieces, each older than the last of the first page.
        List<VideoEntity> cachedPage = SpokenBackend.getInstance().getPieces();
        int lastTime = cachedPage.get(cachedPage.size() - 1).updateTime;
        List<String> secondPage = new ArrayList<>();
        for (VideoEntity v : shownVideos(recycler)) {
            if (!firstPage.contains(v.videoId)) {
                assertTrue("older than the first page: " + v.videoId, v.updateTime < lastTime);
                secondPage.add(v.videoId);
            }
        }
        assertEquals(secondPage.size(), secondPage.stream().distinct().count());
    }

    /** The ids of the pieces the list shows, in order. */
    private static List<String> shown(RecyclerView recycler) {
        return ids(shownVideos(recycler));
    }

    private static List<VideoEntity> shownVideos(RecyclerView recycler) {
        TreeMap<Integer, VideoEntity> byPosition = new TreeMap<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recycler.getChildViewHolder(recycler.getChildAt(i));
            Object model = holder instanceof CollectionItemViewHolder ? ((CollectionItemViewHolder<?>) holder).getItemModel() : null;
            if (model instanceof FeedItem && ((FeedItem<?>) model).model instanceof VideoEntity) {
                byPosition.put(holder.getAbsoluteAdapterPosition(), (VideoEntity) ((FeedItem<?>) model).model);
            }
        }
        return new ArrayList<>(byPosition.values());
    }

    private static List<String> ids(List<VideoEntity> videos) {
        List<String> ids = new ArrayList<>();
        for (VideoEntity v : videos) {
            ids.add(v.videoId);
        }
        return ids;
    }
}
