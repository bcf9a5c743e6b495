package com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic.StatisticEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic.StatisticList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The play statistics the player keeps in the account store, as Gson writes and reads them. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void playStatisticsKeptInTheAccountStoreAreReadBackByANewStore() {
        StatisticEntity played = new StatisticEntity();
        played.userId = "7";
        played.actionId = 13;
        played.createTime = "1507553444";
        new Store(BaseApplication.getInstance()).setModel(Store.Pref.ACCOUNT, Store.KEY_STATISTIC,
                Collections.singletonList(played));

        List<StatisticEntity> kept = new Store(BaseApplication.getInstance()).getModel(Store.Pref.ACCOUNT,
                Store.KEY_STATISTIC, new TypeToken<List<StatisticEntity>>() {
                });
        assertEquals(1, kept.size());
        assertEquals("7", kept.get(0).userId);
        assertEquals(13, kept.get(0).actionId);
        assertEquals("1507553444", kept.get(0).createTime);
        assertNull(kept.get(0).sequenceId);
    }

    @Test
    public void aPlayTimeInSecondsWithAFractionIsKept() {
        StatisticEntity played = new StatisticEntity();
        played.param = new Gson().fromJson("{\"video_id\":\"112\",\"play_time\":5.2,\"play_count\":5}", StatisticList.class);
        new Store(BaseApplication.getInstance()).setModel(Store.Pref.ACCOUNT, Store.KEY_STATISTIC,
                Collections.singletonList(played));

        List<StatisticEntity> kept = new Store(BaseApplication.getInstance()).getModel(Store.Pref.ACCOUNT,
                Store.KEY_STATISTIC, new TypeToken<List<StatisticEntity>>() {
                });
        assertEquals(5.2f, kept.get(0).param.playTime, 0f);
        assertEquals(5, kept.get(0).param.playCount);
    }
}
