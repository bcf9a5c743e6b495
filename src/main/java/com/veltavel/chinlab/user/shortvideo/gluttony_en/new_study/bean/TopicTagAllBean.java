/*
 * Holds a two-level tag tree as read-only nested data. Each ResultBean is a named channel group
 * holding ChildrenChannelBean entries, and each child has an id, a name, a description, an image
 * and a banner image.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the GET v2api/findPage_GetTopicTagAll.php answer.
 */
public class TopicTagAllBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ChildrenChannelBean> children_channel;
        /**
         * The group's channel_name lives on a different class from each child's channel_name, so
         * the two names never clash.
         */
        private String channel_name;

        public List<ChildrenChannelBean> getChildren_channel() {
            return children_channel;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public static class ChildrenChannelBean {
            /**
             * Only the child level has a channel_id; the group level has none.
             */
            private String channel_id;
            private String channel_banner_image;
            private String channel_desc;
            private String channel_name;
            private String channel_image;

            public String getChannel_id() {
                return channel_id;
            }

            public String getChannel_banner_image() {
                return channel_banner_image;
            }

            public String getChannel_desc() {
                return channel_desc;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public String getChannel_image() {
                return channel_image;
            }
        }
    }
}
