/*
 * Gson model bundling several option lists, each a list of Option.RegularOption mapped from its
 * own JSON key. A list whose key is absent stays null, not empty.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.Option;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormOption implements JsonModel {
    @Expose
    @SerializedName("role")
    public List<Option.RegularOption> roles;
    @Expose
    @SerializedName("suggestion")
    public List<Option.RegularOption> suggestion;
    /**
     * The "list" key fills roleList, kept apart from roles, which reads "role".
     */
    @Expose
    @SerializedName("list")
    public List<Option.RegularOption> roleList;
    @Expose
    @SerializedName("salary_range")
    public List<Option.RegularOption> salaryRange;
    @Expose
    @SerializedName("degree")
    public List<Option.RegularOption> degreeTypes;
    @Expose
    @SerializedName("employee_type")
    public List<Option.RegularOption> employeeTypes;
    /**
     * Read from the key india_city.
     */
    @Expose
    @SerializedName("india_city")
    public List<Option.RegularOption> cities;
    @Expose
    @SerializedName("industry")
    public List<Option.RegularOption> industries;
}
