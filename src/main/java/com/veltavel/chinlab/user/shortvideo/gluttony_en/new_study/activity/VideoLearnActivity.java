/*
 * Hosts HomeFragment in the container using the intent extras model_type (default 0) and entrance
 * (default 1). Whenever finish is called, it first reports an "end_start" event whose mode value
 * is derived from model_type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoLearnActivity extends BaseActivity {
    private int model_type;
    private int entrance;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_learn);
        immersionBar.fitsSystemWindows(false).transparentStatusBar().init();
        model_type = getIntent().getIntExtra("model_type", 0);
        entrance = getIntent().getIntExtra("entrance", 1);
        // commitAllowingStateLoss lets the fragment be added even after state has been saved,
        // without throwing. A recreated screen keeps the fragment restored by the system.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, HomeFragment.getInstance(model_type, entrance))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void finish() {
        // The report is placed in finish so it is sent on every code path that ends the screen
        // through finish.
        placeProbe(model_type);
        super.finish();
    }

    /**
     * 退出时上报当前的学习模式
     */
    private void placeProbe(int model_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Maps model_type to a mode: 0 gives 3, 1 gives 2, 3 gives 1, and any other value,
            // such as 2, gives 3.
            jsonObject.put("mode", model_type == 0 ? 3 : model_type == 1 ? 2 : model_type == 3 ? 1 : 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even if the put failed; the object is then empty.
        DataFinderUtil.trigger("end_start", jsonObject);
    }
}
