/*
 * Static helpers that read calendar fields from an epoch-millisecond value in the default time
 * zone and format them as zero-padded strings, plus one parser back to milliseconds. The string
 * builders all reset and fill one shared StringBuffer and return a copy of it through toString, so
 * a builder must not call another builder partway through; getDateTimeString shows the order that
 * works. A millisecond argument of 0 means the current time, and the field getters treat negative
 * values that way too.
 */
package wyd.android.push.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimeUtil {

	private static final String TAG = "DateTimeUtil";

	/**
	 * Used only by getDateTime(String). The pattern has no millisecond field, and parsing uses the
	 * default time zone.
	 */
	private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(  
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * Scratch buffer shared by all string builders; each one clears it with setLength(0) before
	 * appending.
	 */
	private static StringBuffer stringBuffer = new StringBuffer(); 
	
	private static void printLog(String strMsg)
    {
    	if (strMsg.length() > 0)
    	{
    		Log.i(TAG, strMsg);
    	}
    }

	/**
	 * Logging self-check: builds the current time from the getCurrent getters, parses it back,
	 * then prints each formatter's output for one millis value. The first string is unpadded, and
	 * each getter reads the clock separately, so its fields can straddle a second boundary.
	 */
	public static void Test() 
	{  
		int iYear = DateTimeUtil.getCurrentYear();
		int iMonth = DateTimeUtil.getCurrentMonth();
		int iDay = DateTimeUtil.getCurrentDay();
		int iHour = DateTimeUtil.getCurrentHour();	
		int iMinute = DateTimeUtil.getCurrentMinute();
		int iSecond = DateTimeUtil.getCurrentSecond();
		int iMillisecond = DateTimeUtil.getCurrentMillisecond();
		
		String strCurDateTime = iYear + "-"  	
			+ iMonth + "-"  
			+ iDay + " "  	
			+ iHour + ":" 
			+ iMinute + ":" 
			+ iSecond + "." 
			+ iMillisecond;
		
		printLog("CurDateTime1: " + strCurDateTime);
		
		printLog("getDateTime1: " + DateTimeUtil.getDateTime());
		
		long lDateTime = DateTimeUtil.getDateTime(strCurDateTime); 
		
		printLog("getDateTime2: " + lDateTime);
		
		long lMillis = System.currentTimeMillis();
		
		printLog("Millis: " + lMillis);
		
		String strDate = DateTimeUtil.getDateString(lMillis); 
		
		printLog("getDateString: " + strDate);
		
		String strTime = DateTimeUtil.getTimeString(lMillis); 
		
		printLog("getTimeString: " + strTime); 
		
		iYear = DateTimeUtil.getYear(lMillis);
		iMonth = DateTimeUtil.getMonth(lMillis);
		iDay = DateTimeUtil.getDay(lMillis);
		iHour = DateTimeUtil.getHour(lMillis);	
		iMinute = DateTimeUtil.getMinute(lMillis);
		iSecond = DateTimeUtil.getSecond(lMillis);
		iMillisecond = DateTimeUtil.getMillisecond(lMillis);
		
		strCurDateTime = iYear + "-"  	
			+ iMonth + "-"  + iDay + " "  	
			+ iHour + ":" + iMinute + ":" + iSecond + "." + iMillisecond;
		
		printLog("CurDateTime2: " + strCurDateTime);
		
		strDate = DateTimeUtil.getCurrentDateString(); 
		
		printLog("CurDateString: " + strDate);
		
		strTime = DateTimeUtil.getCurrentTimeString(); 
		
		printLog("CurTimeString: " + strTime);   
	}  

	public static String getCurrentDateString()  
	{  
		DateTimeUtil.stringBuffer.setLength(0);
		
		long lMillis = System.currentTimeMillis();
		
		// 得到数据
		int iYear = DateTimeUtil.getYear(lMillis);
		String strMonth = DateTimeUtil.getMonth(lMillis) + "";
		// Zero-padding by prefix and cut: month 3 becomes "03" and stays "03"; month 12 becomes
		// "012" and is cut to "12".
		strMonth = "0" + strMonth;
		strMonth = strMonth.substring(strMonth.length() - 2);
		String strDay = DateTimeUtil.getDay(lMillis) + "";
		strDay = "0" + strDay;
		strDay = strDay.substring(strDay.length() - 2);
		
		// 拼接字符串
		stringBuffer.append(iYear).append(strMonth).append(strDay);
		
		return stringBuffer.toString();  
	}   
	
	public static int getCurrentDay()
	{
		// Passing 0 leaves the fresh Calendar at the current time.
		return DateTimeUtil.getDay(0);
	}
	
	public static int getCurrentHour()
	{
		return DateTimeUtil.getHour(0);
	}
	
	public static int getCurrentMillisecond()
	{
		return DateTimeUtil.getMillisecond(0);
	}
	
	public static int getCurrentMinute()
	{
		return DateTimeUtil.getMinute(0);
	}
	
	public static int getCurrentMonth()
	{
		return DateTimeUtil.getMonth(0);
	}
	
	public static int getCurrentSecond()
	{
		return DateTimeUtil.getSecond(0);
	}
	
	public static String getCurrentTimeString()  
	{

		DateTimeUtil.stringBuffer.setLength(0);
		
		// The clock is read once and reused for every field, so hour, minute and second come from
		// the same instant, unlike separate getCurrent calls.
		long lMillis = System.currentTimeMillis();
		
		// 得到时间
		String strHour = DateTimeUtil.getHour(lMillis) + "";
		strHour = "0" + strHour;
		strHour = strHour.substring(strHour.length() - 2);
		String strMinute = DateTimeUtil.getMinute(lMillis) + "";
		strMinute = "0" + strMinute;
		strMinute = strMinute.substring(strMinute.length() - 2);
		String strSecond = DateTimeUtil.getSecond(lMillis) + "";
		strSecond = "0" + strSecond;
		strSecond = strSecond.substring(strSecond.length() - 2);
		
		// 拼接字符串
		stringBuffer.append(strHour).append(strMinute).append(strSecond);
		
		return stringBuffer.toString();  
	} 
	
	public static int getCurrentYear()
	{
		return DateTimeUtil.getYear(0);
	}
	
	public static String getDateString(long lMillis)  
	{  
		DateTimeUtil.stringBuffer.setLength(0);
		
		// 缺省是当前系统时间
		if (0 == lMillis) 
		{
			lMillis = System.currentTimeMillis();
		}
    	
		// 得到数据
		int iYear = DateTimeUtil.getYear(lMillis);
		String strMonth = DateTimeUtil.getMonth(lMillis) + "";
		strMonth = "0" + strMonth;
		strMonth = strMonth.substring(strMonth.length() - 2);
		String strDay = DateTimeUtil.getDay(lMillis) + "";
		strDay = "0" + strDay;
		strDay = strDay.substring(strDay.length() - 2);
		
		// 拼接字符串
		stringBuffer.append(iYear).append("-");
		// Yields yyyy-MM-dd, with month and day always two digits.
		stringBuffer.append(strMonth).append("-" + strDay);
		
		return stringBuffer.toString();  
	}

	/**
	 * Parses text in the yyyy-MM-dd HH:mm:ss form into epoch milliseconds. Null, blank and
	 * unparseable input all return 0, and a parse failure is printed rather than thrown.
	 */
	public static long getDateTime(String strDateTime)  
	{  
		long lMillis = 0;  

		if (strDateTime != null && strDateTime.trim().length() != 0) 
		{  
			try
			{  
				// Parsing reads from the start and may stop before the end, so trailing text such
				// as a millisecond part is ignored.
				lMillis = simpleDateFormat.parse(strDateTime).getTime();  
			}  
			catch (Exception e) 
			{  
				e.printStackTrace();  
			}  
		}  
		return lMillis;  
	}
	
	/**
	 * Formats the current time as yyyy-MM-dd HH:mm:ss.SSS, reading the clock once for all fields.
	 */
	public static String getDateTime()  
	{  
		DateTimeUtil.stringBuffer.setLength(0);
		
		long lMillis = System.currentTimeMillis();
		
		// 得到数据
		int iYear = DateTimeUtil.getYear(lMillis);
		String strMonth = DateTimeUtil.getMonth(lMillis) + "";
		strMonth = "0" + strMonth;
		strMonth = strMonth.substring(strMonth.length() - 2);
		String strDay = DateTimeUtil.getDay(lMillis) + "";
		strDay = "0" + strDay;
		strDay = strDay.substring(strDay.length() - 2);
		String strHour = DateTimeUtil.getHour(lMillis) + "";
		strHour = "0" + strHour;
		strHour = strHour.substring(strHour.length() - 2);
		String strMinute = DateTimeUtil.getMinute(lMillis) + "";
		strMinute = "0" + strMinute;
		strMinute = strMinute.substring(strMinute.length() - 2);
		String strSecond = DateTimeUtil.getSecond(lMillis) + "";
		strSecond = "0" + strSecond;
		strSecond = strSecond.substring(strSecond.length() - 2);
		String strMillisecond = DateTimeUtil.getMillisecond(lMillis) + "";
		// Milliseconds are padded to three digits: 42 becomes "0042" and is cut to "042"; 5
		// becomes "005".
		strMillisecond = "00" + strMillisecond;
		strMillisecond = strMillisecond.substring(strMillisecond.length() - 3);
		
		// 拼接字符串
		stringBuffer.append(iYear).append("-");
		stringBuffer.append(strMonth).append("-");
		stringBuffer.append(strDay + " ");
		stringBuffer.append(strHour).append(":");
		stringBuffer.append(strMinute + ":");
		stringBuffer.append(strSecond + ".");
		stringBuffer.append(strMillisecond);

		return stringBuffer.toString();  
	}

	public static String getDateTimeString(long lMillis) 
	{  
		DateTimeUtil.stringBuffer.setLength(0);
    	
		String strTemp = "";
		
		// The two calls each reset and fill the shared buffer, so their results are combined in a
		// local string, and the buffer is cleared again before it is appended.
		strTemp = getDateString(lMillis) + " " + getTimeString(lMillis);
		DateTimeUtil.stringBuffer.setLength(0);
		
		// 拼接字符串
		stringBuffer.append(strTemp.substring(0, strTemp.length() - 4));
		 
		return stringBuffer.toString();  
	}

	public static int getDay(long lMillis) 
	{
		// Each getter builds a new Calendar at the current time and moves it only for positive
		// input, so 0 and negative values both return the current field.
		Calendar calendar = Calendar.getInstance();
		if ( 0 < lMillis )
		{
			calendar.setTimeInMillis(lMillis);
		}
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public static int getHour(long lMillis)
	{
		Calendar calendar = Calendar.getInstance();
		if ( 0 < lMillis )
		{
			calendar.setTimeInMillis(lMillis);
		}
		// HOUR_OF_DAY is the 24-hour field, from 0 to 23.
		return calendar.get(Calendar.HOUR_OF_DAY);
	}
	  
	public static int getMillisecond(long lMillis) 
	{
		Calendar calendar = Calendar.getInstance();
		if ( 0 < lMillis )
		{
			calendar.setTimeInMillis(lMillis);
		}
		return calendar.get(Calendar.MILLISECOND);
	}

	public static int getMinute(long lMillis) 
	{
		Calendar calendar = Calendar.getInstance();
		if (0 < lMillis) 
		{
			calendar.setTimeInMillis(lMillis);
		}
		return calendar.get(Calendar.MINUTE);
	}
	  
	public static int getMonth(long lMillis)
	{
		Calendar calendar = Calendar.getInstance();
		if (0 < lMillis )
		{
			calendar.setTimeInMillis(lMillis);
		}
		// Calendar.MONTH counts from 0, so adding 1 gives 1 for the first month through 12 for the
		// last.
		return calendar.get(Calendar.MONTH) + 1;
	}
	  
	public static int getSecond(long lMillis)
	{
		Calendar calendar = Calendar.getInstance();
		if ( 0 < lMillis ) 
		{
			calendar.setTimeInMillis(lMillis);
		}
		return calendar.get(Calendar.SECOND);
	}
	  
	/**
	 * Formats as HH:mm:ss.SSS with each part zero-padded, for example 09:05:07.042.
	 */
	public static String getTimeString(long lMillis)
	{ 
		DateTimeUtil.stringBuffer.setLength(0);
		
		// 缺省是当前系统时间
		if (0 == lMillis) 
		{
			lMillis = System.currentTimeMillis();
		}
    	
		// 得到数据
		String strHour = DateTimeUtil.getHour(lMillis) + "";
		strHour = "0" + strHour;
		strHour = strHour.substring(strHour.length() - 2);
		String strMinute = DateTimeUtil.getMinute(lMillis) + "";
		strMinute = "0" + strMinute;
		strMinute = strMinute.substring(strMinute.length() - 2);
		String strSecond = DateTimeUtil.getSecond(lMillis) + "";
		strSecond = "0" + strSecond;
		strSecond = strSecond.substring(strSecond.length() - 2);
		String strMillisecond = DateTimeUtil.getMillisecond(lMillis) + "";
		strMillisecond = "00" + strMillisecond;
		strMillisecond = strMillisecond.substring(strMillisecond.length() - 3);
		
		// 拼接字符串
		stringBuffer.append(strHour).append(":");
		stringBuffer.append(strMinute).append(":");
		stringBuffer.append(strSecond).append(".");
		stringBuffer.append(strMillisecond);
		
		return stringBuffer.toString();  
	}
	  
	public static int getYear(long lMillis) 
	{
		Calendar calendar = Calendar.getInstance();
		if ( 0 < lMillis )
		{
			calendar.setTimeInMillis(lMillis);
		}
		return calendar.get(Calendar.YEAR);
	}
}
