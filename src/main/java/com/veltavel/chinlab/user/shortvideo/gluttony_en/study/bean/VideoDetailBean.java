/*
 * Holds a list of video study entries as plain mutable objects: VideoDetailBean wraps a list of
 * ResultBean, and each ResultBean carries many scalar fields plus lists and nested records for
 * subtitles, caption results, questions and Chinese content. Apart from equals and hashCode, every
 * method is a getter or setter over one field with no checks, so values come back exactly as set,
 * and unset fields keep Java defaults (null, 0, false) except item_type. Every class here is
 * Serializable, so a whole tree can be written with Java serialization. Two ResultBean entries
 * count as equal by video_id alone.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The outer object only carries the list; getResult hands back the stored list itself, not a copy,
 * so a caller that adds or removes entries changes this bean's contents.
 */
public class VideoDetailBean implements Serializable {
    /**
     * The same id is repeated in every nested class. Java serialization compares the id in the
     * stream with the local class's id per class and throws InvalidClassException on a mismatch,
     * so changing it in one class breaks reading older streams of that class only.
     */
    private static final long serialVersionUID = -7370909438225653390L;
    /**
     * Stays null until setResult is called; callers that iterate must check for null first.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One entry of the result list. Serializing it also serializes every non-null object it
     * references (WordBean, SrtResultsBean, TagBean lists, the phonetic record and so on), and
     * each of those must itself be Serializable or writing fails with NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private static final long serialVersionUID = -7370909438225653390L;
        /**
         * The field has the same name as its type. Inside this class a bare WordBean in an
         * expression resolves to the field, which is why setWordBean can assign it without this.
         */
        private WordBean WordBean;
        /**
         * The only field with an initializer: an entry created with new reports 1 until
         * setItem_type changes it, while every other int here starts at 0.
         */
        private int item_type = 1;
        private String cn_name_translate;
        private int post_service;
        private String task_img;

        /**
         * Both flags start false and nothing in this class sets them together; each is changed
         * only through its own setter.
         */
        private boolean has_send_experience_1;
        private boolean has_send_experience_2;
        // 课程ID
        private String channel_id;
        /**
         * A long, so it holds values beyond the int range that video_createtime is limited to; 0
         * means it was never set.
         */
        private long first_check_time;
        private String highlight_split;
        /**
         * Reached only through getNew_cn_content and setNew_cn_content below, since there is no
         * accessor pair named after the field itself.
         */
        private List<CnContent> cn_content;

        private int imitate_num;//模仿数
        private String video_city;// 视频地区
        private String video_location; // 视频地址
        private int video_from;     // 视频来源
        private String video_score;
        private int num; // 页码
        private int sum; // 总页数
        /**
         * The accessors for this flag are named isClickStagger and setClickStagger, not
         * isIsClickStagger.
         */
        private boolean isClickStagger;
        private int at_head; // 是否头像加星与
        private int share_num; // 分享数
        /**
         * The same field is read and written by getContent/setContent and by
         * getCentent/setCentent, so setCentent("a") makes getContent() return "a".
         */
        private String content;  //中文（任务列表，视频描述）
        private int is_delete;// 是否删除
        /**
         * Boxed Long, so it can be null when never set; unboxing getPick_time() into a long then
         * throws NullPointerException.
         */
        private Long pick_time; // 精选时间

        private int isPublish; // 头条渲染
        private int videoTotalNum; //视频个数
        private int isPGC;
        private int is_collection;   // 是否收藏
        private String collection_id; // 收藏id
        private int  collection_num;  // 收藏数
        private String old_text;      //音频原文(人机)
        private int comment;          //评论数
        private String playlist_id;
        private int level;                // 难度等级
        private int playlist_type;
        private String playlist_image;
        private String playlist_name;
        private String cn_topic_name;  // 中文主题标题
        /**
         * Separate from the float difficulty field below; the class never converts one into the
         * other, so each must be set on its own.
         */
        private double webDifficulty; // 难度系数
        private String task_name_zh; // 任务名称（中文）
        private String video_name;
        /**
         * Typed as the PonBean record nested in CaptionsBean.SgmtBean, not WordBean.PhoneticBean;
         * nothing here copies values between the two.
         */
        private CaptionsBean.SgmtBean.PonBean phonetic;//发音

        /**
         * Returns the cn_content field despite the different accessor name; it may be null when
         * never set.
         */
        public List<CnContent> getNew_cn_content() {
            return cn_content;
        }

        public void setNew_cn_content(List<CnContent> cn_content) {
            this.cn_content = cn_content;
        }


        /**
         * Null until setSubjective_questions is called; no empty list is created by default.
         */
        private List<Subjective> subjective_questions;

        public List<Subjective> getSubjective_questions() {
            return subjective_questions;
        }

        public void setSubjective_questions(List<Subjective> subjective_questions) {
            this.subjective_questions = subjective_questions;
        }

        public boolean isHas_send_experience_1() {
            return has_send_experience_1;
        }

        public void setHas_send_experience_1(boolean has_send_experience_1) {
            this.has_send_experience_1 = has_send_experience_1;
        }

        public boolean isHas_send_experience_2() {
            return has_send_experience_2;
        }

        public void setHas_send_experience_2(boolean has_send_experience_2) {
            this.has_send_experience_2 = has_send_experience_2;
        }

        public int getImitate_num() {
            return imitate_num;
        }

        public void setImitate_num(int imitate_num) {
            this.imitate_num = imitate_num;
        }

        public int getVideoTotalNum() {
            return videoTotalNum;
        }

        public void setVideoTotalNum(int videoTotalNum) {
            this.videoTotalNum = videoTotalNum;
        }

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }

        public String getOld_text() {
            return old_text;
        }

        public void setOld_text(String old_text) {
            this.old_text = old_text;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public long getFirst_check_time() {
            return first_check_time;
        }

        public void setFirst_check_time(long first_check_time) {
            this.first_check_time = first_check_time;
        }

        public String getHighlight_split() {
            return highlight_split;
        }

        public void setHighlight_split(String highlight_split) {
            this.highlight_split = highlight_split;
        }

        /**
         * Reads the isClickStagger field; false unless setClickStagger(true) was called.
         */
        public boolean isClickStagger() {
            return isClickStagger;
        }

        public void setClickStagger(boolean clickStagger) {
            isClickStagger = clickStagger;
        }

        public String getCn_topic_name() {
            return cn_topic_name;
        }

        public void setCn_topic_name(String cn_topic_name) {
            this.cn_topic_name = cn_topic_name;
        }

        public double getWebDifficulty() {
            return webDifficulty;
        }

        public void setWebDifficulty(double webDifficulty) {
            this.webDifficulty = webDifficulty;
        }

        public String getCn_name_translate() {
            return cn_name_translate;
        }

        public void setCn_name_translate(String cn_name_translate) {
            this.cn_name_translate = cn_name_translate;
        }

        public int getPlaylist_type() {
            return playlist_type;
        }

        public void setPlaylist_type(int playlist_type) {
            this.playlist_type = playlist_type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        /**
         * Independent of the type and task_type strings and of the int video_from; none is derived
         * from another.
         */
        private String video_type;


        public String getVideo_type() {
            return video_type;
        }

        public void setVideo_type(String video_type) {
            this.video_type = video_type;
        }

        public String getPlaylist_id() {
            return playlist_id;
        }

        public void setPlaylist_id(String playlist_id) {
            this.playlist_id = playlist_id;
        }

        private String cn_name;

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getPlaylist_image() {
            return playlist_image;
        }

        public void setPlaylist_image(String playlist_image) {
            this.playlist_image = playlist_image;
        }

        public String getPlaylist_name() {
            return playlist_name;
        }

        /**
         * The differently named parameter is simply stored in playlist_name.
         */
        public void setPlaylist_name(String Wplaylist_name) {
            this.playlist_name = Wplaylist_name;
        }

        public String getSplit() {
            return split;
        }

        public void setSplit(String split) {
            this.split = split;
        }

        /**
         * A separate field from highlight_split; setting one leaves the other unchanged.
         */
        private String split;

        public WordBean getWordBean() {
            return WordBean;
        }

        /**
         * Assigns the field named WordBean, which is the one getWordBean returns.
         */
        public void setWordBean(WordBean wordBean) {
            WordBean = wordBean;
        }

        public int getItem_type() {
            return item_type;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public int getPost_service() {
            return post_service;
        }

        public void setPost_service(int post_service) {
            this.post_service = post_service;
        }

        public String getTask_img() {
            return task_img;
        }

        public void setTask_img(String task_img) {
            this.task_img = task_img;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        /**
         * Two entries are equal when their video_id matches, whatever their other fields hold. Two
         * null video_id values count as a match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Comparing getClass rather than using instanceof means a subclass instance never
            // equals a plain ResultBean, even with the same video_id.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            // The cast cannot fail after the class check. Because only video_id is compared,
            // List.indexOf and remove(Object) match the first entry with that id: with two entries
            // both holding video_id "v1" but like counts 3 and 5, remove(second) removes the
            // first.
            ResultBean that = (ResultBean) o;
            // Objects.equals accepts a null video_id on either side.
            return Objects.equals(video_id, that.video_id);
        }

        /**
         * Kept consistent with equals. Objects.hash accepts a null video_id, so hashing never
         * throws.
         */
        @Override
        public int hashCode() {
            // Because only video_id is hashed, changing video_id while the entry sits in a HashSet
            // or as a HashMap key leaves it in the wrong bucket, and contains and remove stop
            // finding it.
            return Objects.hash(video_id);
        }

        public String getTask_name_zh() {
            return task_name_zh;
        }

        public void setTask_name_zh(String task_name_zh) {
            this.task_name_zh = task_name_zh;
        }

        public String getVideo_city() {
            return video_city;
        }

        public void setVideo_city(String video_city) {
            this.video_city = video_city;
        }

        public String getVideo_location() {
            return video_location;
        }

        public void setVideo_location(String video_location) {
            this.video_location = video_location;
        }

        public String getVideo_score() {
            return video_score;
        }

        public void setVideo_score(String video_score) {
            this.video_score = video_score;
        }

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getAudio_duration() {
            return audio_duration;
        }

        public void setAudio_duration(int audio_duration) {
            this.audio_duration = audio_duration;
        }

        /**
         * An int that reads 0 until set; no unit is applied or checked here.
         */
        private int audio_duration;

        public Long getPick_time() {
            return pick_time;
        }

        public void setPick_time(Long pick_time) {
            this.pick_time = pick_time;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public String getVideo_ratio() {
            return video_ratio;
        }

        public void setVideo_ratio(String video_ratio) {
            this.video_ratio = video_ratio;
        }

        /**
         * Kept as a String; the class does no parsing, so callers must handle null or malformed
         * values.
         */
        private String video_ratio;

        private int task_form;

        public int getTask_form() {
            return task_form;
        }

        public void setTask_form(int task_form) {
            this.task_form = task_form;
        }

        public int getShare_num() {
            return share_num;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }

        public int getSub_text_post() {
            return sub_text_post;
        }

        public void setSub_text_post(int sub_text_post) {
            this.sub_text_post = sub_text_post;
        }

        public int getAt_head() {
            return at_head;
        }

        public void setAt_head(int at_head) {
            this.at_head = at_head;
        }

        /**
         * Plain int, 0 until set; the class gives no meaning to particular values.
         */
        private int sub_text_post;

        public List<TagBean> getTag() {
            return tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        private List<TagBean> tag;

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        /**
         * Separate from the boolean islike below and never kept in step with it: setIs_like(1)
         * leaves isIslike() returning false.
         */
        private int is_like;
        /**
         * A float, distinct from the double webDifficulty above.
         */
        private float difficulty;
        /**
         * Subtitle lines live here while caption results are in srt_results; the two are set
         * independently and nothing checks that they agree.
         */
        private List<SrtCententBean> srt_centent;
        private boolean islike;
        private int user_per;
        private String video_title; // 中文跳转页标题
        private String user_id;   // 用户id
        private String user_image;
        private String task_id;   // 课程id
        private String task_name; //课程名称
        private String video_img; // 视频图片
        private String user_nikename;
        /**
         * The only field that equals and hashCode read; two entries with a null video_id are equal
         * to each other.
         */
        private String video_id;  // 视频id
        private String srt_id;      // 字幕id
        private String srt_name; // 字幕名称
        /**
         * Counters stored as given; no check keeps them non-negative or updates one when the other
         * changes.
         */
        private int like;
        private int unlike;
        private String task_type;

        public float getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(float difficulty) {
            this.difficulty = difficulty;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<SrtCententBean> getSrt_centent() {
            return srt_centent;
        }

        public void setSrt_centent(List<SrtCententBean> srt_centent) {
            this.srt_centent = srt_centent;
        }

        public boolean isIslike() {
            return islike;
        }

        public void setIslike(boolean islike) {
            this.islike = islike;
        }

        public int getUser_per() {
            return user_per;
        }

        public void setUser_per(int user_per) {
            this.user_per = user_per;
        }

        /**
         * Second name for the content field; see getContent.
         */
        public String getCentent() {
            return content;
        }

        public void setCentent(String content) {
            this.content = content;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public int getVideo_from() {
            return video_from;
        }

        public void setVideo_from(int video_from) {
            this.video_from = video_from;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public String getUser_nikename() {
            return user_nikename;
        }

        public void setUser_nikename(String user_nikename) {
            this.user_nikename = user_nikename;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public int getVideo_createtime() {
            return video_createtime;
        }

        public void setVideo_createtime(int video_createtime) {
            this.video_createtime = video_createtime;
        }

        /**
         * An int, so unlike the long first_check_time it holds values only up to
         * Integer.MAX_VALUE.
         */
        private int video_createtime;


        public String getSrt_id() {
            return srt_id;
        }

        public void setSrt_id(String srt_id) {
            this.srt_id = srt_id;
        }

        public String getSrt_name() {
            return srt_name;
        }

        public void setSrt_name(String srt_name) {
            this.srt_name = srt_name;
        }

        public int getIsPGC() {
            return isPGC;
        }

        public void setIsPGC(int isPGC) {
            this.isPGC = isPGC;
        }

        public int getIsPublish() {
            return isPublish;
        }

        public void setIsPublish(int isPublish) {
            this.isPublish = isPublish;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getUnlike() {
            return unlike;
        }

        public void setUnlike(int unlike) {
            this.unlike = unlike;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }

        /**
         * Null until setSrt_results is called; callers must check before reading captions or
         * combos.
         */
        private SrtResultsBean srt_results;

        public SrtResultsBean getSrt_results() {
            return srt_results;
        }

        public void setSrt_results(SrtResultsBean srt_results) {
            this.srt_results = srt_results;
        }

        public CaptionsBean.SgmtBean.PonBean getPhonetic() {
            return phonetic;
        }

        public void setPhonetic(CaptionsBean.SgmtBean.PonBean phonetic) {
            this.phonetic = phonetic;
        }

        /**
         * Unrelated to the int comment counter and to WordBean's comment list; each is set
         * separately.
         */
        private List<String> word_comment; // 例句

        public List<String> getWord_comment() {
            return word_comment;
        }

        public void setWord_comment(List<String> word_comment) {
            this.word_comment = word_comment;
        }

        /**
         * Groups xp, captions and combos as they are handed in; each list stays null until its
         * setter is called.
         */
        public static class SrtResultsBean implements Serializable {
            private static final long serialVersionUID = -7370909438225653390L;

            private XpBean xp;
            private List<CaptionsBean> captions;
            private List<CombosBean> combos;

            public XpBean getXp() {
                return xp;
            }

            public void setXp(XpBean xp) {
                this.xp = xp;
            }

            public List<CaptionsBean> getCaptions() {
                return captions;
            }

            public List<CombosBean> getCombos() {
                return combos;
            }

            public void setCombos(List<CombosBean> combos) {
                this.combos = combos;
            }

            public void setCaptions(List<CaptionsBean> captions) {
                this.captions = captions;
            }

        }

        /**
         * Start and end times are kept as Strings; this class neither parses nor orders them, so
         * callers must convert and check them.
         */
        public static class SrtCententBean implements Serializable {

            private static final long serialVersionUID = -7370909438225653390L;

            private String zh_dec;
            private String start_time;
            private String end_time;
            private String dec;

            public String getZh_dec() {
                return zh_dec;
            }

            public void setZh_dec(String zh_dec) {
                this.zh_dec = zh_dec;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getDec() {
                return dec;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }
        }

        /**
         * An English and Chinese text pair for one question; both stay null until set.
         */
        public static class Subjective implements Serializable{

            private static final long serialVersionUID = -7370909438225653390L;

            private String desc_en;
            private String desc_zh;

            public String getDesc_en() {
                return desc_en;
            }

            public String getDesc_zh() {
                return desc_zh;
            }

            public void setDesc_en(String desc_en) {
                this.desc_en = desc_en;
            }

            public void setDesc_zh(String desc_zh) {
                this.desc_zh = desc_zh;
            }
        }

        /**
         * Pairs a Chinese text with an audio URL string; neither value is checked here.
         */
        public static class CnContent implements Serializable {

            private static final long serialVersionUID = -7370909438225653390L;

            private String audio_zn_url;

            public String getAudio_zn_url() {
                return audio_zn_url;
            }

            public void setAudio_zn_url(String audio_zn_url) {
                this.audio_zn_url = audio_zn_url;
            }

            private String desc_zh;

            public String getDesc_zh() {
                return desc_zh;
            }

            public void setDesc_zh(String desc_zh) {
                this.desc_zh = desc_zh;
            }
        }
    }
}
