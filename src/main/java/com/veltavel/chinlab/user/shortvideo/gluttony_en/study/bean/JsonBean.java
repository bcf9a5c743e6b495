/*
 * Gson fills it from the province file; the class also implements IPickerViewData, whose
 * getPickerViewText gives the picker the province name as its row label.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A province of the bundled province.json, with its cities and their areas.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    /**
     * Maps the JSON key city onto cityList; without it Gson would look for a cityList key and
     * leave the list null.
     */
    @SerializedName("city")
    private List<CityBean> cityList;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityBean {
        private String name;
        /**
         * Areas are plain names, one string each.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
