/*
 * Keeps a table of source-language interface strings paired with English replacements, plus a task
 * table keyed by strings such as 1.00, and rewrites game text through Change and Change_task. The
 * constructor fills both tables and then appends every key to an all_data file on external
 * storage. Rows are filled in order through index and task_index, and lookups stop at the first
 * null key, so the order of the push calls decides which entry wins when several keys match.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Environment;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Cocos2dxLua {

	/**
	 * Key and replacement pairs; push_string fills rows from 0, and a 2049th push would run past
	 * the 2048 rows.
	 */
	private String[][] strce = new String[2048][2];
	private String str;
	private int index;
	private Context act;
	private String need_change;
	/**
	 * Task rows hold the key, the replacement, and the required text length stored as a string.
	 */
	private String[][] str_task = new String[50][3];
	private int task_index;

	/**
	 * Both tables must be filled before save_all_data, which reads their keys.
	 */
	public Cocos2dxLua(Context sContext) {
		act = sContext;
		init_data();
		init_task_data();
		save_all_data();
	}

	/**
	 * Writes the task keys first, then the string keys, one line each; each loop stops at the
	 * first null key or at the end of the array.
	 */
	private void save_all_data() {
		int i = 0;
		while ((i < str_task.length) && (str_task[i][0] != null)) {
			save("all_data", "" + str_task[i++][0]);
		}
		i = 0;
		while ((i < strce.length) && (strce[i][0] != null)) {
			save("all_data", "" + strce[i++][0]);
		}
	}

	/**
	 * The length given for each key equals that key's own length; for example, 9.00 has 4
	 * characters and 12.00 has 5.
	 */
	private void init_task_data() {
		push_task(4, "1.00", " ");
		push_task(4, "2.00", " ");
		push_task(4, "3.00", " ");
		push_task(4, "4.00", " ");
		push_task(4, "5.00", " ");
		push_task(4, "6.00", " ");
		push_task(4, "7.00", " ");
		push_task(4, "8.00", " ");
		push_task(4, "9.00", " ");
		push_task(5, "10.00", " ");
		push_task(5, "11.00", " ");
		push_task(5, "12.00", " ");
		push_task(5, "13.00", " ");
		push_task(5, "14.00", " ");
		push_task(5, "15.00", " ");
		push_task(5, "16.00", " ");
		push_task(5, "17.00", " ");
		push_task(5, "18.00", " ");
		push_task(5, "19.00", " ");
	}

	private void push_task(int str_len, String cn, String en) {
		str_task[task_index][0] = cn;
		str_task[task_index][1] = en;
		str_task[task_index][2] = String.valueOf(str_len);
		task_index++;
	}

	/**
	 * Change returns on the first match, so a key pushed twice, such as the Level select text,
	 * only ever uses its first row.
	 */
	private void init_data() {
		push_string("\u8d2d\u4e70\u5fcd\u672f\u6210\u529f\uff01", "Buy Ninjutsu success!");
		push_string("\u50f5\u5c38\u730e\u6740\u6307\u5357", "Zombie Hunting Guide");
		push_string("\u6fc0\u6d3b\u6b63\u7248\u6e38\u620f", "Free Activate");
		push_string("\u5df2\u6709\u6570\u91cf:", "Have:");
		push_string("\u8d2d\u4e70\u6210\u529f", "Purchase success");
		push_string("\u91d1\u5e01\u4e0d\u8db3", "Lack of gold");
		push_string("\u91d1\u5e01\u8d2d\u4e70", "Gold purchase");
		push_string("\u6210\u529f\u83b7\u5f97", "Obtain successfully");
		push_string("\u5173\u5361\u9009\u62e9", "Level select");
		push_string("\u518d\u73a9\u4e00\u904d", "Try again");
		push_string("\u6e38\u620f\u5931\u8d25", "Game failure");
		push_string("\u8d85\u9ad8\u4eba\u6c14", "Super high popularity");
		push_string("\u5173\u5361\u9009\u62e9", "Level select");
		push_string("\u9053\u5177\u8d2d\u4e70", "Props purchase");
		push_string("\u7acb\u523b\u6362\u53d61000\u91d1\u5e01", "Get 1000 gold coins at once");
		push_string("\u7acb\u523b\u6362\u53d63000\u91d1\u5e01", "Get 3000 gold coins at once");
		push_string("\u7acb\u523b\u6362\u53d65000\u91d1\u5e01", "Get 5000 gold coins at once");
		push_string("\u7acb\u523b\u6362\u53d610000\u91d1\u5e01", "Get 10000 gold coins at once");
		push_string("\u4e0d\u77e5\u706b", "NaNa");
		push_string("\u4e0b\u4e00\u5173", "Next");
		push_string("\u91d1\u5e01\uff01", "Gold coin!");
		push_string("\u4ef7\u683c:", "");
		push_string("\u51cc\u97f3", "Lin.");

		push_string("\u5371\u9669", "DANGER");
		push_string("\u590d\u6d3b", "resurrection");
		push_string("\u6682\u505c", "suspend");
		push_string("\u5546\u5e97", "Shop");

		push_string("\uffe5", "");
		push_string("2.00", "");
		push_string("3.00", "");
		push_string("4.00", "");
		push_string("5.00", "");
		push_string("6.00", "");
		push_string("7.00", "");
		push_string("8.00", "");
		push_string("9.00", "");
		push_string("10.00", "");

	}

	/**
	 * Cuts en into pieces of len characters, each followed by a newline; with en Try again and len
	 * 4 the pieces are "Try ", "agai" and "n". At most ten pieces fit in st.
	 */
	private void push_string(String cn, String en, int len) {
		String[] st = new String[10];
		String sttemp = "";
		int p = 0;
		int pp = 0;
		for (int i = 0; i <= en.length();) {
			if ((i + len) >= en.length()) {
				st[pp] = en.substring(i, en.length());
				pp++;
				break;
			}
			st[pp] = en.substring(i, i + len);
			i = i + len;
			pp++;
		}
		while ((p < pp) && (st[p] != null)) {
			sttemp = sttemp + st[p++] + "\n";
		}
		push_string(cn, sttemp);
	}

	private void push_string(String cn, String en) {
		strce[index][0] = cn;
		strce[index][1] = en;
		index++;
	}

	public boolean isNumeric(String str) {
		// Matches one or more digits and nothing else.
		Pattern pattern = Pattern.compile("[0-9]+");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	// Replaces the first known Chinese text found in str with its English counterpart.
	public String Change(String str) {
		// Blank or null input comes straight back, and any text containing the version marker
		// below is blanked.
		if (str == null) {
			return null;
		}
		if (str == "") {
			return "";
		}
		if (str.contains("Ver: 1.0.1-34")) {
			return "";
		}
		// Scans in insertion order; the first key found inside str has every occurrence replaced,
		// and later keys are not applied even if they are also present.
		for (int i = 0; i < strce.length; i++) {
			String ss = strce[i][0];
			if (ss == null) {
				break;
			}
			if (str.contains(ss)) {
				return str.replace(strce[i][0], strce[i][1]);
			}
		}

		return str;
	}

	// Replaces task texts, only when str has the length stored for the entry (0 means any length).
	public String Change_task(String str) {
		if (str == "") {
			return "";
		}
		if ("Ver: 1.0.1-34".equals(str)) {
			return "";
		}
		if (str == null) {
			return null;
		}
		for (int i = 0; i < str_task.length; i++) {
			String ss = str_task[i][0];
			if (ss == null) {
				break;
			}
			// The test is whether the stored key contains str; for 3.00, row 3.00 matches with
			// length 4, so the text becomes a space, while .00 matches row 1.00 but has length 3
			// and is returned unchanged.
			if (ss.contains(str)) {
				int len = Integer.parseInt(str_task[i][2]);
				if (len != 0) {
					if (str.length() == len) {
						return str.replace(str_task[i][0], str_task[i][1]);
					} else {
						return str;
					}
				} else {
					return str.replace(str_task[i][0], str_task[i][1]);
				}
			}
		}

		return str;
	}

	/**
	 * Splits on single spaces and returns the longest piece's length; Get 1000 gold gives 4.
	 */
	private int longest_word_length(String s) {

		String[] ss = s.split(" ");
		int max = ss[0].length();
		for (int i = 0; i < ss.length; i++) {
			if (ss[i].length() > max) {
				max = ss[i].length();
			}
		}

		return max;
	}

	/**
	 * Overwrites the file under /mnt/sdcard with the content plus CRLF, encoded as UTF-8.
	 */
	public static void clean_txt(String filename, String content)
			throws Exception {
		File file = new File("/mnt/sdcard", filename);

		OutputStream out = new FileOutputStream(file, false);

		DataOutputStream o = new DataOutputStream(out);

		o.write((content + "\r\n").getBytes("UTF-8"));

		out.close();
	}

	/**
	 * Works like clean_txt but opens the file in append mode, so each call adds one
	 * CRLF-terminated line.
	 */
	public void saveToSDCard(String filename, String content) throws Exception {
		File file = new File("/mnt/sdcard", filename);

		OutputStream out = new FileOutputStream(file, true);

		DataOutputStream o = new DataOutputStream(out);

		o.write((content + "\r\n").getBytes("UTF-8"));

		out.close();
	}

	/**
	 * Writes only when external storage reports mounted, and any write exception is dropped, so
	 * callers get no sign of failure.
	 */
	public void save(String filename, String content) {
		String state = Environment.getExternalStorageState();

		if (state.equals(Environment.MEDIA_MOUNTED)) {
			try {
				saveToSDCard(filename, content);
			} catch (Exception e) {
			}
		}
	}
}
