/*
 * Holds the level-picker state: the selected level index and the matching audience text and
 * outcome text, picked from parallel text tables. Which tables are used depends on has_get_start:
 * the five-entry tables when it is true, and the four-entry tables, which drop the first level,
 * when it is false. setCurrent is the one place that keeps the position and both texts in step.
 * The loaded video list is stored alongside so the screen can read it back.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.util.List;

/**
 * ChangeView中设置的数据
 */

public class ChangeLevelModel extends AndroidViewModel{

    /**
     * Audience descriptions for five levels; index i pairs with getArr[i].
     */
    private String [] descArr = {"1. 刚开始接触英语的初学者\n2. 英语基础薄弱的中小学生和成人",
            "1. 英语口语较为薄弱，还希望进一步提升的学习者\n2. 希望针对性提高自己听说能力的中小学生\n3. 正在备考少儿剑桥KET考试的同学",
            "1. 英语学习进入瓶颈期，想突破提高的学习者\n2. 打算出国考托福或雅思，但听说能力一般的同学\n3. 正在备考少儿剑桥PET考试的同学",
            "1. 英语水平较高，希望表达能更流利和地道\n2. 正在备考托福或雅思，英语底子比较扎实的同学\n3. 正在备考少儿剑桥CAE考试的同学",
            "1. 可以无字幕看电影和美剧，能够流利表达，依然还想提升口语能力的语言爱好者\n2. 向雅思，托福考试满分冲刺的同学"};

    /**
     * The same texts as descArr without its first entry, so index 0 here equals index 1 there;
     * used when has_get_start is false.
     */
    private String[] descArr1 = {"1. 英语口语较为薄弱，还希望进一步提升的学习者\n2. 希望针对性提高自己听说能力的中小学生\n3. 正在备考少儿剑桥KET考试的同学",
            "1. 英语学习进入瓶颈期，想突破提高的学习者\n2. 打算出国考托福或雅思，但听说能力一般的同学\n3. 正在备考少儿剑桥PET考试的同学",
            "1. 英语水平较高，希望表达能更流利和地道\n2. 正在备考托福或雅思，英语底子比较扎实的同学\n3. 正在备考少儿剑桥CAE考试的同学",
            "1. 可以无字幕看电影和美剧，能够流利表达，依然还想提升口语能力的语言爱好者\n2. 向雅思，托福考试满分冲刺的同学"
    };

    private String [] getArr = {"学会最基础的词汇和表达，为后续学习打下基础",
            "可以用简短的句子描述日常生活，进行日常对话",
            "可以在常见场景和话题中，进行对话和表达简单观点",
            "可以在国外学习和生活，与母语者无障碍交流",
            "英语水平无限接近母语者"};

    /**
     * Shifted copy of getArr that lines up with descArr1.
     */
    private String [] getArr1 = {"可以用简短的句子描述日常生活，进行日常对话",
            "可以在常见场景和话题中，进行对话和表达简单观点",
            "可以在国外学习和生活，与母语者无障碍交流",
            "英语水平无限接近母语者"
    };


    /**
     * Used only as plain storage by setData and getData; nothing here observes it.
     */
    private MutableLiveData<List<VideoDetailBean.ResultBean>> levelData = new MutableLiveData<>();

    //当前选择等级
    private MutableLiveData<Integer> current_position = new MutableLiveData<>();
    //用户难度
    private MutableLiveData<String> current_desc;
    //几成语言能力：
    private MutableLiveData<String> current_get;
    //是否有用户定级
    private MutableLiveData<Boolean> has_get_start;

    /**
     * Starts at level 0 with the five-level texts and has_get_start true, so before any call the
     * screen shows the first beginner entry.
     */
    public ChangeLevelModel(@NonNull Application application) {
        super(application);
        current_position.setValue(0);
        current_desc = new MutableLiveData<>();
        has_get_start = new MutableLiveData<>();
        // Reads the position back from the holder that was just set to 0, so this must follow that
        // line; moving it earlier would unbox a null.
        current_desc.setValue(descArr[getCurrent_position().getValue()]);
        current_get = new MutableLiveData<>();
        current_get.setValue(getArr[getCurrent_position().getValue()]);
        has_get_start.setValue(true);
    }

    public MutableLiveData<Integer> getCurrent_position() {
        return current_position;
    }

    public MutableLiveData<String> getCurrentDesc() {
        Logs.e(current_desc.getValue());
        return current_desc;
    }

    public void setCurrent(int position){
        // The position and the texts below are all updated at once with setValue, so observers see
        // them together. Like the other setters here, this must be called on the main thread.
        current_position.setValue(position);
        // Valid positions are 0 to 4 when the flag is true and 0 to 3 when it is false; for
        // example, position 4 with the flag false is past the end of descArr1 and throws.
        if (has_get_start.getValue()){
            current_desc.setValue(descArr[position]);
            current_get.setValue(getArr[position]);
        }else {
            current_desc.setValue(descArr1[position]);
            current_get.setValue(getArr1[position]);
        }
    }

    public MutableLiveData<String> getCurrentGet() {
        Logs.e(current_get.getValue());
        return current_get;
    }

    public void setData(List<VideoDetailBean.ResultBean> data){
        levelData.setValue(data);
    }

    public List<VideoDetailBean.ResultBean> getData(){
        return levelData.getValue();
    }

    /**
     * Changes only the flag; the texts keep the old table until the next setCurrent call.
     */
    public void setHasGetStart(boolean has) {
        has_get_start.setValue(has);
    }

    public MutableLiveData<Boolean> getHas_get_start(){
        return has_get_start;
    }
}
