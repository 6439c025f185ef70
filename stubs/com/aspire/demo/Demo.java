package com.aspire.demo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fendedor.tank2.GameScene;
import com.vallelin.drawCanvas;

/**
 * Stand-in for the operator billing SDK. It charges nothing: every pay answers the pending
 * callback (GameScene's when GameScene pays, the pay screen's when Main pays) with pay_fail on the
 * main looper and clears it. Only a test's own call to answerPaid makes it answer pay_success.
 */
public class Demo {

	private static Demo iap = null;
	private static boolean paid = false;

	public Demo() {
		iap = this;
	}

	public static Demo get_IAP() {
		return iap;
	}

	/** For tests only. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public void init(Activity activity) {
		System.out.println("billing init " + activity.getClass().getSimpleName());
	}

	public void pay(final Activity activity, final String paycode, boolean is_show) {
		System.out.println("billing pay " + paycode + " show " + is_show);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				paycallback cb;
				if (activity instanceof GameScene) {
					cb = ((GameScene) activity).get_cb();
					((GameScene) activity).clean_cb();
				} else {
					cb = drawCanvas.instance.get_cb();
					drawCanvas.instance.clean_cb();
				}
				if (cb == null) {
					return;
				}
				if (paid) {
					cb.pay_success();
				} else {
					cb.pay_fail();
				}
			}
		});
	}
}
