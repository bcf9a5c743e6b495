package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * Data of the GET v2api/user_GetInviteLink.php answer.
 */
public class GetInviteLinkBean {
    private String share_url;

    public String getShare_url() {
        return share_url;
    }
}
