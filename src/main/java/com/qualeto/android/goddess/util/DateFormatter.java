package com.qualeto.android.goddess.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts shown in lists, chats and cards. Durations are in milliseconds.
 */
public class DateFormatter {
	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;

	/**
	 * How long ago the time was: "刚刚", "5分钟前", "3小时前", "2天前"; a month or more ago gives the date.
	 */
	public static String format(Date date) {
		long elapsed = System.currentTimeMillis() - date.getTime();
		if (elapsed < MINUTE) {
			return "刚刚";
		} else if (elapsed < HOUR) {
			return elapsed / MINUTE + "分钟前";
		} else if (elapsed < DAY) {
			return elapsed / HOUR + "小时前";
		} else if (elapsed < 30 * DAY) {
			return elapsed / DAY + "天前";
		}
		return formatDate(date);
	}

	public static String format(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	public static String formatDate(Date date) {
		return format("yyyy-MM-dd", date);
	}

	public static String formatDateTime(Date date) {
		return format("yyyy-MM-dd HH:mm", date);
	}

	public static String formatDateTime(long time) {
		return formatDateTime(new Date(time));
	}

	public static String formatTime(Date date) {
		return format("MM-dd HH:mm", date);
	}

	/**
	 * Time point in a chat: "14:05" today, "昨天 14:05", "3月8日 14:05" this year, else with the year.
	 */
	public static String formatDisplayTime(Date date) {
		long start = getStartOfToday();
		if (date.getTime() >= start) {
			return format("HH:mm", date);
		} else if (date.getTime() >= start - DAY) {
			return format("昨天 HH:mm", date);
		}
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
			return format("M月d日 HH:mm", date);
		}
		return format("yyyy年M月d日 HH:mm", date);
	}

	/**
	 * Time left as "5小时20分钟", or "20分钟" under an hour.
	 */
	public static String formatRemaining(long duration) {
		long hours = duration / HOUR;
		long minutes = (duration % HOUR) / MINUTE;
		return hours > 0 ? hours + "小时" + minutes + "分钟" : minutes + "分钟";
	}

	/**
	 * Whole seconds of a duration, rounded, e.g. 1600 ms gives 2.
	 */
	public static int getSeconds(long duration) {
		return (int) Math.round(duration / 1000.0);
	}

	public static boolean isToday(long time) {
		return time >= getStartOfToday() && time < getStartOfToday() + DAY;
	}

	public static boolean isBeforeToday(long time) {
		return time < getStartOfToday();
	}

	private static long getStartOfToday() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
}
