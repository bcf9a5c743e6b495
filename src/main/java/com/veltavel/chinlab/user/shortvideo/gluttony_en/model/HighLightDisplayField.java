/*
 * Wraps another Option, passing its content, filter content and id straight through, and adds a
 * highlight string and a color so the content can be shown with every case-insensitive match of
 * the highlight colored.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.model;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HighLightDisplayField implements Option{

    @Nullable
    public final String highlight;
    @ColorInt
    public final int color;
    public final Option origin;
    /**
     * Mutable flag that callers set and read; nothing in this class reads it.
     */
    public boolean selected;
    public HighLightDisplayField(@NonNull Option option, @Nullable String highlight, @ColorInt int color) {
        this.highlight = highlight;
        this.color = color;
        this.origin = option;
    }

    public static HighLightDisplayField from(@NonNull Option option, @Nullable String highlight, @ColorInt int color) {
        return new HighLightDisplayField( option,  highlight,  color);
    }

    @Override
    public String getContent() {
        return origin.getContent();
    }

    @Override
    public String getFilterContent() {
        return origin.getFilterContent();
    }

    @Override
    public String getId() {
        return origin.getId();
    }

    /**
     * 内容中所有与highlight匹配（不区分大小写）的部分以color着色
     */
    @Nullable
    public CharSequence getHighLightContent() {
        // Null or empty content returns null before any span work is done.
        if(TextUtils.isEmpty(origin.getContent())){
            return null;
        }
        // With no highlight, the plain content is returned without spans.
        if(TextUtils.isEmpty(highlight)){
            return origin.getContent();
        }
        SpannableString spannableString = new SpannableString(origin.getContent());
        String content = origin.getContent().toLowerCase();
        String highlight = this.highlight.toLowerCase();
        // Content and highlight are both lowered so matching ignores case, and the spans go on the
        // original text at the same indexes.
        int index = content.indexOf(highlight);
        while (index >=0){
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spannableString.setSpan(span,index,index + highlight.length(),0);
            // The search resumes after the end of each match, so matches never overlap: for
            // content "Java java" and highlight "JA", the spans cover 0 to 2 and 5 to 7.
            index = content.indexOf(highlight,index + highlight.length());
        }
        return spannableString;
    }
}
