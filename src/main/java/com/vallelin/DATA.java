package com.vallelin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DATA {
	private Activity act;
	private static DATA instance;
	private int is_pay07 = 0;
	private int is_pay09 = 0;
	private int is_pay11 = 0;
	private int is_pay02 = 0;
	private int start_nums;
	public static final int style_jife=1;
	public static final int style_load=2;
	public static final int yidong=1;
	public static final int liantong=2;
	public static final int dianxin=3;
	
	public static int yunyinshang;
	public static int op_style;
	public static int pay_id;
	public static String unin_paycode;
	public static String egame_paycode;

	public static boolean ingame = false;
	public int get_pay02() {
		return is_pay02;
	}
	
	public int get_start_num(){
		return start_nums;
	}
	
	public void set_start_nums(int num){
		start_nums = num;
		save_data("start", start_nums);
		
	}

	public void set_02() {
		is_pay02 = 1;
		save_data("02", 1);

	}

	public int get_pay07() {
		return is_pay07;
	}
	
	public int get_pay09() {
		return is_pay09;
	}
	public int get_pay11() {
		return is_pay11;
	}

	public void set_07() {
		is_pay07 = 1;
		save_data("07", 1);

	}
	public void set_09() {
		is_pay09 = 1;
		save_data("09", 1);

	}
	public void set_11() {
		is_pay11 = 1;
		save_data("11", 1);

	}

	public DATA(Activity act) {
		this.act = act;
		load();
		instance = this;
	}

	public static DATA get_instance() {
		return instance;
	}

	public void load() {
		is_pay07 = load_data("07");
		is_pay09= load_data("09");
		is_pay11 = load_data("11");
		is_pay02 = load_data("02");
		start_nums = load_data("start");
	}

	private void save_data(String key, int num) {
		System.out.println("save data " + key + ":" + num);
		SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putInt(key, num);
		mEditor.commit();
	}

	private int load_data(String key) {
		SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(act);
		return mSharedPreferences.getInt(key, 0/* 默认为0 */);
	}

}
