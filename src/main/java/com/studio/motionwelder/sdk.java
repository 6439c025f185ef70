/*
 * Keeps the most recently constructed Activity wrapper in a static so loaders can reach assets.
 */
package com.studio.motionwelder;

import android.app.Activity;

public class sdk {
	public Activity act;
    private static sdk instance; 
    public sdk(Activity a){
    	act = a;
    	instance = this;
    }

	public Activity get_act() {
		return act;
	}
	public static sdk get_instance(){
		return instance;
	}
}
