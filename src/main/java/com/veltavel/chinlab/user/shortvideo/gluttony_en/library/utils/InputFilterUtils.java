/*
 * Limits text input to maxLen units, where each character below 128 counts 1 and any other counts
 * 2, by trimming newly typed text that would pass the limit and rejecting it when the existing
 * text is already over.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterUtils {
    private int maxLen;

    public InputFilterUtils(int maxLen) {
        this.maxLen = maxLen;
    }

    public InputFilter getFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int destLen = 0;
                int destIndex = 0;
                while (destLen <= maxLen && destIndex < dest.length()) {
                    if (dest.charAt(destIndex) < 128) //如果是ASCII码的有限字符
                        destLen++;
                    else
                        destLen += 2; //如果是中文等字符
                    destIndex++;
                }
                // When the existing text already exceeds the limit, the input is rejected.
                if (destLen > maxLen) {
                    return "";
                }
                // 在已有内容长度的基础上继续累计输入内容的长度
                int sourceLen = destLen;
                int sourceIndex = 0;
                while (sourceLen <= maxLen && sourceIndex < source.length()) {
                    if (source.charAt(sourceIndex) < 128)
                        sourceLen++;  //如果是ASCII码的有限字符
                    else
                        sourceLen += 2;  //如果是中文等字符
                    sourceIndex++;
                }
                if (sourceLen > maxLen) {
                    // The last counted character pushed the total over maxLen, so it is dropped.
                    // With maxLen 10 and 8 units already present, typing "中x" counts 10 then 11,
                    // so only "中" is kept; if the text already holds exactly 10, the first new
                    // character goes over and nothing is kept.
                    return source.subSequence(0, sourceIndex - 1);
                }
                return source.subSequence(0, sourceIndex);
            }
        };
    }
}
