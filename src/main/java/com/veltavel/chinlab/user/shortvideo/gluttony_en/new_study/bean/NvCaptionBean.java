/*
 * Holds the state of one caption as plain fields: the video name it belongs to, its time span, its
 * text and its style values. Several of the style values come with an int used-flag field. The
 * video name is fixed by the constructor and has no setter. Only some fields have setters.
 * captionStyleUuid, captionColorAlpha, the scale and rotation values, and the outline, italic,
 * shadow and letter-spacing fields can only be read, so unless something fills them from outside
 * they keep their defaults of null, 0, 0.0 or false.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import android.graphics.PointF;

/**
 * Snapshot of one caption on the edit timeline, with the style values applied to it.
 */
public class NvCaptionBean {
    private String video_name;
    private CaptionTextEditBean captionTextEditBean;
    /**
     * inPoint and outPoint are longs on the timeline; nothing here checks that inPoint is not
     * after outPoint.
     */
    private long inPoint;
    private long outPoint;
    private String text;
    private float captionSize;
    private int captionZVal;
    /**
     * The used*Flag fields are plain ints beside their style values; this class gives them no
     * meaning of its own and does not tie them to those values.
     */
    private int usedIsBoldFlag;
    /**
     * Colours are Strings here, and the alpha values for the caption colour and the outline colour
     * are kept in separate int fields.
     */
    private String captionColor;
    private int usedColorFlag;
    private boolean bold;
    private String captionFont;
    private int usedTranslationFlag;
    /**
     * A mutable android.graphics.PointF held by reference: the setter stores the caller's object,
     * so later changes to that point show up here too.
     */
    private PointF translation;
    private String captionStyleUuid;
    private int alignVal;
    private int captionColorAlpha;
    private int usedScaleRotationFlag;
    private float scaleFactorX;
    private float scaleFactorY;
    private float rotation;
    private int usedOutlineFlag;
    private boolean hasOutline;
    private String outlineColor;
    private int outlineColorAlpha;
    private float outlineWidth;
    private int usedIsItalicFlag;
    private boolean italic;
    private int usedShadowFlag;
    private boolean shadow;
    private int usedLetterSpacingFlag;
    private float letterSpacing;

    /**
     * The only constructor, so every instance gets its video name up front; nothing checks it, so
     * passing null leaves it null.
     */
    public NvCaptionBean(String video_name) {
        this.video_name = video_name;
    }

    public String getVideo_name() {
        return video_name;
    }

    public CaptionTextEditBean getCaptionTextEditBean() {
        return captionTextEditBean;
    }

    /**
     * Keeps the given object itself, not a copy.
     */
    public void setCaptionTextEditBean(CaptionTextEditBean captionTextEditBean) {
        this.captionTextEditBean = captionTextEditBean;
    }

    public long getInPoint() {
        return inPoint;
    }

    /**
     * Sets the start alone; outPoint needs its own call, and the two may be set in either order.
     */
    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCaptionSize(float captionSize) {
        this.captionSize = captionSize;
    }

    public float getCaptionSize() {
        return captionSize;
    }

    /**
     * The Z value is a plain int, and nothing limits its range.
     */
    public void setCaptionZVal(int captionZVal) {
        this.captionZVal = captionZVal;
    }

    public int getCaptionZVal() {
        return captionZVal;
    }

    public void setUsedIsBoldFlag(int usedIsBoldFlag) {
        this.usedIsBoldFlag = usedIsBoldFlag;
    }

    public int getUsedIsBoldFlag() {
        return usedIsBoldFlag;
    }

    public void setCaptionColor(String captionColor) {
        this.captionColor = captionColor;
    }

    public String getCaptionColor() {
        return captionColor;
    }

    public void setUsedColorFlag(int usedColorFlag) {
        this.usedColorFlag = usedColorFlag;
    }

    public int getUsedColorFlag() {
        return usedColorFlag;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isBold() {
        return bold;
    }

    public void setCaptionFont(String captionFont) {
        this.captionFont = captionFont;
    }

    public String getCaptionFont() {
        return captionFont;
    }

    public void setUsedTranslationFlag(int usedTranslationFlag) {
        this.usedTranslationFlag = usedTranslationFlag;
    }

    public int getUsedTranslationFlag() {
        return usedTranslationFlag;
    }

    public void setTranslation(PointF translation) {
        this.translation = translation;
    }

    public PointF getTranslation() {
        return translation;
    }

    public String getCaptionStyleUuid() {
        return captionStyleUuid;
    }

    public void setAlignVal(int alignVal) {
        this.alignVal = alignVal;
    }

    public int getAlignVal() {
        return alignVal;
    }

    public int getCaptionColorAlpha() {
        return captionColorAlpha;
    }

    public int getUsedScaleRotationFlag() {
        return usedScaleRotationFlag;
    }

    public float getScaleFactorX() {
        return scaleFactorX;
    }

    public float getScaleFactorY() {
        return scaleFactorY;
    }

    public float getRotation() {
        return rotation;
    }

    public int getUsedOutlineFlag() {
        return usedOutlineFlag;
    }

    public boolean isHasOutline() {
        return hasOutline;
    }

    public String getOutlineColor() {
        return outlineColor;
    }

    public int getOutlineColorAlpha() {
        return outlineColorAlpha;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public int getUsedIsItalicFlag() {
        return usedIsItalicFlag;
    }

    public boolean isItalic() {
        return italic;
    }

    public int getUsedShadowFlag() {
        return usedShadowFlag;
    }

    public boolean isShadow() {
        return shadow;
    }

    public int getUsedLetterSpacingFlag() {
        return usedLetterSpacingFlag;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }
}
