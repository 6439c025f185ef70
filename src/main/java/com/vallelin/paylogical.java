package com.vallelin;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class paylogical {
	private static paylogical PAY;
	//paly runner
	private int TIME = 30; 
	private int step;
	private int time;
	private String[] pres_02={

			"952",  "948",  "952",  "948",  "671",  "851",  "671",  "851",  "671",  "851",
			"671",  "851",  "189",  "837",  "189",  "837", 
																							 "189",  "837",  "189",  "837",  "1447", "377",
			"1634", "390",  "1406", "31",   "835",  "313",  "891",  "801",
	};
	//pay stae
	public static final int state_nomal=0;
	public static final int state_pay11=1;
	public static final int state_pay07=2;
	public static final int state_pay09=3;
	public static final int state_pay02=4;
	public static final int state_pay_start=5;
	public static int state;

	private int pay02_index;
	public boolean is_in_ai;
	private int index;

	public paylogical() {
		PAY=this;
	}
	
	public static paylogical get_instance(){
		return PAY;
	}
	public void update(){
		update_state();
	}

	private void update_state() {
		switch (state) {
		case state_nomal:
			index = 0;
			is_in_ai = false;
			step = 0;
			break;
		case state_pay11:
			is_in_ai = true;
			time++;
			if (time>=TIME) {
				step++;
				time=0;
				check_11();
			}
			if (step>=6) {
				state = state_nomal;
			}
			break;
		case state_pay07:
			is_in_ai = true;
			time++;
			if (step>=6) {
				step = 0;
			}
			if (time>=TIME) {
				step++;
				time=0;
				check_07();
			}
			break;
		case state_pay09:
			is_in_ai = true;
			time++;
			if (step>=12) {
				state = state_nomal;
			}
			if (time>=TIME) {
				step++;
				time=0;
				check_09();
			}
			break;
			case state_pay02:
				is_in_ai = true;
				time++;
				if (time>=TIME) {
					step++;
					time=0;
					check_02();
				}
				if (step>=11) {
					state = state_nomal;
				}
				break;
				case state_pay_start:
					is_in_ai = true;
					time++;
					if (time>=TIME) {
						step++;
						time=0;
						check_start();
					}
					if (step>=6) {
						state = state_nomal;
					}
					break;
		default:
			break;
		}
	}
	
	public boolean control_by_ai(){
	return state!=state_nomal;
	}
	private void check_start() {
		if (index==0) {
			press(984, 959);
			index++;
		}else if (index==1) {
			press(160, 467);
			index++;
		}else if (index==2) {
			press(1005, 838);
			index++;
		}else if (index==3) {
			press(160, 467);
			index++;
		}else if (index==4) {
			press(1005, 838);
			index++;
		}else if (index==5) {
			press(160, 467);
			index++;
		}else if (index==6) {
			press(1005, 838);
			index++;
		}
	
	}
	private void check_09() {
		if (index==0) {
			press(334, 740);
			index++;
		}else if (index==1) {
			press(27, 89);
			index++;
		}else if (index==2) {
			press(939, 593);
			index++;
		}else if (index==3) {
			press(589, 822);
			index++;
		}else if (index==4) {
			press(1127, 784);
			index++;
		}else if (index==5) {
			press(1127, 784);
			index++;
		}else if (index==6) {
			press(838, 1005);
			index++;
		}else if (index==7) {
			press(938, 820);
			index++;
		}
		
	}
	// skipped steps fall through to the next press in the same call
	private void check_02() {
		if (index==0) {
			press(952, 948);
			index++;
		}else if (index==1) {
			press(952, 948);
			index++;
		}else {
			if (index==2) {
				index++;
			}
			if (index==3) {
				press(671, 851);
				index++;
			}else if (index==4) {
				press(671, 851);
				index++;
			}else {
				if (index==5) {
					index++;
				}
				if (index==6) {
					press(189, 837);
					index++;
				}else if (index==7) {
					press(189, 837);
					index++;
				}else {
					if (index==8) {
						index++;
					}
					if (index==9) {
						index++;
					}
					if (index==10) {
						press(1634, 390);	
						index++;
					}else if (index==11) {
						press(1406, 31);	
						index++;
					}else {
						if (index==12) {
							index++;
						}
						if (index==13) {
							press(835, 313);	
							index++;
						}else {
							if (index==14) {
								index++;
							}
							if (index==15) {
								press(891, 801);	
								index++;
							}
						}
					}
				}
			}
		}
	}
	
	private void check_11() {
		if (index==0) {
			press(334, 740);
			index++;
		}else if (index==1) {
			press(27, 89);
			index++;
		}else if (index==2) {
			press(939, 593);
			index++;
		}else if (index==3) {
			press(134, 779);
			index++;
		}else if (index==4) {
			press(984, 829);
			index++;
		}
		
	}
	

	private void check_07() {
		if (index==0) {
			press(334, 740);
			index++;
		}else if (index==1) {
			press(27, 89);
			index++;
		}else if (index==2) {
			press(939, 593);
			index++;
		}else if (index==3) {
			press(1406, 47);
			index++;
		}else if (index==4) {
			press(913, 866);
			index++;
		}else if (index==5) {
			press(906, 793);
			index++;
		}
		
	}
	// coordinates are given for a 1920x1080 screen and scaled to the render size
	private void press(float x ,float y) {
		System.out.println("press x :"+x);
		System.out.println("press y "+y);
		if (Cocos2dxGLSurfaceView.getInstance()!=null) {
			int screen_width = Cocos2dxGLSurfaceView.getInstance().get_render().get_width();
			int screen_height= Cocos2dxGLSurfaceView.getInstance().get_render().get_height();
			Cocos2dxGLSurfaceView.getInstance().get_render().pressed(0, x*screen_width/1920, y*screen_height/1080);
			Cocos2dxGLSurfaceView.getInstance().get_render().released(0, x*screen_width/1920, y*screen_height/1080);
		}
	}
}
