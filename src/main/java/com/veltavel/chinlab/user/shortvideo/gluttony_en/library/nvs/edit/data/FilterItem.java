/*
 * Mutable holder for one filter entry; filterMode decides whether filterName or packageId
 * identifies the effect.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.edit.data;

/**
 * One entry of the filter list: a built-in effect (by name, with the cartoon options) or a
 * packaged effect (by package id).
 */
public class FilterItem {
    public static final int FILTERMODE_BUILTIN = 0;
    public static final int FILTERMODE_PACKAGE = 1;

    /**
     * Defaults to built-in, so an item whose mode is never set is identified by its name.
     */
    private int filterMode = FILTERMODE_BUILTIN;
    private String filterName;
    private String packageId;
    /**
     * The three flags have getters but no setters here, so they keep their default of false.
     */
    private boolean isCartoon;
    private boolean strokenOnly;
    private boolean grayScale;

    public int getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public boolean getIsCartoon() {
        return isCartoon;
    }

    public boolean getStrokenOnly() {
        return strokenOnly;
    }

    public boolean getGrayScale() {
        return grayScale;
    }
}
