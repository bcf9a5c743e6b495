/*
 * Writes Intents carrying bean extras into a Parcel and reads them back, as happens when one
 * screen hands data to another, then checks the fields. Every test goes through the throughParcel
 * helper. The push data, the collected word and the message travel as Parcelable extras. The video
 * list and its tags travel as a Serializable ArrayList inside a Bundle, together with the current
 * index.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Beans handed to another screen arrive whole after the Intent is flattened, as across processes. */
@RunWith(RobolectricTestRunner.class)
public class ParcelableBeansTest {

    private static Intent throughParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Extras are unparcelled when first read, and this class loader lets the app's bean
        // classes be found at that point.
        copy.setExtrasClassLoader(ParcelableBeansTest.class.getClassLoader());
        return copy;
    }

    @Test
    public void pushPayloadArrivesWhole() {
        PushBean push = new PushBean();
        push.setAction_id("3");
        push.setVideo_id("88");
        push.setRadio_duration("15");
        push.setUser_nikename("Bo");

        PushBean got = throughParcel(new Intent().putExtra("push_data", push)).getParcelableExtra("push_data");

        assertEquals("3", got.getAction_id());
        assertEquals("88", got.getVideo_id());
        // The duration is stored as a string, and parsing it checks it came back as the number 15.
        assertEquals(15, Integer.parseInt(got.getRadio_duration()));
        assertEquals("Bo", got.getUser_nikename());
    }

    @Test
    public void collectedWordAndMessageArriveWhole() {
        CollectionWordBean.ResultBean word = new CollectionWordBean.ResultBean();
        word.setWord("apple");
        word.setVideoIds(new ArrayList<>(Arrays.asList("5", "9")));
        LikeCommentBean message = new LikeCommentBean();
        message.setComment_id("c1");
        message.setCreate_time("1700000000");
        message.setIs_follow(1);
        message.setIs_new(true);

        // Two Parcelable extras in one Intent check that each bean reads back exactly what it
        // wrote; a mismatch would shift the fields read for the next extra.
        Intent got = throughParcel(new Intent().putExtra("word", word).putExtra("likeCommentBean", message));

        CollectionWordBean.ResultBean w = got.getParcelableExtra("word");
        assertEquals("apple", w.getWord());
        assertEquals("5", w.getVideoIds().get(0));
        LikeCommentBean m = got.getParcelableExtra("likeCommentBean");
        assertEquals("c1", m.getComment_id());
        assertEquals(1700000000L, Long.parseLong(m.getCreate_time()));
        assertEquals(1, m.getIs_follow());
        assertTrue(m.isIs_new());
    }

    @Test
    public void videoListHandedToThePlayerArrivesWhole() {
        // The list screens hand their videos on as MineVideoListFragment does, and the player
        // screen reads them back as UserVideoActivity does.
        TagBean tag = new TagBean();
        tag.setTag_name("travel");
        VideoDetailBean.ResultBean first = new VideoDetailBean.ResultBean();
        first.setVideo_id("11");
        first.setLike(4);
        first.setTag(new ArrayList<>(Arrays.asList(tag)));
        VideoDetailBean.ResultBean second = new VideoDetailBean.ResultBean();
        second.setVideo_id("12");
        ArrayList<VideoDetailBean.ResultBean> videoList = new ArrayList<>(Arrays.asList(first, second));
        Bundle bundle = new Bundle();
        // putSerializable writes the whole list, so VideoDetailBean.ResultBean and TagBean must
        // both be Serializable or the write fails.
        bundle.putSerializable("videoList", videoList);
        bundle.putInt("nowVideoIndex", 1);

        Intent got = throughParcel(new Intent().putExtras(bundle));

        @SuppressWarnings("unchecked")
        List<VideoDetailBean.ResultBean> videos = (List<VideoDetailBean.ResultBean>) got.getSerializableExtra("videoList");
        assertEquals(2, videos.size());
        assertEquals("11", videos.get(0).getVideo_id());
        assertEquals(4, videos.get(0).getLike());
        assertEquals("travel", videos.get(0).getTag().get(0).getTag_name());
        // The index read back is 1, which picks the second video, id 12.
        assertEquals("12", videos.get(got.getIntExtra("nowVideoIndex", 0)).getVideo_id());
    }
}
