// Stand-in for the Meishe video SDK (not served): a caption on a timeline with its look and place; positions are in the timeline's canonical coordinates (origin at the centre, y up), times in microseconds.
package com.meicam.sdk;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class NvsTimelineCaption {

    /** Category of captions the app adds (theme captions would be 2). */
    private static final int USER_CATEGORY = 1;
    /** Width of an average glyph as a share of the font size, for the caption's box. */
    private static final float GLYPH_WIDTH = 0.55f;

    private final NvsTimeline timeline;
    private String text;
    long inPoint;
    long outPoint;
    private float zValue;
    private int textAlignment;
    private float fontSize = 72f;
    private NvsColor textColor = new NvsColor(1f, 1f, 1f, 1f);
    private boolean bold;
    private boolean italic;
    private boolean drawShadow;
    private NvsColor shadowColor;
    private PointF shadowOffset = new PointF();
    private boolean drawOutline;
    private NvsColor outlineColor;
    private float outlineWidth;
    private final PointF translation = new PointF();
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float rotationZ;
    private float letterSpacing;
    private String fontFilePath = "";
    private String styleId;

    NvsTimelineCaption(NvsTimeline timeline, String text, long inPoint, long outPoint, String styleId) {
        this.timeline = timeline;
        this.text = text == null ? "" : text;
        this.inPoint = inPoint;
        this.outPoint = outPoint;
        this.styleId = styleId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    /**
     * Moves the start, kept from 0 to before the end.
     *
     * @return the start now in effect
     */
    public long changeInPoint(long newInPoint) {
        inPoint = Math.max(0, Math.min(newInPoint, outPoint - 1));
        timeline.sortCaptions();
        return inPoint;
    }

    /**
     * Moves the end, kept after the start.
     *
     * @return the end now in effect
     */
    public long changeOutPoint(long newOutPoint) {
        outPoint = Math.max(newOutPoint, inPoint + 1);
        return outPoint;
    }

    public float getZValue() {
        return zValue;
    }

    public void setZValue(float zValue) {
        this.zValue = zValue;
    }

    /** 0 left, 1 centre, 2 right. */
    public int getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public NvsColor getTextColor() {
        return textColor;
    }

    public void setTextColor(NvsColor textColor) {
        this.textColor = textColor;
    }

    public boolean getBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setDrawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
    }

    public void setShadowColor(NvsColor shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowOffset(PointF shadowOffset) {
        this.shadowOffset = shadowOffset;
    }

    public void setDrawOutline(boolean drawOutline) {
        this.drawOutline = drawOutline;
    }

    public void setOutlineColor(NvsColor outlineColor) {
        this.outlineColor = outlineColor;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    public String getFontFilePath() {
        return fontFilePath;
    }

    public void setFontByFilePath(String fontFilePath) {
        this.fontFilePath = fontFilePath == null ? "" : fontFilePath;
    }

    /** Uses the caption style package with this id. */
    public void applyCaptionStyle(String styleId) {
        this.styleId = styleId;
    }

    public PointF getCaptionTranslation() {
        return new PointF(translation.x, translation.y);
    }

    public void setCaptionTranslation(PointF translation) {
        this.translation.set(translation.x, translation.y);
    }

    /** Moves the caption by the offset. */
    public void translateCaption(PointF offset) {
        translation.offset(offset.x, offset.y);
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    /** Degrees, counter-clockwise. */
    public void setRotationZ(float rotationZ) {
        this.rotationZ = rotationZ;
    }

    /** Extra space between letters, as a percentage of the font size. */
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public int getCategory() {
        return USER_CATEGORY;
    }

    /** The caption's role in a theme; 0 for a caption outside any theme. */
    public int getRoleInTheme() {
        return 0;
    }

    /**
     * The corners of the caption's box (top left, bottom left, bottom right, top right), sized from
     * the font size and the longest line and turned with the caption.
     */
    public List<PointF> getBoundingRectangleVertices() {
        String[] lines = text.split("\n", -1);
        int longest = 0;
        for (String line : lines) {
            longest = Math.max(longest, line.length());
        }
        float advance = fontSize * (GLYPH_WIDTH + letterSpacing / 100f);
        float halfWidth = Math.max(1, longest) * advance * scaleX / 2;
        float halfHeight = lines.length * fontSize * scaleY / 2;
        double radians = Math.toRadians(rotationZ);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float[][] corners = {{-halfWidth, halfHeight}, {-halfWidth, -halfHeight}, {halfWidth, -halfHeight}, {halfWidth, halfHeight}};
        List<PointF> vertices = new ArrayList<>();
        for (float[] c : corners) {
            vertices.add(new PointF(translation.x + c[0] * cos - c[1] * sin, translation.y + c[0] * sin + c[1] * cos));
        }
        return vertices;
    }
}
