/*
 * Holds a Gson-readable list of ResultBean records, each a flat set of string and int fields plus
 * a subtitle payload typed by VideoDetailBean's nested SrtResultsBean. Every method is a plain
 * getter or setter, so nothing is derived, validated or ordered between calls. Parsing fills
 * fields straight from JSON keys, leaving int fields at 0 and object fields at null where a key is
 * absent. The nested beans below describe captions split into segment lists, each segment carrying
 * a pon object and string lists, plus an XpBean of numeric fields.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance pass through Java serialization, and every object
 * reachable from result must then be serializable too, or writing fails with
 * NotSerializableException.
 */
public class PushLikeVideoBean implements Serializable {
    /**
     * Pinning the stream version keeps earlier serialized instances of this outer class readable
     * after recompiles; changing the number makes them fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -7370909438225653390L;

    /**
     * Null until a setter or the parser assigns it; "result": [] yields an empty list while a
     * missing key leaves null, so callers must check for both.
     */
    private List<ResultBean> result;

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the given reference as is; passing null makes later getResult calls return null.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Being static, it can be built by Gson without an enclosing PushLikeVideoBean instance. It is
     * Serializable but declares no serialVersionUID, so the JVM computes one from its members and
     * any field change alters it.
     */
    public static class ResultBean implements Serializable {

        private String video_id;
        private String video_city;
        private String video_location;
        private String video_img;
        private String video_ratio;
        /**
         * difficulty, like and audio_duration are primitive ints: an absent key reads as 0, a
         * quoted number such as "3" is accepted, and a fraction like 2.5 or a value beyond int
         * range makes the whole parse fail.
         */
        private int difficulty;
        private int like;
        private int audio_duration;
        private String task_id;
        private String task_name;
        private String task_name_zh;
        private String video_name;
        private String video_title;
        private String user_id;
        private String user_image;
        private String user_nikename;
        /**
         * Its JSON shape is set by VideoDetailBean.ResultBean.SrtResultsBean, so changes to that
         * class change what this field accepts.
         */
        private VideoDetailBean.ResultBean.SrtResultsBean srt_results;
        private String cn_name;
        /**
         * isPublish is camel-case among snake-case names; with default naming the JSON key must be
         * spelled isPublish exactly.
         */
        private int isPublish;
        private String split;
        private String highlight_split;
        private String old_text;
        private String cn_topic_name;
        /**
         * is_collection and, below, is_like are ints rather than booleans, so a JSON true or false
         * fails the parse, and an absent key reads as 0, the same as an explicit 0.
         */
        private int is_collection;
        private int comment;
        private String channel_nam;
        private int user_per;
        /**
         * collection_id and playlist_id are strings; Gson also accepts a numeric JSON value into a
         * String field and stores its text, so an id sent as 42 arrives as "42".
         */
        private String collection_id;
        private int sub_text_post;
        private int task_form;
        private String task_type;
        private int share_num;
        private int collection_num;
        private int is_like;
        private String playlist_id;
        /**
         * click_num and playlist_type are ints, so the same 0-when-absent rule applies to them.
         */
        private int click_num;
        private int playlist_type;

        /**
         * These accessors sit above the field they use; Java resolves fields anywhere in the
         * class, so the order has no effect on behaviour or on parsing.
         */
        public int getJoin_user_count() {
            return join_user_count;
        }

        public void setJoin_user_count(int join_user_count) {
            this.join_user_count = join_user_count;
        }

        /**
         * Parsed like the other ints: its key is join_user_count and an absent key reads as 0.
         */
        private int join_user_count;


        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }


        public String getChannel_nam() {
            return channel_nam;
        }

        public void setChannel_nam(String channel_nam) {
            this.channel_nam = channel_nam;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public int getSub_text_post() {
            return sub_text_post;
        }

        public void setSub_text_post(int sub_text_post) {
            this.sub_text_post = sub_text_post;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public String getOld_text() {
            return old_text;
        }

        public void setOld_text(String old_text) {
            this.old_text = old_text;
        }

        public String getCn_topic_name() {
            return cn_topic_name;
        }

        public void setCn_topic_name(String cn_topic_name) {
            this.cn_topic_name = cn_topic_name;
        }

        public String getSplit() {
            return split;
        }

        public void setSplit(String split) {
            this.split = split;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        /**
         * String getters such as this one return null when the key was absent or JSON null, so
         * callers must check before using the text.
         */
        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public String getUser_nikename() {
            return user_nikename;
        }

        public void setUser_nikename(String user_nikename) {
            this.user_nikename = user_nikename;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getVideo_city() {
            return video_city;
        }

        public void setVideo_city(String video_city) {
            this.video_city = video_city;
        }


        public String getVideo_ratio() {
            return video_ratio;
        }

        public void setVideo_ratio(String video_ratio) {
            this.video_ratio = video_ratio;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public int getAudio_duration() {
            return audio_duration;
        }

        public void setAudio_duration(int audio_duration) {
            this.audio_duration = audio_duration;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTask_name_zh() {
            return task_name_zh;
        }

        public void setTask_name_zh(String task_name_zh) {
            this.task_name_zh = task_name_zh;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        /**
         * Returns the nested payload by reference; null when the response carried no srt_results,
         * so callers should check before reaching into it.
         */
        public VideoDetailBean.ResultBean.SrtResultsBean getSrt_results() {
            return srt_results;
        }

        public void setSrt_results(VideoDetailBean.ResultBean.SrtResultsBean srt_results) {
            this.srt_results = srt_results;
        }

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public int getIsPublish() {
            return isPublish;
        }

        public void setIsPublish(int isPublish) {
            this.isPublish = isPublish;
        }

        public String getHighlight_split() {
            return highlight_split;
        }

        public void setHighlight_split(String highlight_split) {
            this.highlight_split = highlight_split;
        }

        public int getUser_per() {
            return user_per;
        }

        public void setUser_per(int user_per) {
            this.user_per = user_per;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }

        public int getTask_form() {
            return task_form;
        }

        public void setTask_form(int task_form) {
            this.task_form = task_form;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }

        public int getShare_num() {
            return share_num;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }

        public String getVideo_location() {
            return video_location;
        }

        public void setVideo_location(String video_location) {
            this.video_location = video_location;
        }

        public String getPlaylist_id() {
            return playlist_id;
        }

        public void setPlaylist_id(String playlist_id) {
            this.playlist_id = playlist_id;
        }

        public int getClick_num() {
            return click_num;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public int getPlaylist_type() {
            return playlist_type;
        }

        public void setPlaylist_type(int playlist_type) {
            this.playlist_type = playlist_type;
        }

        /**
         * Groups an id string, the caption list and an XpBean; each is null until the parser or a
         * setter fills it.
         */
        public static class SrtResultsBean implements Serializable {

            private String id;
            /**
             * Captions keep whatever order the JSON array had; nothing here sorts or checks them.
             */
            private List<CaptionsBean> captions;
            /**
             * Null when the payload carried no xp object, so read getXp results with a null check.
             */
            private XpBean xp;

            public XpBean getXp() {
                return xp;
            }

            public void setXp(XpBean xp) {
                this.xp = xp;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<CaptionsBean> getCaptions() {
                return captions;
            }

            public void setCaptions(List<CaptionsBean> captions) {
                this.captions = captions;
            }

            /**
             * st, tx and et are held as strings, alongside two segment lists whose element types
             * differ in the fields they carry.
             */
            public static class CaptionsBean {

                private String st;
                private String tx;
                private String et;
                /**
                 * sgmtBackup and sgmt are separate lists with separate element classes; nothing
                 * here keeps them the same length or in step, so code reading both must handle a
                 * mismatch.
                 */
                private List<SgmtBackupBean> sgmtBackup;
                private List<SgmtBean> sgmt;
                /**
                 * With no element type given, Gson fills a List<?> with its generic values:
                 * objects become maps, arrays become lists and every number becomes a Double, so
                 * casting an element to Integer fails.
                 */
                private List<?> combos;

                public String getSt() {
                    return st;
                }

                public void setSt(String st) {
                    this.st = st;
                }

                public String getTx() {
                    return tx;
                }

                public void setTx(String tx) {
                    this.tx = tx;
                }

                public String getEt() {
                    return et;
                }

                public void setEt(String et) {
                    this.et = et;
                }

                public List<SgmtBackupBean> getSgmtBackup() {
                    return sgmtBackup;
                }

                public void setSgmtBackup(List<SgmtBackupBean> sgmtBackup) {
                    this.sgmtBackup = sgmtBackup;
                }

                public List<?> getCombos() {
                    return combos;
                }

                public void setCombos(List<?> combos) {
                    this.combos = combos;
                }

                public List<SgmtBean> getSgmt() {
                    return sgmt;
                }

                public void setSgmt(List<SgmtBean> sgmt) {
                    this.sgmt = sgmt;
                }

                /**
                 * Segment record with a word, an origin text, a realWord, offsets and a PonBean;
                 * it lacks the lemma, pos, lemmadesc and wordDifficulty that SgmtBean carries.
                 */
                public static class SgmtBackupBean {

                    /**
                     * symbol is an int, so an absent key reads as 0.
                     */
                    private int symbol;
                    private String origin;
                    private String word;
                    /**
                     * The JSON key contains a hyphen, which is not legal in a Java name, so the
                     * annotation maps "end-offset" onto endoffset; without it the value would stay
                     * 0.
                     */
                    @SerializedName("end-offset")
                    private int endoffset;
                    /**
                     * Same mapping for "start-offset"; both offsets are ints, absent keys read as
                     * 0, and nothing checks that startoffset is at most endoffset.
                     */
                    @SerializedName("start-offset")
                    private int startoffset;
                    /**
                     * Null when the segment carried no pon object.
                     */
                    private PonBean pon;
                    /**
                     * A list of strings; numeric array elements are still read as their text, and
                     * a missing key leaves null rather than an empty list.
                     */
                    private List<String> des;
                    private String realWord;
                    private List<?> conflictCombos;
                    private List<?> prop;
                    private List<?> combos;

                    public int getEndoffset() {
                        return endoffset;
                    }

                    public void setEndoffset(int endoffset) {
                        this.endoffset = endoffset;
                    }

                    public String getRealWord() {
                        return realWord;
                    }

                    public void setRealWord(String realWord) {
                        this.realWord = realWord;
                    }

                    public String getOrigin() {
                        return origin;
                    }

                    public void setOrigin(String origin) {
                        this.origin = origin;
                    }

                    public String getWord() {
                        return word;
                    }

                    public void setWord(String word) {
                        this.word = word;
                    }

                    public int getStartoffset() {
                        return startoffset;
                    }

                    public void setStartoffset(int startoffset) {
                        this.startoffset = startoffset;
                    }

                    public PonBean getPon() {
                        return pon;
                    }

                    public void setPon(PonBean pon) {
                        this.pon = pon;
                    }

                    public int getSymbol() {
                        return symbol;
                    }

                    public void setSymbol(int symbol) {
                        this.symbol = symbol;
                    }

                    public List<String> getDes() {
                        return des;
                    }

                    public void setDes(List<String> des) {
                        this.des = des;
                    }

                    public List<?> getConflictCombos() {
                        return conflictCombos;
                    }

                    public void setConflictCombos(List<?> conflictCombos) {
                        this.conflictCombos = conflictCombos;
                    }

                    public List<?> getProp() {
                        return prop;
                    }

                    public void setProp(List<?> prop) {
                        this.prop = prop;
                    }

                    public List<?> getCombos() {
                        return combos;
                    }

                    public void setCombos(List<?> combos) {
                        this.combos = combos;
                    }

                    /**
                     * Holds three strings, each null when its key is absent.
                     */
                    public static class PonBean {

                        private String uk;
                        private String us;
                        /**
                         * default is a Java keyword and cannot name a field, so the annotation
                         * reads the JSON key "default" into defaultX; the getter and setter use
                         * the defaultX spelling.
                         */
                        @SerializedName("default")
                        private String defaultX;

                        public String getUk() {
                            return uk;
                        }

                        public void setUk(String uk) {
                            this.uk = uk;
                        }

                        public String getUs() {
                            return us;
                        }

                        public void setUs(String us) {
                            this.us = us;
                        }

                        public String getDefaultX() {
                            return defaultX;
                        }

                        public void setDefaultX(String defaultX) {
                            this.defaultX = defaultX;
                        }
                    }
                }

                /**
                 * Beside the fields SgmtBackupBean has, this record adds lemma, pos, lemmadesc and
                 * wordDifficulty, and its pon uses PonBeanX, a separate type with the same three
                 * fields, so values must be copied field by field between the two.
                 */
                public static class SgmtBean {

                    private String origin;
                    private PonBeanX pon;
                    private int symbol;
                    private String word;
                    private String lemma;
                    /**
                     * Same hyphenated-key mapping as in SgmtBackupBean; both annotations are
                     * needed for the offsets to be filled.
                     */
                    @SerializedName("end-offset")
                    private int endoffset;
                    @SerializedName("start-offset")
                    private int startoffset;
                    private String realWord;
                    private String pos;
                    private List<String> des;
                    /**
                     * lemmadesc, like des, is a list of strings and is null, not empty, when the
                     * key is missing.
                     */
                    private List<String> lemmadesc;
                    private List<?> conflictCombos;
                    private List<?> prop;
                    private List<?> combos;

                    public int getEndoffset() {
                        return endoffset;
                    }

                    public void setEndoffset(int endoffset) {
                        this.endoffset = endoffset;
                    }

                    public String getOrigin() {
                        return origin;
                    }

                    public void setOrigin(String origin) {
                        this.origin = origin;
                    }

                    public String getLemma() {
                        return lemma;
                    }

                    public void setLemma(String lemma) {
                        this.lemma = lemma;
                    }

                    public int getStartoffset() {
                        return startoffset;
                    }

                    public void setStartoffset(int startoffset) {
                        this.startoffset = startoffset;
                    }

                    public PonBeanX getPon() {
                        return pon;
                    }

                    public void setPon(PonBeanX pon) {
                        this.pon = pon;
                    }

                    /**
                     * wordDifficulty is declared below these accessors, which Java permits; under
                     * default naming its JSON key is the camel-case wordDifficulty.
                     */
                    public int getWordDifficulty() {
                        return wordDifficulty;
                    }

                    public void setWordDifficulty(int wordDifficulty) {
                        this.wordDifficulty = wordDifficulty;
                    }

                    /**
                     * An int, so an absent key reads as 0.
                     */
                    private int wordDifficulty;

                    public String getRealWord() {
                        return realWord;
                    }

                    public void setRealWord(String realWord) {
                        this.realWord = realWord;
                    }

                    public String getPos() {
                        return pos;
                    }

                    public void setPos(String pos) {
                        this.pos = pos;
                    }

                    public String getWord() {
                        return word;
                    }

                    public void setWord(String word) {
                        this.word = word;
                    }

                    public int getSymbol() {
                        return symbol;
                    }

                    public void setSymbol(int symbol) {
                        this.symbol = symbol;
                    }

                    public List<String> getDes() {
                        return des;
                    }

                    public void setDes(List<String> des) {
                        this.des = des;
                    }

                    public List<?> getConflictCombos() {
                        return conflictCombos;
                    }

                    public void setConflictCombos(List<?> conflictCombos) {
                        this.conflictCombos = conflictCombos;
                    }

                    public List<?> getProp() {
                        return prop;
                    }

                    public void setProp(List<?> prop) {
                        this.prop = prop;
                    }

                    public List<?> getCombos() {
                        return combos;
                    }

                    public void setCombos(List<?> combos) {
                        this.combos = combos;
                    }

                    public List<String> getLemmadesc() {
                        return lemmadesc;
                    }

                    public void setLemmadesc(List<String> lemmadesc) {
                        this.lemmadesc = lemmadesc;
                    }

                    /**
                     * Mirrors PonBean field for field, including the "default" mapping, yet the
                     * two types are not interchangeable in assignments.
                     */
                    public static class PonBeanX {

                        private String uk;
                        private String us;
                        @SerializedName("default")
                        private String defaultX;

                        public String getUk() {
                            return uk;
                        }

                        public void setUk(String uk) {
                            this.uk = uk;
                        }

                        public String getUs() {
                            return us;
                        }

                        public void setUs(String us) {
                            this.us = us;
                        }

                        public String getDefaultX() {
                            return defaultX;
                        }

                        public void setDefaultX(String defaultX) {
                            this.defaultX = defaultX;
                        }
                    }
                }

            }

            /**
             * Holds four int fields, first, second, third and subtitleBonus, and one double,
             * rawXP; fields are interleaved with accessors, which has no effect on parsing.
             */
            public static class XpBean {
                private int first;
                /**
                 * rawXP is the only floating-point field here, so a fractional JSON number such as
                 * 12.5 is kept in it, while the same number in any int field would fail the parse.
                 */
                private double rawXP;

                public double getRawXP() {
                    return rawXP;
                }

                public void setRawXP(double rawXP) {
                    this.rawXP = rawXP;
                }

                private int second;

                public int getThird() {
                    return third;
                }

                public void setThird(int third) {
                    this.third = third;
                }

                private int third;

                /**
                 * subtitleBonus is camel-case, so the JSON key must be spelled subtitleBonus
                 * exactly.
                 */
                public int getSubtitleBonus() {
                    return subtitleBonus;
                }

                public void setSubtitleBonus(int subtitleBonus) {
                    this.subtitleBonus = subtitleBonus;
                }

                private int subtitleBonus;

                public int getFirst() {
                    return first;
                }

                public void setFirst(int first) {
                    this.first = first;
                }

                public int getSecond() {
                    return second;
                }

                public void setSecond(int second) {
                    this.second = second;
                }
            }
        }
    }
}
