/*
 * Converts between epoch milliseconds, 14-digit yyyyMMddHHmmss strings and display text, and
 * builds countdowns, relative "time ago" labels, week and month anchors and compact counts. Many
 * helpers work in two steps through formatShowLocalTimeBack. getTorday, getMonday, compareTorday
 * and getDateDetail(String) turn a 14-digit local time into milliseconds with its BACK_ONE code,
 * then read the result with Long.parseLong. Every SimpleDateFormat and Calendar here uses the
 * device's default time zone, so the same instant can give different strings and midnights on
 * devices in different zones. No method reads shared state, and each call builds its own
 * formatter.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    /**
     * Format codes for formatShowLocalTime. The three groups below reuse the same small integers,
     * so a code means something only to the method it is passed to, and a code a method does not
     * know makes it return an empty string.
     */
    public final static int DATE_FORMAT_LOCAL_ONE = 1;//返回为yyyyMMddHHmmss格式(20171111122345)
    public final static int DATE_FORMAT_LOCAL_TWO = 2;//返回为时间分割(12-12-12)
    public final static int DATE_FORMAT_LOCAL_THREE = 3;//返回为年月日(2017-11-11)
    public final static int DATE_FORMAT_LOCAL_FOUR = 4;//返回为标准时间格式(2017-11-11 12:23:45)
    public final static int DATE_FORMAT_LOCAL_FIVE = 5;//返回为2017年11月11日格式

    /**
     * Codes for formatShowLocalTimeBack. Code 1 returns the parsed instant as a millisecond count
     * instead of formatted text.
     */
    public final static int DATE_FORMAT_LOCAL_BACK_ONE = 1;//返回为时间戳(11211212121)
    public final static int DATE_FORMAT_LOCAL_BACK_TWO = 2;//返回为时间分割(12-12-12)
    public final static int DATE_FORMAT_LOCAL_BACK_THREE = 3;//返回为年月日(2017-11-11)
    public final static int DATE_FORMAT_LOCAL_BACK_FOUR = 4;//返回为标准时间格式(2017-11-11 12:23:45)
    public final static int DATE_FORMAT_LOCAL_BACK_FIVE = 5;//返回为标准时间格式(2017-11-11 12:23)
    public final static int DATE_FORMAT_LOCAL_BACK_SIX = 6;//返回为标准时间格式(2017/11/11 12:23)
    public final static int DATE_FORMAT_LOCAL_BACK_SEVEN = 7;//返回为标准时间格式(12:23)
    public final static int DATE_FORMAT_LOCAL_BACK_EIGHT = 8;//返回为标准时间格式(11-11 12:23)

    public final static int DATE_FORMAT_SERVICE_BACK_ONE = 1;//返回为时间戳(11211212121)
    public final static int DATE_FORMAT_SERVICE_BACK_TWO = 2;//返回为时间分割(12-12-12)
    public final static int DATE_FORMAT_SERVICE_BACK_THREE = 3;//返回为年月日(2017-11-11)
    public final static int DATE_FORMAT_SERVICE_BACK_FOUR = 4;//返回为yyyyMMddHHmmss格式(20171111122345)
    public final static int DATE_FORMAT_SERVICE_BACK_FIVE = 5;//返回为标准时间格式(2017-11-11 12:23)

    private static String days;

    /**
     * 格式化本地时间
     *
     * @param dateStr
     * @param format
     * @return
     */
    public static String formatShowLocalTime(String dateStr, int format) {
        // Stays empty when dateStr is not a decimal millisecond count (null included) or when
        // format matches no DATE_FORMAT_LOCAL code; the exception is printed, not thrown.
        String time = "";
        try {
            Date date = new Date(Long.parseLong(dateStr));
            if (format == DATE_FORMAT_LOCAL_ONE) {
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_LOCAL_TWO) {
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH-mm-ss");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_LOCAL_THREE) {
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_LOCAL_FOUR) {
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_LOCAL_FIVE) {
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                time = mSimpleDateFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return time;
    }

    /**
     * 格式化本地时间反解析
     *
     * @param dateStr
     * @param format
     * @return
     */
    public static String formatShowLocalTimeBack(String dateStr, int format) {
        String time = "";
        long timestamp = 0;
        try {
            // Input must be yyyyMMddHHmmss and is read in the default time zone. A null or
            // unparseable string is caught below and gives "", and callers that pass the BACK_ONE
            // result to Long.parseLong then throw NumberFormatException.
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date timeDate = mSimpleDateFormat.parse(dateStr);
            timestamp = timeDate.getTime();
            Date date = new Date(timestamp);
            if (format == DATE_FORMAT_LOCAL_BACK_ONE) {
                // Returns the millisecond count straight away; getTorday and getMonday rely on
                // this branch to turn a date plus 000000 into local midnight.
                return "" + timestamp;
            } else if (format == DATE_FORMAT_LOCAL_BACK_TWO) {
                mSimpleDateFormat = new SimpleDateFormat("HH-mm-ss");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_LOCAL_BACK_THREE) {
                mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_LOCAL_BACK_FOUR) {
                mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_LOCAL_BACK_FIVE) {
                mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_LOCAL_BACK_SIX) {
                mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_LOCAL_BACK_SEVEN) {
                mSimpleDateFormat = new SimpleDateFormat("HH:mm");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_LOCAL_BACK_EIGHT) {
                mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                time = mSimpleDateFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return time;
    }

    /**
     * 格式化服务器时间反解析
     *
     * @param dateStr
     * @param format
     * @return
     */
    public static String formatShowServiceTimeBack(String dateStr, int format) {
        String time = "";
        long timestamp = 0;
        try {
            // Same flow as formatShowLocalTimeBack, but reads yyyy-MM-dd HH:mm:ss text;
            // getDateStr's default pattern produces exactly this shape, which
            // getFirstMondayOfTheMonth relies on.
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date timeDate = mSimpleDateFormat.parse(dateStr);
            timestamp = timeDate.getTime();
            Date date = new Date(timestamp);
            if (format == DATE_FORMAT_SERVICE_BACK_ONE) {
                return "" + timestamp;
            } else if (format == DATE_FORMAT_SERVICE_BACK_TWO) {
                mSimpleDateFormat = new SimpleDateFormat("HH-mm-ss");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_SERVICE_BACK_THREE) {
                mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_SERVICE_BACK_FOUR) {
                mSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                time = mSimpleDateFormat.format(date);
            } else if (format == DATE_FORMAT_SERVICE_BACK_FIVE) {
                mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                time = mSimpleDateFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return time;
    }


    /**
     * 当前时间戳+时间格式化
     *
     * @return
     */
    public static String currentTime() {
        // Gives the 14-digit local form of now, the shape that the *Back parsers and
        // getTimeByPlusMinus accept.
        Date data = new Date(System.currentTimeMillis());
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return mSimpleDateFormat.format(data);
    }

    /**
     * 当前时间格式化
     * 精确到天
     *
     * @return
     */
    public static String currentTimeForDay() {
        Date data = new Date(System.currentTimeMillis());
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        return mSimpleDateFormat.format(data);
    }

    /**
     * 时间增加相减
     *
     * @param currentTime
     */
    public static String getTimeByPlusMinus(String currentTime, int seconds) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
            ca.setTime(sdf.parse(currentTime)); //设置时间为当前时间
            // Calendar carries overflow into larger fields, so a time ending in 235950 plus 20
            // seconds rolls to 000010 on the next day, and negative seconds move back. If parsing
            // fails, the input string is returned unchanged.
            ca.add(Calendar.SECOND, seconds);
            Date resultDate = ca.getTime(); //结果
            return sdf.format(resultDate);
        } catch (Exception e) {
            e.printStackTrace();
            return currentTime;
        }
    }

    /**
     * Splits whole seconds into HH:MM:SS. 125 gives minutes 2, so "00:02:05". 3725 gives 62
     * minutes, so hour 1, minute 2 and second 3725-3600-120 = 5, which is "01:02:05". Zero or
     * negative gives "00:00:00". More than 99 hours prints three hour digits, because formatSingle
     * only pads 0 to 9.
     */
    public static String second2Time(int second) {
        if (second <= 0) {
            return "00:00:00";
        }

        String timeStr;
        int hour;
        int minute;
        int temp;

        temp = second / 60;
        if (temp < 60) {
            timeStr = "00:" + formatSingle(temp) + ":" + formatSingle(second % 60);
        } else {
            hour = temp / 60;
            minute = temp % 60;
            timeStr = formatSingle(hour) + ":"
                    + formatSingle(minute) + ":" + formatSingle(second - hour * 3600 - minute * 60);
        }
        return timeStr;
    }

    /**
     * 倒计时两个时间戳
     *
     * @param endTime
     * @param currentTime
     * @return
     */
    public static String timeCountdown(int endTime, int currentTime) {
        // Subtracts the two second counts as ints and formats what is left the same way as
        // second2Time; an end at or before the current value gives "00:00:00".
        int timeTemp = endTime - currentTime;
        if (timeTemp <= 0) {
            return "00:00:00";
        }
        String timeStr;
        //除60得到分钟数
        int temp = timeTemp / 60;
        if (temp < 60) {
            //得到秒数
            timeStr = "00:" + formatSingle(temp) + ":" + formatSingle(timeTemp % 60);
        } else {
            //除60得到小时数
            int hour = temp / 60;
            //得到分钟数
            int minute = temp % 60;
            timeStr = formatSingle(hour) + ":"
                    + formatSingle(minute) + ":" + formatSingle(timeTemp - hour * 3600 - minute * 60);
        }
        return timeStr;
    }

    /**
     * 单个格式化时间
     *
     * @param time
     * @return
     */
    public static String formatSingle(int time) {
        // Only 0 to 9 get a leading zero. Negatives and values of 10 or more come back as plain
        // digits, so -5 stays "-5".
        return time < 10 && time >= 0 ? "0" + String.valueOf(time) : String.valueOf(time);
    }

    /**
     * Counts above 10000 are shown in units of ten thousand with one decimal and a W suffix: 12345
     * becomes 1.2345 and prints "1.2W", while exactly 10000 stays "10000". Zero and negatives
     * return a single space. DecimalFormat follows the default locale, so the decimal separator
     * may be a comma.
     */
    public static String getLikeNum(int num) {
        if (num > 10000) {
            DecimalFormat df = new DecimalFormat("##0.0");
            float f = (float) num / 10000;
            return df.format(f) + "W";
        } else {
            return (num <= 0 ? " " : "" + num);
        }
    }

    /**
     * Same ten-thousand scaling as getLikeNum, but negatives are clamped to 0 and zero prints "0"
     * rather than a space.
     */
    public static String getLikeNewNum(int num) {
        if (num > 10000) {
            DecimalFormat df = new DecimalFormat("##0.0");
            float f = (float) num / 10000;
            return df.format(f) + "W";
        }
        if (num < 0) {
            num = 0;
        }
        return num + "";
    }

    /**
     * Same scaling with no clamping, so -3 prints "-3".
     */
    public static String getLikeNum1(int num) {
        if (num > 10000) {
            DecimalFormat df = new DecimalFormat("##0.0");
            float f = (float) num / 10000;
            return df.format(f) + "W";
        } else {
            return num + "";
        }
    }

    /**
     * Labels datatime (epoch millis) relative to now. The gap is split into whole days, leftover
     * hours and leftover minutes; a 90-minute gap gives day 0, hours 1 and min 30, so the
     * hours_ago string gets "1". The checks run in order: a different calendar year from now
     * returns yyyy-MM-dd of datatime, more than 30 days returns MM-dd, then days, hours and
     * minutes, and finally just_now. A future datatime in the current year makes every part zero
     * or negative, so it falls through to just_now.
     */
    public static String showTime(Context mContext, long datatime) {
        String model = "yyyy-MM-dd-HH-mm-ss";
        long time = System.currentTimeMillis() - datatime;
        long day = time / (1000 * 60 * 60 * 24);
        long hours = (time / (1000 * 60 * 60) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hours * 60);
        //时间
        SimpleDateFormat sdf = new SimpleDateFormat(model);
        // Year, month and day are read back by splitting the formatted text on '-', so the pattern
        // must keep year, month and day as its first three fields.
        String currentTime = sdf.format(new Date());
        String timeTime = sdf.format(new Date(datatime));

        String[] split = currentTime.split("-");
        int currentYear = Integer.parseInt(split[0]);
        int currentMon = Integer.parseInt(split[1]);

        String[] split1 = timeTime.split("-");
        int currentYear1 = Integer.parseInt(split1[0]);
        int currentMon1 = Integer.parseInt(split1[1]);
        int currentDay = Integer.parseInt(split1[2]);

        // Month and day were parsed as ints, so they are padded back to two digits; 3 becomes
        // "03".
        String monStr = "";
        if (currentMon1 < 10) {
            monStr = "0" + currentMon1;
        } else {
            monStr = "" + currentMon1;
        }

        String dayStr = "";
        if (currentDay < 10) {
            dayStr = "0" + currentDay;
        } else {
            dayStr = "" + currentDay;
        }
        if (currentYear != currentYear1) {
            return currentYear1 + "-" + monStr + "-" + dayStr;
        }
        if (day > 30) {
            return monStr + "-" + dayStr;
        } else {
            if (day > 0) {
                return String.format(mContext.getResources().getString(R.string.days_ago), day + "");
            } else {
                if (hours > 0) {
                    return String.format(mContext.getResources().getString(R.string.hours_ago), hours + "");
                } else {
                    if (min > 0) {
                        return String.format(mContext.getResources().getString(R.string.minutes_ago), min + "");
                    } else {
                        return mContext.getResources().getString(R.string.just_now);
                    }
                }
            }
        }
    }

    /**
     * Same decision chain as showTime(Context, long). Its pattern lacks the time fields, but those
     * fields are never read, so both methods return the same label.
     */
    public static String showTimeNew(Context mContext, long datatime) {
        String model = "yyyy-MM-dd";
        long time = System.currentTimeMillis() - datatime;
        long day = time / (1000 * 60 * 60 * 24);
        long hours = (time / (1000 * 60 * 60) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hours * 60);
        //时间
        SimpleDateFormat sdf = new SimpleDateFormat(model);
        String currentTime = sdf.format(new Date());
        String timeTime = sdf.format(new Date(datatime));

        String[] split = currentTime.split("-");
        int currentYear = Integer.parseInt(split[0]);
        int currentMon = Integer.parseInt(split[1]);

        String[] split1 = timeTime.split("-");
        int currentYear1 = Integer.parseInt(split1[0]);
        int currentMon1 = Integer.parseInt(split1[1]);
        int currentDay = Integer.parseInt(split1[2]);

        String monStr = "";
        if (currentMon1 < 10) {
            monStr = "0" + currentMon1;
        } else {
            monStr = "" + currentMon1;
        }

        String dayStr = "";
        if (currentDay < 10) {
            dayStr = "0" + currentDay;
        } else {
            dayStr = "" + currentDay;
        }
        if (currentYear != currentYear1) {
            return currentYear1 + "-" + monStr + "-" + dayStr;
        }
        if (day > 30) {
            return monStr + "-" + dayStr;
        } else {
            if (day > 0) {
                return String.format(mContext.getResources().getString(R.string.days_ago), day + "");
            } else {
                if (hours > 0) {
                    return String.format(mContext.getResources().getString(R.string.hours_ago), hours + "");
                } else {
                    if (min > 0) {
                        return String.format(mContext.getResources().getString(R.string.minutes_ago), min + "");
                    } else {
                        return mContext.getResources().getString(R.string.just_now);
                    }
                }
            }
        }
    }

    /**
     * Measures the gap from handleTime instead of the clock, but the year check still compares
     * datatime's year with the real current year. A null handleTime throws NullPointerException
     * when it is unboxed.
     */
    public static String showTime(Context mContext, long datatime, Long handleTime) {
        String model = "yyyy-MM-dd-HH-mm-ss";
        long time = handleTime - datatime;
        long day = time / (1000 * 60 * 60 * 24);
        long hours = (time / (1000 * 60 * 60) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hours * 60);
        //时间
        SimpleDateFormat sdf = new SimpleDateFormat(model);
        String currentTime = sdf.format(new Date());
        String timeTime = sdf.format(new Date(datatime));

        String[] split = currentTime.split("-");
        int currentYear = Integer.parseInt(split[0]);
        int currentMon = Integer.parseInt(split[1]);

        String[] split1 = timeTime.split("-");
        int currentYear1 = Integer.parseInt(split1[0]);
        int currentMon1 = Integer.parseInt(split1[1]);
        int currentDay = Integer.parseInt(split1[2]);
        String monStr = "";
        if (currentMon1 < 10) {
            monStr = "0" + currentMon1;
        } else {
            monStr = "" + currentMon1;
        }

        String dayStr = "";
        if (currentDay < 10) {
            dayStr = "0" + currentDay;
        } else {
            dayStr = "" + currentDay;
        }
        if (currentYear != currentYear1) {
            return currentYear1 + "-" + monStr + "-" + dayStr;
        }
        if (day > 30) {
            return monStr + "-" + dayStr;
        } else {
            if (day > 0) {
                return String.format(mContext.getResources().getString(R.string.days_ago), day + "");
            } else {
                if (hours > 0) {
                    return String.format(mContext.getResources().getString(R.string.hours_ago), hours + "");
                } else {
                    if (min > 0) {
                        return String.format(mContext.getResources().getString(R.string.minutes_ago), min + "");
                    } else {
                        return mContext.getResources().getString(R.string.just_now);
                    }
                }
            }
        }
    }

    /**
     * 秒转化为时分秒
     * @param second
     * @return
     */
    public static String secondToTime(int second) {
        if (second <= 0) {
            return "00:00:00";
        } else {
            int temp;
            String timeStr;
            // Unlike second2Time, a value under one hour drops the hour field, so 125 gives
            // "02:05". 3725 still gives "01:02:05", and zero or negative gives the full
            // "00:00:00".
            temp = second / 60;
            if (temp < 60) {
                timeStr = formatSingle(temp) + ":" + formatSingle(second % 60);
            } else {
                int hour = temp / 60;
                int minute = temp % 60;
                timeStr = formatSingle(hour) + ":"
                        + formatSingle(minute) + ":" + formatSingle(second - hour * 3600 - minute * 60);
            }
            return timeStr;
        }
    }

    /**
     * Fills slots 0, 1, 3, 4 and 5 with, in order: the year, the month counted from 1, the day of
     * month, the week of month, and the day of week with Sunday as 1 and Saturday as 7. All values
     * are for now in the default zone, and getMonday reads slot 5.
     */
    public static int[] getDateDetail(){
        int[] datelist = new int[6];
        Calendar calendar = Calendar.getInstance();
        datelist[0] = calendar.get(Calendar.YEAR);
        datelist[1] = calendar.get(Calendar.MONTH) + 1;
        datelist[3] = calendar.get(Calendar.DAY_OF_MONTH); //得到天数
        datelist[4] = calendar.get(Calendar.WEEK_OF_MONTH); //第?周
        datelist[5] = calendar.get(Calendar.DAY_OF_WEEK); //第?天
        return datelist;
    }


    /**
     * Same layout for a yyyyMMddHHmmss string. A string that fails to parse reaches Long.parseLong
     * as "" and throws NumberFormatException.
     */
    public static int[] getDateDetail(String time){
        int[] datelist = new int[6];
        long timestamp = Long.parseLong(DateUtil.formatShowLocalTimeBack(time, DateUtil.DATE_FORMAT_LOCAL_BACK_ONE));
        Date data = new Date(timestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        datelist[0] = calendar.get(Calendar.YEAR); //得到年
        datelist[1] = calendar.get(Calendar.MONTH) + 1; //得到月
        datelist[3] = calendar.get(Calendar.DAY_OF_MONTH); //得到天数
        datelist[4] = calendar.get(Calendar.WEEK_OF_MONTH); //第?周
        datelist[5] = calendar.get(Calendar.DAY_OF_WEEK); //第?天
        return datelist;
    }

    public static String getMonday(int week ){
        String monday = "";
        int[] detail = DateUtil.getDateDetail();
        int dayOfWeek = detail[5] == Calendar.SUNDAY ? 8 : detail[5];
        String cTime = "" + System.currentTimeMillis();

        String today = DateUtil.formatShowLocalTime("" + cTime, DateUtil.DATE_FORMAT_LOCAL_ONE);
        // Computes local midnight of today in millis, in the same way as getTorday.
        long today_timestamp = Long.parseLong(DateUtil.formatShowLocalTimeBack(today.substring(0, 8) + "000000", DateUtil.DATE_FORMAT_LOCAL_BACK_ONE));    //今天零点的时间戳
        if(week==0){//now
            // Steps back (DAY_OF_WEEK - 2) days to Monday and returns seconds, not milliseconds.
            // Sunday (1) is counted as 8, so it steps back six days to this week's Monday.
            // week 1 and 2 go 7 and 14 days further back; any other value returns "".
            monday = "" + (today_timestamp - 3600 * 24 * 1000 * (dayOfWeek - 2))/1000;
        }else if (week == 1){//last1
            // dayOfWeek - 9 is negative for every value from 2 to 8, so subtracting it moves
            // forward. On a Wednesday (4) this gives 4-9 = -5, so midnight plus 5 days, the Monday
            // after this week's. Week 2 likewise gives 4-16 = -12, so midnight plus 12 days.
            monday = "" + (today_timestamp - 3600 * 24 * 1000 * (dayOfWeek - 9))/1000;
        } else if (week == 2){//last2
            monday = "" + (today_timestamp - 3600 * 24 * 1000 * (dayOfWeek - 16))/1000;
        }
        return monday;
    }

    /**
     * Formats now as 14 digits, keeps the 8 date digits, appends 000000 and parses the result back
     * through BACK_ONE, giving local midnight of today in epoch millis.
     */
    public static long getTorday() {

        String cTime = "" + System.currentTimeMillis();
        String today = DateUtil.formatShowLocalTime("" + cTime, DateUtil.DATE_FORMAT_LOCAL_ONE);
        long today_timestamp = Long.parseLong(DateUtil.formatShowLocalTimeBack(today.substring(0, 8) + "000000", DateUtil.DATE_FORMAT_LOCAL_BACK_ONE));    //今天零点的时间戳
        return today_timestamp;
    }
    /**
     * 0 今天之前
     * 1 今天零点
     * 2 今天零点之后
     * @param time
     * @return
     */
    public static int compareTorday(String time) {

        // time is a yyyyMMddHHmmss string compared in millis with getTorday's midnight. So 1
        // appears only for exactly 000000 today, and 2 covers every later instant, future days
        // included. An unparseable string throws NumberFormatException from Long.parseLong("").
        long todayTime = Long.parseLong(DateUtil.formatShowLocalTimeBack(time, DateUtil.DATE_FORMAT_LOCAL_BACK_ONE));
        long today_timestamp = getTorday();
        if(today_timestamp == todayTime){
            return 1;
        }else if(today_timestamp > todayTime){
            return 0;
        }else{
            return 2;
        }
    }

    /**
     * Parses currentTime as a number and adds a fixed amount chosen by time. 0 adds 3600*24*55 =
     * 4752000, 1 and 2 add 3*3600*1000 = 10800000, and 3 adds 3600*24*111 = 9590400. Any other
     * value returns "".
     */
    public static String getLastDay(String currentTime, int time) {
        String lastTime = "";
        long timel = Long.parseLong(currentTime);
        if (time == 0) {
            long timestamp = timel + 3600 * 24 * 55;
            return "" + timestamp;
        } else if (time == 1) {
            lastTime = "" + (timel + 3 * 3600 * 1000);
        } else if (time == 2) {
            lastTime = "" + (timel + 3 * 3600 * 1000);
        } else if (time == 3) {
            long timestamp = timel + 3600 * 24 * 111;
            return "" + timestamp;
        }
        return lastTime;
    }

    /**
     * beginTime and endTime are second counts as text and become millis by appending "000"; time
     * is already in millis. Inside the inclusive range, the whole days since begin become [week
     * index, day within week], so 10 days gives [1, 3]. Outside the range the result is null.
     */
    public static int[] getPosition(String beginTime, String endTime, String time) {
        long beginTime_stamp = Long.parseLong(beginTime + "000");
        long time_stamp = Long.parseLong(time);
        long endTime_stamp = Long.parseLong(endTime + "000");
        if (time_stamp - beginTime_stamp >= 0 && time_stamp - endTime_stamp <= 0) {
            int interTime = (int) ((time_stamp - beginTime_stamp) / (1000 * 3600 * 24));
            int[] position = new int[2];
            position[0] = interTime / 7;
            position[1] = interTime % 7;
            return position;
        } else {
            return null;
        }
    }

    /**
     * Splits seconds into days, hours, minutes and seconds, but prints only the HH:MM:SS part
     * below one day. 90061 gives day 1 and 1 hour, 1 minute and 1 second, so "01:01:01". Zero
     * returns "0", while 86400 has day 1 and all else zero, so it gives "00:00:00".
     */
    public static String getLeftTime(int seconds){
        int day = seconds / (24 * 60 * 60);
        int hours = (seconds - day * (60 * 60 * 24)) / 3600;
        int minutes = (seconds - day * (60 * 60 * 24) - hours * (60 * 60)) / 60;
        int sec = seconds % 60;
        if(day == 0 && hours == 0 && minutes == 0 && sec == 0){
            return "0";
        }
        String hourStr = hours < 10 ? ("0" + hours) : ("" + hours);
        String minuteStr = minutes < 10 ? ("0" + minutes) : ("" + minutes);
        String secondStr = sec < 10 ? ("0" + sec) : ("" + sec);
        return hourStr + ":" + minuteStr + ":" + secondStr;
    }

    /**
     * 判断2个long值, 是否在同一天内.
     *
     * @param time   要判断的时间
     * @param nowTime 当前时间
     * @return true 在同一天, false 非同一天
     */
    public static boolean isSameDay(long time, long nowTime, TimeZone timeZone) {
        // Any pair 24 hours or more apart is rejected at once. Otherwise the day numbers from
        // millis2Days are compared, so two instants 2 hours apart on either side of local midnight
        // return false.
        long millTimeDiff = time - nowTime;
        if (millTimeDiff < 24 * 60 * 60 * 1000 && millTimeDiff > -24 * 60 * 60 * 1000) {
            long timeDays = millis2Days(time, timeZone);
            long nowDays = millis2Days(nowTime, timeZone);
            return timeDays == nowDays;
        } else {
            return false;
        }
    }

    private static long millis2Days(long millis, TimeZone timeZone) {
        // Shifts the instant by the zone's offset at that moment, daylight saving included, then
        // counts whole days since the epoch in that zone. With a +8 hour offset, 20:00 UTC counts
        // as 04:00 of the next local day.
        return (millis + (long) timeZone.getOffset(millis)) / 86400000;
    }

    /**
     * 获取指定月的第一个周一
     * @param year
     * @param month
     * @return
     */
    public static long getFirstMondayOfTheMonth(int year,int month){
        // Formats the month end with getDateStr's default pattern and parses it back to millis.
        // This round trip also drops the millisecond field that Calendar kept from the current
        // time.
        String endDayOfThisMonth = getDateStr(getEndDayOfMonth(year,month),null);
        Logs.e("日历："+endDayOfThisMonth);
        long timestamp = Long.valueOf(formatShowServiceTimeBack(endDayOfThisMonth,DATE_FORMAT_SERVICE_BACK_ONE));
        Calendar calendar =  Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        Logs.e("日历："+dayOfWeek);
        if (dayOfWeek == Calendar.SUNDAY) dayOfWeek = 8;
        // Moves back to the Monday of that last day's week, then adds 7 days, giving the first
        // Monday of the next month at 23:59:59 in milliseconds. A Sunday last day counts as day 8,
        // so it moves back six days.
        timestamp = timestamp - 3600 * 24 *(dayOfWeek -2)* 1000;
        timestamp = timestamp + 3600 * 24 *7 * 1000;
        return timestamp;
    }

    /**
     * Sets day 1 of Calendar month `month` (counted from 0) at 23:59:59, then steps back one day,
     * giving the last day of the month before. Passing 3 therefore lands on the last day of the
     * third month. Month 0 steps back into December of the previous year, and 12 rolls to January
     * of the next year, then back to December of year. Day 1 is set before add() computes the
     * fields, so a current day of 31 cannot overflow into a shorter target month.
     */
    public static Date getEndDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss, the shape
     * formatShowServiceTimeBack parses.
     */
    public static String getDateStr(Date date, String pattern) {
        if (pattern == null || pattern.isEmpty()) pattern = "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 获取消息上的消息数量
     * @param count
     * @return
     */
    public static String getMessageCount(int count){
        // Counts of 100 and above collapse to "99+", while zero and negatives print as their
        // digits.
        if(count > 99){
            return "99+";
        }else{
            return String.valueOf(count);
        }
    }

    /**
     * cc / (ac / 100) is cc as a percentage of ac, which is then scaled by 310/360. cc 50 and ac
     * 200 give 25, then about 21.53. Because this is float division, ac of 0 gives Infinity (NaN
     * when cc is also 0) rather than an exception.
     */
    public static float getCreditProgress(float cc,float ac){
        float d = cc / (ac / 100);
        return d * 310f / 360f;
    }

    /**
     * 判断2个long值, 是否相差不到一天.
     *
     * @param time   要判断的时间
     * @param nowTime 当前时间
     * @return true 相差不到一天, false 相差一天及以上
     */
    public static boolean isSameDay(long time, long nowTime) {
        // Unlike the overload that takes a TimeZone, this only checks the gap, so 23:00 and 01:00
        // on the next day return true.
        long millTimeDiff = time - nowTime;
        if (millTimeDiff < 24 * 60 * 60 * 1000 && millTimeDiff > -24 * 60 * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    /** Seconds since the epoch, as text. */
    public static String getCurUnixTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Seconds since the epoch. */
    public static Integer getCurUnixTimeStampInt() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** The two-digit day of the month of a time in seconds, e.g. "05". */
    public static String toDD(long seconds) {
        return new SimpleDateFormat("dd").format(new Date(seconds * 1000));
    }

    /** The month number of a time in seconds, without a leading zero, e.g. "3". */
    public static String toMonth(long seconds) {
        return new SimpleDateFormat("M").format(new Date(seconds * 1000));
    }
}
