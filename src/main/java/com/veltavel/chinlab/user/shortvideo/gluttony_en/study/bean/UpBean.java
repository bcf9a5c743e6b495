package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * The newest app version. version_design holds the change notes, one per line; version_url is
 * relative to the download host; app_version_force tells whether the update is forced.
 */
public class UpBean {
    private String version_name;
    private String version_design;
    private String version_url;
    private String app_version_force;

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_design() {
        return version_design;
    }

    public void setVersion_design(String version_design) {
        this.version_design = version_design;
    }

    public String getVersion_url() {
        return version_url;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }

    public String getApp_version_force() {
        return app_version_force;
    }

    public void setApp_version_force(String app_version_force) {
        this.app_version_force = app_version_force;
    }
}
