/*
 * Converts "yyyy-MM-dd" and "yyyyMMdd" date strings to and from timestamps, checks whether two
 * millisecond timestamps fall on the same calendar day, and writes gender or date labels into a
 * TextView. Each formatter is created per call and uses the device's default time zone and locale.
 * isSameData leaves the day comparison to isSameDay.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {  
	  //字符串日期转为秒级时间戳
	public static long StringToTime(String time) throws ParseException {  
	    // The parsed date is midnight of that day in the default time zone, and dividing its
	    // milliseconds by 1000 gives whole seconds. Text that does not match the pattern throws
	    // ParseException to the caller.
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
	    Date date = sdf.parse(time);  
	    Calendar cal = Calendar.getInstance();    
	    cal.setTime(date);    
	    return cal.getTimeInMillis()/1000;
	}

	 public void test(){  
	        Date date = new Date(1483159625851L);  
	         SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 hh:mm:ss SSS a");  
	         System.out.println("毫秒["+1483159625851L+"]对应日期时间字符串："+sdf.format(date)); 
	    }

	    public static String Tests(Long timeStamp){
	    	
	        // The argument is in seconds, so it is scaled to milliseconds here; a null Long fails
	        // when it is unboxed.
	        Date date = new Date(timeStamp * 1000);
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	        return sdf.format(date);
	    }  
	    public static String Tests1(Long timeStamp){
	    	
	        Date date = new Date(timeStamp * 1000);
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
	        return sdf.format(date);
	    }  
	    /*
	     * 获取当前时间
	     */
	    public static long getCurrentTimeInLong(){
	    	return System.currentTimeMillis();
	    	
	    }
	    /*
	     * 判断两个毫秒时间戳是否是同一天
	     */
	    public static boolean isSameData(String timeStamp1,String timeStamp2)
	    {
	       try {
			Calendar cal = Calendar.getInstance();
		    Calendar selectCal = Calendar.getInstance();
		    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
      /*first*/
			Long time=new Long(timeStamp1);       
			String d = sdf.format(time);
      /*second*/
			Long time1=new Long(timeStamp2);     
			String d1 = sdf1.format(time1);
            // Formatting and then parsing back drops the milliseconds, which does not change the
            // day.
            Date date = sdf.parse(d);
            Date date1 = sdf1.parse(d1);
            cal.setTime(date);
            selectCal.setTime(date1);
           return isSameDay(cal, selectCal);
		    }catch (Exception e) {
		    	e.printStackTrace();
		    }
	    return false;
	    }
    public static boolean isSameDay(Calendar cal, Calendar selectCal) {
       if (cal != null && selectCal != null) {
          // Day-of-year repeats every year, so era and year must match as well. Each field is read
          // in that calendar's own time zone.
          if (cal.get(Calendar.ERA) == selectCal.get(Calendar.ERA) && cal.get(Calendar.YEAR) == selectCal.get(Calendar.YEAR) &&           cal.get(Calendar.DAY_OF_YEAR) == selectCal.get(Calendar.DAY_OF_YEAR)) {
        return true;
    } else {
        return false;
    }
} else {
    return false;
   }
}
   /*
    *判断当前的用户是男生还是女生
    */
  public static void PdSex(String sex,TextView tv)  {
	if (sex.equals("1")) {
		tv.setText("男");
	} else if (sex.equals("2")) {
		tv.setText("女");
	} else {
		tv.setText("没有这个选项");
	}

  }
   /*
    * 把 yyyyMMdd 格式的日期显示为 yyyy年MM月dd日
    */
   public static void SetAge(String s,TextView t) {
	   StringBuilder stringBuilder = new StringBuilder(s);
	   // Each insert shifts the characters after it, so offsets 7 and 10 include the marks already
	   // added: "12345678" becomes "1234年5678", then "1234年56月78", then "1234年56月78日".
	   stringBuilder.insert(4, "年" );
	   stringBuilder.insert(7, "月" );
	   stringBuilder.insert(10, "日" );
	   t.setText(stringBuilder);
}
}
