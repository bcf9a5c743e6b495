/*
 * Builds subtitle lines from a SubEntity that Store holds under KEY_SUB_REFINE, loaded once in the
 * constructor. The entity is a list of lattice segments. Each segment has times bg and ed and a
 * list of words, and each word has wb/we offsets and candidate texts. getSubTexts returns one line
 * per segment for AUDIO and lines of at most 25 words for VIDEO. getFormerSubText returns one line
 * per segment using raw word offsets, and the two counters give segment and word totals. A
 * SubEntity must be saved first, because getModel returns null for a missing key.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubLatticeEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubStEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubTextEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubWsEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class SubRefine {

    /**
     * Picks how getSubTexts cuts segments: AUDIO keeps each segment whole, while VIDEO splits long
     * ones.
     */
    public enum SubType {
        VIDEO, AUDIO,
    }

    @NonNull
    private SubType mSubType;
    @NonNull
    private SubEntity mSubEntity;
    /**
     * These fields are per-segment scratch state; getSubTexts resets them at the start of each
     * segment.
     */
    private int mIndex = 0;
    private int mCount;
    List<String> starts;
    List<String> stops;
    StringBuilder mTextBuilder;
    StringBuilder mStartBuilder;

    public SubRefine(@NonNull SubType subType) {
        mSubType = subType;
        mSubEntity = SpokenBackend.getInstance().getStore().getModel(Store.Pref.ACCOUNT, Store.KEY_SUB_REFINE, SubEntity.class);
    }

    @SuppressLint("NewApi")
    public List<SubTextEntity> getSubTexts() {
        List<SubTextEntity> list = new LinkedList<>();
        for (SubLatticeEntity subLatticeEntity : mSubEntity.subContentEntity.resultEntity.lattice) {
            SubStEntity subStEntity = subLatticeEntity.bestEntity.stEntity;
            mTextBuilder = new StringBuilder();
            mStartBuilder = new StringBuilder();
            starts = new ArrayList<>();
            stops = new ArrayList<>();
            mIndex = 0;
            // Every 25th word that has more words after it is followed by the marker "split", so
            // the text can be cut into chunks of 25 words.
            for (SubWsEntity subWsEntity : subStEntity.rtEntities.get(0).wsEntities) {
                mIndex++;
                // Only each word's first candidate text is used. ".", "," and "?" are appended
                // without a leading space, so they attach to the previous word.
                if (subWsEntity.cwEntities.get(0).w.equals(".") || subWsEntity.cwEntities.get(0).w.equals(",") ||
                        subWsEntity.cwEntities.get(0).w.equals("?")) {
                    mTextBuilder.append(subWsEntity.cwEntities.get(0).w.trim());
                } else {
                    mTextBuilder.append(" "+subWsEntity.cwEntities.get(0).w.trim());
                }
                if(mIndex%25 == 0 && mIndex < subStEntity.rtEntities.get(0).wsEntities.size()){
                    mTextBuilder.append("split");
                }
                // Each word time is bg plus its offset times 10, so bg "1000" with wb "12" gives
                // 1120. The times are kept as strings, one per word.
                long start_t = Long.parseLong(subStEntity.bg) + Long.parseLong(subWsEntity.wb) * 10;
                long stop_t = Long.parseLong(subStEntity.bg) + Long.parseLong(subWsEntity.we) * 10;
                starts.add(String.valueOf(start_t));
                stops.add(String.valueOf(stop_t));
            }
            if (mSubType == SubType.AUDIO) {
                SubTextEntity subTextEntity = new SubTextEntity();
                // Audio gets one line per segment, with the markers dropped and the segment's own
                // bg and ed as its times.
                subTextEntity.dec = mTextBuilder.toString().replace("split", "").trim();
                subTextEntity.startTime = subStEntity.bg;
                subTextEntity.endTime = subStEntity.ed;
                list.add(subTextEntity);
            } else {
                // Video sentences of up to 25 words stay whole.
                if(mIndex <= 25) {
                    SubTextEntity subTextEntity = new SubTextEntity();
                    subTextEntity.dec = mTextBuilder.toString().trim();
                    subTextEntity.startTime = subStEntity.bg;
                    subTextEntity.endTime = subStEntity.ed;
                    list.add(subTextEntity);
                }else{
                    String[] texts = mTextBuilder.toString().split("split");
                    // The chunk count is ceil(words/25), so 60 words give 3 and 50 give 2,
                    // matching the pieces produced by splitting on the markers.
                    int  pos = mIndex%25 == 0 ? (mIndex/25) : (mIndex/25+1);
                    List<String> s = Arrays.asList(texts);
                    for(int i=0;i<pos; i++){
                        SubTextEntity subTextEntity = new SubTextEntity();
                        subTextEntity.dec = s.get(i).trim();
                        // Chunk i starts at word i*25 and ends at word (i+1)*25, clamped to the
                        // last word. For 60 words that gives starts[0]–stops[25],
                        // starts[25]–stops[50] and starts[50]–stops[59].
                        int a = starts.size() < (i*25) ? (starts.size()-1) : (i*25);
                        subTextEntity.startTime = starts.get(a);
                        int b = stops.size() <= ((i+1)*25) ? (stops.size()-1) : ((i+1)*25);
                        subTextEntity.endTime = stops.get(b);
                        list.add(subTextEntity);
                    }

                }
            }
        }
        return list;
    }

    @SuppressLint("NewApi")
    public List<SubTextEntity> getFormerSubText(){
        List<SubTextEntity> list = new ArrayList<>();
        for (SubLatticeEntity subLatticeEntity : mSubEntity.subContentEntity.resultEntity.lattice) {
            SubStEntity subStEntity = subLatticeEntity.bestEntity.stEntity;
            StringBuilder builder = new StringBuilder();
            for (SubWsEntity subWsEntity : subStEntity.rtEntities.get(0).wsEntities){
                builder.append(subWsEntity.cwEntities.get(0).w.trim()+" ");
            }
            SubTextEntity subTextEntity = new SubTextEntity();
            subTextEntity.dec = builder.toString().trim();
            subTextEntity.startTime = subStEntity.rtEntities.get(0).wsEntities.get(0).wb;
            subTextEntity.endTime = subStEntity.rtEntities.get(0).wsEntities.get(subStEntity.rtEntities.get(0).wsEntities.size()-1).we;
            list.add(subTextEntity);
        }

        return  list;
    }

    /**
     * Number of lattice segments, which equals the number of lines getFormerSubText returns.
     */
    public int getSubSentence(){
        return mSubEntity.subContentEntity.resultEntity.lattice.size();

    }

    @SuppressLint("NewApi")
    public int getSubCount(){
        mCount = 0;
        for (SubLatticeEntity subLatticeEntity : mSubEntity.subContentEntity.resultEntity.lattice) {
            SubStEntity subStEntity = subLatticeEntity.bestEntity.stEntity;
            for (SubWsEntity subWsEntity : subStEntity.rtEntities.get(0).wsEntities) {
                // A word is counted only if its first candidate text is non-empty and contains no
                // ".", ",", "?" or space, so punctuation and multi-word entries are skipped.
                if(subWsEntity.cwEntities.get(0).w.contains(".") || subWsEntity.cwEntities.get(0).w.contains(",") ||
                        subWsEntity.cwEntities.get(0).w.contains("?") || subWsEntity.cwEntities.get(0).w.contains(" ") || TextUtils.isEmpty(subWsEntity.cwEntities.get(0).w)){
                    continue;
                }
                ++mCount;
            }
        }
        return mCount;
    }

}
