/*
 * Holds integer identifiers as public static final constants: 254 ACTION_ID_ values from 1 to 412,
 * 57 PAGE_ values from 1 to 64, and the single DOUT_INPUT value. Every ACTION_ID_n and every
 * PAGE_n equals its own suffix n, so a name and its number always agree. The class has no methods
 * and no instance state, so callers read the constants directly. The two numbered groups share one
 * number space: ACTION_ID_4 and PAGE_4 are both 4, so an int alone does not say which group it
 * came from.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant that Java
 * copies into every class that reads it. Changing a value here has no effect on callers that are
 * already compiled until they are recompiled too. The same property lets these names serve as case
 * labels in a switch. No constructor is declared, so Java supplies a public no-argument one, but
 * an instance would hold nothing because every field is static.
 */
public class ActionConfig {

    /**
     * Action identifiers run in ascending order, but not every number from 1 to 412 is used, so a
     * switch that lists these names has no case for a skipped value and falls to its default.
     * TrackPointCallBack.onClick takes its action id as a String, so an int from here passed there
     * needs converting: String.valueOf(ACTION_ID_1) gives "1".
     */
    public static final int ACTION_ID_1 = 1;
    public static final int ACTION_ID_2 = 2;
    public static final int ACTION_ID_3 = 3;
    public static final int ACTION_ID_4 = 4;
    public static final int ACTION_ID_5 = 5;
    /**
     * The sequence goes from 5 to 7 with no ACTION_ID_6, so these values are not a dense range. An
     * array indexed by id minus one would put ACTION_ID_7 at index 6, although it is only the
     * sixth constant declared.
     */
    public static final int ACTION_ID_7 = 7;
    public static final int ACTION_ID_8 = 8;
    public static final int ACTION_ID_9 = 9;
    public static final int ACTION_ID_10 = 10;
    public static final int ACTION_ID_11 = 11;
    /**
     * The value 12 is skipped as well. From here a run of 122 consecutive values reaches 134
     * without a gap.
     */
    public static final int ACTION_ID_13 = 13;
    public static final int ACTION_ID_14 = 14;
    public static final int ACTION_ID_15 = 15;
    public static final int ACTION_ID_16 = 16;
    public static final int ACTION_ID_17 = 17;
    public static final int ACTION_ID_18 = 18;
    public static final int ACTION_ID_19 = 19;
    public static final int ACTION_ID_20 = 20;
    public static final int ACTION_ID_21 = 21;
    public static final int ACTION_ID_22 = 22;
    public static final int ACTION_ID_23 = 23;
    public static final int ACTION_ID_24 = 24;
    public static final int ACTION_ID_25 = 25;
    public static final int ACTION_ID_26 = 26;
    public static final int ACTION_ID_27 = 27;
    public static final int ACTION_ID_28 = 28;
    public static final int ACTION_ID_29 = 29;
    public static final int ACTION_ID_30 = 30;
    public static final int ACTION_ID_31 = 31;
    public static final int ACTION_ID_32 = 32;
    public static final int ACTION_ID_33 = 33;
    public static final int ACTION_ID_34 = 34;
    public static final int ACTION_ID_35 = 35;
    public static final int ACTION_ID_36 = 36;
    public static final int ACTION_ID_37 = 37;
    public static final int ACTION_ID_38 = 38;
    public static final int ACTION_ID_39 = 39;
    public static final int ACTION_ID_40 = 40;
    public static final int ACTION_ID_41 = 41;
    public static final int ACTION_ID_42 = 42;
    public static final int ACTION_ID_43 = 43;
    public static final int ACTION_ID_44 = 44;
    public static final int ACTION_ID_45 = 45;
    public static final int ACTION_ID_46 = 46;
    public static final int ACTION_ID_47 = 47;
    public static final int ACTION_ID_48 = 48;
    public static final int ACTION_ID_49 = 49;
    public static final int ACTION_ID_50 = 50;
    public static final int ACTION_ID_51 = 51;
    public static final int ACTION_ID_52 = 52;
    public static final int ACTION_ID_53 = 53;
    public static final int ACTION_ID_54 = 54;
    public static final int ACTION_ID_55 = 55;
    public static final int ACTION_ID_56 = 56;
    public static final int ACTION_ID_57 = 57;
    public static final int ACTION_ID_58 = 58;
    public static final int ACTION_ID_59 = 59;
    public static final int ACTION_ID_60 = 60;
    public static final int ACTION_ID_61 = 61;
    public static final int ACTION_ID_62 = 62;
    public static final int ACTION_ID_63 = 63;
    public static final int ACTION_ID_64 = 64;
    public static final int ACTION_ID_65 = 65;
    public static final int ACTION_ID_66 = 66;
    public static final int ACTION_ID_67 = 67;
    public static final int ACTION_ID_68 = 68;
    public static final int ACTION_ID_69 = 69;
    public static final int ACTION_ID_70 = 70;
    public static final int ACTION_ID_71 = 71;
    public static final int ACTION_ID_72 = 72;
    public static final int ACTION_ID_73 = 73;
    public static final int ACTION_ID_74 = 74;
    public static final int ACTION_ID_75 = 75;
    public static final int ACTION_ID_76 = 76;
    public static final int ACTION_ID_77 = 77;
    public static final int ACTION_ID_78 = 78;
    public static final int ACTION_ID_79 = 79;
    public static final int ACTION_ID_80 = 80;
    public static final int ACTION_ID_81 = 81;
    public static final int ACTION_ID_82 = 82;
    public static final int ACTION_ID_83 = 83;
    public static final int ACTION_ID_84 = 84;
    public static final int ACTION_ID_85 = 85;
    public static final int ACTION_ID_86 = 86;
    public static final int ACTION_ID_87 = 87;
    public static final int ACTION_ID_88 = 88;
    public static final int ACTION_ID_89 = 89;
    public static final int ACTION_ID_90 = 90;
    public static final int ACTION_ID_91 = 91;
    public static final int ACTION_ID_92 = 92;
    public static final int ACTION_ID_93 = 93;
    public static final int ACTION_ID_94 = 94;
    public static final int ACTION_ID_95 = 95;
    public static final int ACTION_ID_96 = 96;
    public static final int ACTION_ID_97 = 97;
    public static final int ACTION_ID_98 = 98;
    public static final int ACTION_ID_99 = 99;
    /**
     * From here the ids reach three digits, so String.valueOf(ACTION_ID_100) yields "100", one
     * character longer than the two-digit ids declared before it.
     */
    public static final int ACTION_ID_100 = 100;
    public static final int ACTION_ID_101 = 101;
    public static final int ACTION_ID_102 = 102;
    public static final int ACTION_ID_103 = 103;
    public static final int ACTION_ID_104 = 104;
    public static final int ACTION_ID_105 = 105;
    public static final int ACTION_ID_106 = 106;
    public static final int ACTION_ID_107 = 107;
    public static final int ACTION_ID_108 = 108;
    public static final int ACTION_ID_109 = 109;
    public static final int ACTION_ID_110 = 110;
    public static final int ACTION_ID_111 = 111;
    public static final int ACTION_ID_112 = 112;
    public static final int ACTION_ID_113 = 113;
    public static final int ACTION_ID_114 = 114;
    public static final int ACTION_ID_115 = 115;
    public static final int ACTION_ID_116 = 116;
    public static final int ACTION_ID_117 = 117;
    public static final int ACTION_ID_118 = 118;
    public static final int ACTION_ID_119 = 119;
    public static final int ACTION_ID_120 = 120;
    public static final int ACTION_ID_121 = 121;
    public static final int ACTION_ID_122 = 122;
    public static final int ACTION_ID_123 = 123;
    public static final int ACTION_ID_124 = 124;
    public static final int ACTION_ID_125 = 125;
    public static final int ACTION_ID_126 = 126;
    public static final int ACTION_ID_127 = 127;
    public static final int ACTION_ID_128 = 128;
    public static final int ACTION_ID_129 = 129;
    public static final int ACTION_ID_130 = 130;
    public static final int ACTION_ID_131 = 131;
    public static final int ACTION_ID_132 = 132;
    public static final int ACTION_ID_133 = 133;
    public static final int ACTION_ID_134 = 134;
    /**
     * The value 135 is not defined, so the run that ended at 134 resumes at 136 and continues to
     * 141.
     */
    public static final int ACTION_ID_136 = 136;
    public static final int ACTION_ID_137 = 137;
    public static final int ACTION_ID_138 = 138;
    public static final int ACTION_ID_139 = 139;
    public static final int ACTION_ID_140 = 140;
    public static final int ACTION_ID_141 = 141;
    /**
     * Values 142 through 147 are skipped, which leaves only 148 and 149 in this short pair.
     */
    public static final int ACTION_ID_148 = 148;
    public static final int ACTION_ID_149 = 149;
    /**
     * Values 150 through 154 are skipped. The run starting at 155 continues unbroken to 177, 23
     * values in all.
     */
    public static final int ACTION_ID_155 = 155;
    public static final int ACTION_ID_156 = 156;
    public static final int ACTION_ID_157 = 157;
    public static final int ACTION_ID_158 = 158;
    public static final int ACTION_ID_159 = 159;
    public static final int ACTION_ID_160 = 160;
    public static final int ACTION_ID_161 = 161;
    public static final int ACTION_ID_162 = 162;
    public static final int ACTION_ID_163 = 163;
    public static final int ACTION_ID_164 = 164;
    public static final int ACTION_ID_165 = 165;
    public static final int ACTION_ID_166 = 166;
    public static final int ACTION_ID_167 = 167;
    public static final int ACTION_ID_168 = 168;
    public static final int ACTION_ID_169 = 169;
    public static final int ACTION_ID_170 = 170;
    public static final int ACTION_ID_171 = 171;
    public static final int ACTION_ID_172 = 172;
    public static final int ACTION_ID_173 = 173;
    public static final int ACTION_ID_174 = 174;
    public static final int ACTION_ID_175 = 175;
    public static final int ACTION_ID_176 = 176;
    public static final int ACTION_ID_177 = 177;
    /**
     * The values 178 and 179 are skipped. This run covers the eight values from 180 to 187.
     */
    public static final int ACTION_ID_180 = 180;
    public static final int ACTION_ID_181 = 181;
    public static final int ACTION_ID_182 = 182;
    public static final int ACTION_ID_183 = 183;
    public static final int ACTION_ID_184 = 184;
    public static final int ACTION_ID_185 = 185;
    public static final int ACTION_ID_186 = 186;
    public static final int ACTION_ID_187 = 187;
    /**
     * Values 188 through 193 are skipped. From 194 a run of 69 consecutive values continues to
     * 262.
     */
    public static final int ACTION_ID_194 = 194;
    public static final int ACTION_ID_195 = 195;
    public static final int ACTION_ID_196 = 196;
    public static final int ACTION_ID_197 = 197;
    public static final int ACTION_ID_198 = 198;
    public static final int ACTION_ID_199 = 199;
    public static final int ACTION_ID_200 = 200;
    public static final int ACTION_ID_201 = 201;
    public static final int ACTION_ID_202 = 202;
    public static final int ACTION_ID_203 = 203;
    public static final int ACTION_ID_204 = 204;
    public static final int ACTION_ID_205 = 205;
    public static final int ACTION_ID_206 = 206;
    public static final int ACTION_ID_207 = 207;
    public static final int ACTION_ID_208 = 208;
    public static final int ACTION_ID_209 = 209;
    public static final int ACTION_ID_210 = 210;
    public static final int ACTION_ID_211 = 211;
    public static final int ACTION_ID_212 = 212;
    public static final int ACTION_ID_213 = 213;
    public static final int ACTION_ID_214 = 214;
    public static final int ACTION_ID_215 = 215;
    public static final int ACTION_ID_216 = 216;
    public static final int ACTION_ID_217 = 217;
    public static final int ACTION_ID_218 = 218;
    public static final int ACTION_ID_219 = 219;
    public static final int ACTION_ID_220 = 220;
    public static final int ACTION_ID_221 = 221;
    public static final int ACTION_ID_222 = 222;
    public static final int ACTION_ID_223 = 223;
    public static final int ACTION_ID_224 = 224;
    public static final int ACTION_ID_225 = 225;
    public static final int ACTION_ID_226 = 226;
    public static final int ACTION_ID_227 = 227;
    public static final int ACTION_ID_228 = 228;
    public static final int ACTION_ID_229 = 229;
    public static final int ACTION_ID_230 = 230;
    public static final int ACTION_ID_231 = 231;
    public static final int ACTION_ID_232 = 232;
    public static final int ACTION_ID_233 = 233;
    public static final int ACTION_ID_234 = 234;
    public static final int ACTION_ID_235 = 235;
    public static final int ACTION_ID_236 = 236;
    public static final int ACTION_ID_237 = 237;
    public static final int ACTION_ID_238 = 238;
    public static final int ACTION_ID_239 = 239;
    public static final int ACTION_ID_240 = 240;
    public static final int ACTION_ID_241 = 241;
    public static final int ACTION_ID_242 = 242;
    public static final int ACTION_ID_243 = 243;
    public static final int ACTION_ID_244 = 244;
    public static final int ACTION_ID_245 = 245;
    public static final int ACTION_ID_246 = 246;
    public static final int ACTION_ID_247 = 247;
    public static final int ACTION_ID_248 = 248;
    public static final int ACTION_ID_249 = 249;
    public static final int ACTION_ID_250 = 250;
    public static final int ACTION_ID_251 = 251;
    public static final int ACTION_ID_252 = 252;
    public static final int ACTION_ID_253 = 253;
    public static final int ACTION_ID_254 = 254;
    public static final int ACTION_ID_255 = 255;
    public static final int ACTION_ID_256 = 256;
    public static final int ACTION_ID_257 = 257;
    public static final int ACTION_ID_258 = 258;
    public static final int ACTION_ID_259 = 259;
    public static final int ACTION_ID_260 = 260;
    public static final int ACTION_ID_261 = 261;
    public static final int ACTION_ID_262 = 262;
    /**
     * Numbering jumps from 262 to 320, so the 57 values from 263 to 319 have no constant. Only 320
     * and 321 sit in this pair.
     */
    public static final int ACTION_ID_320 = 320;
    public static final int ACTION_ID_321 = 321;
    /**
     * Another jump leaves 322 through 399 unused. The values 400 to 403 follow one another without
     * a gap.
     */
    public static final int ACTION_ID_400 = 400;
    public static final int ACTION_ID_401 = 401;
    public static final int ACTION_ID_402 = 402;
    public static final int ACTION_ID_403 = 403;
    /**
     * The value 404 is skipped. This final run covers 405 to 412, and 412 is the highest action
     * value in the class.
     */
    public static final int ACTION_ID_405 = 405;
    public static final int ACTION_ID_406 = 406;
    public static final int ACTION_ID_407 = 407;
    public static final int ACTION_ID_408 = 408;
    public static final int ACTION_ID_409 = 409;
    public static final int ACTION_ID_410 = 410;
    public static final int ACTION_ID_411 = 411;
    public static final int ACTION_ID_412 = 412;

    /**
     * This value is far above every action and page id, so it cannot equal any of them. It is
     * still below the int maximum of 2147483647, so it fits the int type without overflow. It
     * belongs to neither numbered group, and no other constant shares its value.
     */
    public static final int DOUT_INPUT = 888888888;

    //页面id
    public static final int PAGE_1 = 1;//启动页
    /**
     * Page ids restart at 1 rather than continuing past the action ids. As a result PAGE_2 and
     * ACTION_ID_2 both hold 2, so any code that receives a bare int must already know which kind
     * of id it holds.
     */
    public static final int PAGE_2 = 2;//闪屏
    public static final int PAGE_3 = 3;//引导页
    public static final int PAGE_4 = 4;//首页
    public static final int PAGE_5 = 5;//分类页
    public static final int PAGE_6 = 6;//发布有料
    public static final int PAGE_7 = 7;//主页（我的）
    public static final int PAGE_8 = 8;//设置
    public static final int PAGE_9 = 9;//编辑资料
    public static final int PAGE_10 = 10;//录制有料
    public static final int PAGE_11 = 11;//新建合集
    public static final int PAGE_12 = 12;//编辑有料
    public static final int PAGE_13 = 13;//添加标签
    public static final int PAGE_14 = 14;//编辑草稿。
    public static final int PAGE_15 = 15;//签到中心
    public static final int PAGE_16 = 16;//管理合集
    public static final int PAGE_17 = 17;//私信
    public static final int PAGE_18 = 18;//删除合集
    public static final int PAGE_19 = 19;//合集详情
    public static final int PAGE_20 = 20;//编辑合集信息
    public static final int PAGE_21 = 21;//私信给有料号TA的人
    /**
     * The sequence goes from 21 to 23 with no PAGE_22, so page ids are not a dense range either.
     */
    public static final int PAGE_23 = 23;//反馈与帮助
    public static final int PAGE_24 = 24;//通知
    /**
     * Page 25 is skipped as well. The ids from 26 through 42 then run without a gap, 17 values in
     * all.
     */
    public static final int PAGE_26 = 26;//草稿箱
    public static final int PAGE_27 = 27;//更换封面
    public static final int PAGE_28 = 28;//话题详情
    public static final int PAGE_29 = 29;//话题广场
    public static final int PAGE_30 = 30;//检开播
    public static final int PAGE_31 = 31;//做任务赚金币
    public static final int PAGE_32 = 32;//广告详情
    public static final int PAGE_33 = 33;//关于有料
    public static final int PAGE_34 = 34;//有料公约
    public static final int PAGE_35 = 35;//找回密码-绑定的邮箱
    public static final int PAGE_36 = 36;//身份验证
    public static final int PAGE_37 = 37;//忘记密码
    public static final int PAGE_38 = 38;
    public static final int PAGE_39 = 39;//开播中
    public static final int PAGE_40 = 40;//关注的主播
    public static final int PAGE_41 = 41;//举报有料
    public static final int PAGE_42 = 42;//个人主页
    /**
     * Values 43 through 45 are skipped. The page ids resume at 46 and run unbroken to 61.
     */
    public static final int PAGE_46 = 46;
    public static final int PAGE_47 = 47;
    public static final int PAGE_48 = 48;
    public static final int PAGE_49 = 49;
    public static final int PAGE_50 = 50;
    public static final int PAGE_51 = 51;//粉丝
    public static final int PAGE_52 = 52;
    public static final int PAGE_53 = 53;
    public static final int PAGE_54 = 54;
    public static final int PAGE_55 = 55;
    public static final int PAGE_56 = 56;
    public static final int PAGE_57 = 57;
    public static final int PAGE_58 = 58;
    public static final int PAGE_59 = 59;
    public static final int PAGE_60 = 60;
    public static final int PAGE_61 = 61;
    /**
     * The values 62 and 63 are skipped. That makes 64 the highest page id and the last constant in
     * the class.
     */
    public static final int PAGE_64 = 64;
}
