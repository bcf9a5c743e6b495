package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback;

/**
 * Actions raised from an item of the full-screen video feed.
 */
public interface GuideListener {
    /**
     * 难度面板
     */
    void showLevelPanel();

    void openLogin();

    /**
     * The subtitle icon of the item at position was used.
     */
    void markSubTextPosted(int position);

    /**
     * 播放请求
     */
    void sendVideoRequest(String id);

    /**
     * 搜索页面
     */
    void openSearch();

    /**
     * 更多操作（举报、拉黑）
     */
    void onMoreClicked(int position);

    /**
     * 查看主页
     */
    void openUserAccount(String userId);

    /**
     * 关注
     */
    void onFollowClicked(String userId);

    /**
     * 评论
     */
    void onCommentClicked(int position);

    /**
     * 点赞或取消点赞
     */
    void onLikeClicked(String id, boolean liked);
}
