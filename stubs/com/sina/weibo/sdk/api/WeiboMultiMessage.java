// Stand-in for the Weibo SDK (not served): the content of one share, its text and picture parts.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
