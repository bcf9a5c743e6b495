package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.EmptyHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.EmptyPageHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.EmptySofasHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.message.WorkMessageHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.WorkMessageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * Pages and feed rows of the page library that no screen of the app opens or feeds: each opened as
 * directly as its code allows (a page hosted as the app hosts its pages, a row made by its creator
 * and bound to an item as a feed binds it).
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedPagesTest {

    /** The row made by the creator, bound to the item and shown on a screen, as a feed shows it. */
    @SuppressWarnings("unchecked")
    private static <H extends CollectionItemViewHolder<?>> H row(CollectionItemViewHolder.Creator<H> creator, Object model, List<String> clicks) throws InterruptedException {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout list = new FrameLayout(screen);
        screen.setContentView(list);
        H holder = creator.create(screen.getLayoutInflater(), list);
        ((CollectionItemViewHolder<FeedItem<Object>>) holder).onBind(new FeedItem<>(0, "0", model, screen), false);
        ((CollectionItemViewHolder<FeedItem<Object>>) holder).registerClickListener((h, view, item, action) -> clicks.add(action));
        list.addView(holder.itemView);
        backend.SignedIn.settle();
        return holder;
    }

    @Test
    public void examplePageOffersItsAudioButton() {
        AppCompatActivity screen = Pages.open(new ExampleDelegate());
        View button = screen.findViewById(R.id.add_progress);
        assertTrue(button.isShown() && button.hasOnClickListeners());
    }

    @Test
    public void emptyRowShowsItsMessage() throws Exception {
        EmptyHolder holder = row(EmptyHolder.CREATOR, R.string.tab_me_title, new ArrayList<>());
        assertTrue(Pages.texts(holder.itemView).contains("Me"));
    }

    @Test
    public void emptyPageRowShowsItsContent() throws Exception {
        EmptyPageHolder holder = row(EmptyPageHolder.CREATOR, "Nothing here yet", new ArrayList<>());
        assertTrue(Pages.texts(holder.itemView).contains("Nothing here yet"));
    }

    @Test
    public void sofaRowReportsTheJoinTap() throws Exception {
        List<String> clicks = new ArrayList<>();
        EmptySofasHolder holder = row(EmptySofasHolder.CREATOR, "", clicks);
        holder.itemView.findViewById(R.id.btn_join).performClick();
        assertEquals(List.of(EmptySofasHolder.CLICK_SOFAS), clicks);
    }

    @Test
    public void workMessageRowShowsTheSender() throws Exception {
        WorkMessageEntity message = new WorkMessageEntity();
        message.sendNikename = "Lily";
        message.sendImage = "img/100001.png";
        message.createTime = (int) (System.currentTimeMillis() / 1000);
        WorkMessageHolder holder = row(WorkMessageHolder.CREATOR, message, new ArrayList<>());
        assertEquals("Lily", ((TextView) holder.itemView.findViewById(R.id.tv_nick_name)).getText().toString());
    }
}
