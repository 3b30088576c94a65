/*
 * Static helpers that turn strings into numbers with fallback values instead of exceptions, format
 * counts in units of ten thousand, copy text to the clipboard, render HTML, mask strings and turn
 * a time of day into today's epoch milliseconds. formatCountText chains parseInt,
 * parseIntOrDefault, formatCount and formatOneDecimal; the other methods stand alone and keep no
 * state between calls.
 */
package app.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class NumberUtils {

	private static DecimalFormat df;

	static {
		df = new DecimalFormat();
	}

	/**
	 * Rounds to one decimal with DecimalFormat's default half-even mode, with a point as the
	 * separator in any locale. For example, 1.2345 becomes "1.2 " and then 1.2; the trailing
	 * space is trimmed by parseDouble.
	 */
	public static double formatOneDecimal(Double d) {
		try {
			String str = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.US)).format(d);
			return Double.parseDouble(str);
		} catch (RuntimeException e) {
			return d;
		}
	}

	public static String formatCount(long n, boolean isAbbr) {
		// Only the abbreviated mode keeps small counts as digits, and the test is inclusive, so
		// 10000 with isAbbr true gives "10000". Without isAbbr every count takes the ten-thousand
		// form, so 5000 gives 0.5 and "0.5万".
		if (isAbbr && n <= 10000) {//直接显示
			return String.valueOf(n);
		}
		// 123456 becomes 12.3456, rounds to 12.3 and yields "12.3万"; a whole result keeps one
		// decimal through double concatenation, so 20000 gives "2.0万".
		return formatOneDecimal(n / 10000.0d) + "万";
	}

	public static String formatCountText(String n, boolean isAbbr) {
		return formatCount(
				parseInt(n),
				isAbbr
		);
	}


	public static int randomInt(int min, int max) {
		Random random = new Random();
		// Both ends are inclusive: min 3 and max 5 gives nextInt(3), which is 0 to 2, shifted to 3
		// to 5. If max is below min, the bound is zero or negative and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(max - min + 1) + min;
	}

	public static double parseDoubleOr(String str, double v) {
		try {
			return Double.parseDouble(str);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return v;
		}
	}

	public static float parseFloatSafe(String value) {
		try {
			return Float.parseFloat(value);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return 0f;
		}
	}

	public static int parseInt(String n) {
		return parseIntOrDefault(n, 0);
	}

	public static int parseIntOrDefault(String n, int theDefault) {
		// Null or empty input returns theDefault before reaching the parser, so nothing is logged
		// for it.
		if (TextUtils.isEmpty(n)) {
			return theDefault;
		}
		try {
			return Integer.parseInt(n);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static long parseLongSafe(String n) {
		if (TextUtils.isEmpty(n)) {
			return 0;
		}
		try {
			return Long.parseLong(n);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static String longToString(long lastTs) {
		try {
			return String.valueOf(lastTs);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return "" + lastTs;
		}
	}

	/**
	 * 复制到剪切板
	 */
	public static boolean copyToClipboard(Context context, String toCopy) {
		boolean ok = true;
		// Empty text returns false before the clipboard is touched; a null context or missing
		// service fails inside the try and also yields false.
		if (TextUtils.isEmpty(toCopy)) {
			return false;
		}
		try {
			ClipboardManager clipboard = (ClipboardManager)
					context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(toCopy);
		} catch (RuntimeException e) {
			ok = false;
			e.printStackTrace();
		}
		return ok;
	}

	/**
	 * 解析Html文字
	 */
	public static Spanned parseHtml(String html) {
		// Never returns null: empty input gives an empty span, and if Html.fromHtml throws
		// anything, the raw string comes back with its tags shown as text.
		if (TextUtils.isEmpty(html)) {
			return new SpannableString("");
		}
		try {
			return Html.fromHtml(html);
		} catch (Throwable e) {
			e.printStackTrace();
			return new SpannableString(html);
		}
	}

	/**
	 * 保密显示,将中间空出用***代替
	 */
	public static String maskMiddle(String source, int prefixLen) {
		// Null, empty and one-character strings come back unchanged, and prefixLen must not exceed
		// the length or substring throws. For "13812345678" with prefixLen 3 the result is
		// "138***7": total is 11 and substring(9, 10) takes the second-to-last character.
		if (!(!TextUtils.isEmpty(source) && source.length() != 1)) {
			return source;
		}
		int total = source.length();
		//不超过两位的情况
		if (total <= 2) {
			return source.substring(0, prefixLen)
					+ "*"
					+ "*"
					+ "*";
		}
		return source.substring(0, prefixLen)
				+ "*"
				+ "*"
				+ "*"
				+ source.substring(total - 2, total - 1);
	}

	/**
	 * @param todayStr -- HH:mm:ss
	 */
	public static long parseTodayTime(String todayStr) {
		if (TextUtils.isEmpty(todayStr)) {
			return 0;
		}
		// Today's date comes from the default time zone and is joined with the given HH:mm:ss, so
		// "08:30:00" gives today at 08:30 local time in epoch milliseconds; text that fails to
		// parse returns 0.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(
				new Date(System.currentTimeMillis())
		);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return format.parse(today + " " + todayStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}


}
