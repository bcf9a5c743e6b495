/*
 * Holds medal details as read-only nested data. Each ResultBean says through is_get whether the
 * badge is held and gives its image, name, description, saying and a second image URL. It also
 * lists GetTimeBean records, each a create_time with a badge_type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the GET v2api/user_GetUserCreditOne.php answer.
 */
public class MedalShowBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * An int, not a boolean, so callers compare it with a value rather than testing it
         * directly.
         */
        private int is_get;
        private String badge_url;
        private String badge_name;
        private String badge_desc;
        private List<GetTimeBean> get_time;
        private String badge_get_url;
        private String badge_saying;

        public int getIs_get() {
            return is_get;
        }

        public String getBadge_url() {
            return badge_url;
        }

        public String getBadge_name() {
            return badge_name;
        }

        public String getBadge_desc() {
            return badge_desc;
        }

        public List<GetTimeBean> getGet_time() {
            return get_time;
        }

        public String getBadge_get_url() {
            return badge_get_url;
        }

        public String getBadge_saying() {
            return badge_saying;
        }

        public static class GetTimeBean {
            /**
             * A long, like the other create_time fields in this package.
             */
            private long create_time;
            private int badge_type;

            public long getCreate_time() {
                return create_time;
            }

            public int getBadge_type() {
                return badge_type;
            }
        }
    }
}
