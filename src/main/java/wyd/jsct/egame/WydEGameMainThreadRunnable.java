/*
 * Turns a pay request into a call to GameScene's pay. initJsctPay must run first and stores the
 * JSON text, activity and linker. pay then reads payPoint and payName into payParams and derives
 * three codes with get_pc, get_egame and get_unin. For PC "007", "009" or "011" it reports success
 * at once when paylogical's state matches; otherwise it hands a paycallback to GameScene on the UI
 * thread, and results reach native code through PayResultListener on the GL thread, each with a
 * tip. run is a shorter path that calls GameScene on the GL thread and reports results without a
 * thread hop.
 */
package wyd.jsct.egame;

import android.app.Activity;

import com.aspire.demo.paycallback;
import com.vallelin.DATA;
import com.vallelin.paylogical;
import com.fendedor.tank2.Function;
import com.fendedor.tank2.GameScene;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

import wyd.jsct.JsctLinker;
import wyd.jsct.WydJsctPayRunnable;

public class WydEGameMainThreadRunnable extends WydJsctPayRunnable {

	/**
	 * Raw JSON text from initJsctPay, parsed again by pay and by run on each call.
	 */
	public String m_arg;
	public Activity thisActivity;
	public int m_bIsDebug;
	public JsctEGame m_pJsctLinker;

	/**
	 * Filled with toolsAlias and toolsDesc. This same map object goes to every PayResultListener
	 * callback, and put replaces the values from an earlier call on this instance.
	 */
	Map<String, String> payParams = new HashMap<String, String>();

	/**
	 * Passed to GameScene's pay; pay resets it to true before get_pc, which may clear it.
	 */
	private boolean is_repay = true;

	@Override
	public void initJsctPay(String lArg, Activity pActivity,
			JsctLinker pJsctLinker, int bIsDebug) {
		m_arg = lArg;
		thisActivity = pActivity;
		m_bIsDebug = bIsDebug;
		// Throws ClassCastException for a linker that is not a JsctEGame.
		m_pJsctLinker = (JsctEGame) pJsctLinker;
		System.out.println("initJsctPay in WydEGameMainThreadRunnable !!");
	}

	/**
	 * Checks run in order and the last match wins. "TOOL10" also contains "TOOL1", so its own check
	 * comes last and gives "003" with is_repay set again. An unknown code gives "".
	 */
	private String get_pc(String paycode) {
		String PC = "";

		// Matching is by substring, so "TOOL12" also lands here and gives "011" with is_repay
		// false.
		if (paycode.contains("TOOL1")) {
			PC = "011";
			is_repay = false;
		}
		if (paycode.contains("TOOL2"))
			PC = "004";
		if (paycode.contains("TOOL3"))
			PC = "005";
		if (paycode.contains("TOOL4"))
			PC = "002";
		if (paycode.contains("TOOL5"))
			PC = "001";
		if (paycode.contains("TOOL6"))
			PC = "007";
		if (paycode.contains("TOOL7"))
			PC = "006";
		if (paycode.contains("TOOL8")) {
			PC = "008";
			is_repay = false;
		}
		if (paycode.contains("TOOL9")) {
			PC = "009";
			is_repay = false;
		}
		if (paycode.contains("TOOL10")) {
			PC = "003";
			is_repay = true;
		}
		return PC;
	}

	/**
	 * Uses the same last-match-wins order as get_pc: "TOOL1" and "TOOL10" both give "010", "TOOL5"
	 * gives "001", and an unknown code gives "".
	 */
	private String get_unin(String paycode) {
		String P_UNIN = "";
		if (paycode.contains("TOOL1"))
			P_UNIN = "010";
		if (paycode.contains("TOOL2"))
			P_UNIN = "004";
		if (paycode.contains("TOOL3"))
			P_UNIN = "005";
		if (paycode.contains("TOOL4"))
			P_UNIN = "002";
		if (paycode.contains("TOOL5"))
			P_UNIN = "001";
		if (paycode.contains("TOOL6"))
			P_UNIN = "007";
		if (paycode.contains("TOOL7"))
			P_UNIN = "006";
		if (paycode.contains("TOOL8"))
			P_UNIN = "008";
		if (paycode.contains("TOOL9"))
			P_UNIN = "009";
		if (paycode.contains("TOOL10"))
			P_UNIN = "010";
		return P_UNIN;
	}

	/**
	 * The last match wins here too: "TOOL1" gives "TOOL10", while "TOOL10" first passes the
	 * "TOOL1" check and ends as "TOOL3". An unknown code gives "".
	 */
	private String get_egame(String paycode) {
		String PC = "";
		if (paycode.contains("TOOL1"))
			PC = "TOOL10";
		if (paycode.contains("TOOL2"))
			PC = "TOOL4";
		if (paycode.contains("TOOL3"))
			PC = "TOOL5";
		if (paycode.contains("TOOL4"))
			PC = "TOOL2";
		if (paycode.contains("TOOL5"))
			PC = "TOOL1";
		if (paycode.contains("TOOL6"))
			PC = "TOOL7";
		if (paycode.contains("TOOL7"))
			PC = "TOOL6";
		if (paycode.contains("TOOL8"))
			PC = "TOOL8";
		if (paycode.contains("TOOL9"))
			PC = "TOOL9";
		if (paycode.contains("TOOL10"))
			PC = "TOOL3";
		return PC;
	}

	
	 /**
	  * JsctLinker.JsctPay calls this right after initJsctPay, on the same thread.
	  */
	 public void pay() {
		 
		 try {
				System.out
					.println("pay here in WydEGameMainThreadRunnable");
				JSONObject payJson = new JSONObject(m_arg);
				// getString throws when payPoint or payName is missing, which jumps to the catch
				// before anything is scheduled.
				payParams.put("toolsAlias", payJson.getString("payPoint"));
				payParams.put("toolsDesc", payJson.getString("payName"));
				final PayResultListener paylistener = new PayResultListener(m_pJsctLinker);

				String paycode = payParams.get("toolsAlias"); // 必填
			 
				// Only get_pc's TOOL1, TOOL8 and TOOL9 cases can then clear the flag for this
				// request.
				is_repay = true;
				
				// For "TOOL6": PC is "007", egame_paycode is "TOOL7", unin_paycode is "007", and
				// is_repay stays true.
				final String PC = get_pc(paycode);
				final String egame_paycode = get_egame(paycode);
				final String unin_paycode = get_unin(paycode);

				// get_pc returns string literals, which Java interns, so == against "007" matches
				// by reference.
				if (PC == "007") {
					// When the purchase state already matches this item, success is reported with
					// no new charge and the state is reset to state_nomal.
					if (paylogical.get_instance().state==paylogical.state_pay07) {
						Cocos2dxActivity.get_instance().runOnGLThread(
								new Runnable() {
									@Override
									public void run() {

										paylistener.paySuccess(payParams);
									}
								});
						paylogical.get_instance().state = paylogical.state_nomal;
						Function.get_instance().showTips("购买成功");
						return;
					}
				}
				// The same shortcut as for "007", here for "009" when the state is state_pay09.
				if (PC == "009") {
					if (paylogical.get_instance().state==paylogical.state_pay09) {
						Cocos2dxActivity.get_instance().runOnGLThread(
								new Runnable() {
									@Override
									public void run() {

										paylistener.paySuccess(payParams);
									}
								});
						paylogical.get_instance().state = paylogical.state_nomal;
						Function.get_instance().showTips("购买成功");
						return;
					}
				}
				// The same shortcut again, for "011" when the state is state_pay11.
				if (PC == "011") {
					if (paylogical.get_instance().state==paylogical.state_pay11) {
						Cocos2dxActivity.get_instance().runOnGLThread(
								new Runnable() {
									@Override
									public void run() {

										paylistener.paySuccess(payParams);
									}
								});
						paylogical.get_instance().state = paylogical.state_nomal;
						Function.get_instance().showTips("购买成功");
						return;
					}
				}
				// 支付结果回调

				paycallback PCB = new paycallback() {
			       public void pay_success()
			       {
			    	Cocos2dxActivity.get_instance().runOnGLThread(new Runnable() {
						@Override
						public void run() {

							paylistener.paySuccess(payParams);
						}
					});
					
					Function.get_instance().showTips("购买成功");
			     
			       }
			       
			       public void pay_fail()
			       {
			    	   Cocos2dxActivity.get_instance().runOnGLThread(
								new Runnable() {
									@Override
									public void run() {

										paylistener.payFailed(payParams,
												1001);
									}
								});
					Function.get_instance().showTips("购买失败");
			       }
				};
				

				// DATA's two static codes are written just before GameScene's pay, on the same UI
				// thread; is_repay is read when this runnable runs, not when it is queued.
				Cocos2dxActivity.get_instance().runOnUiThread(new Runnable() {

							@Override
							public void run() {

						DATA.egame_paycode=egame_paycode;
						DATA.unin_paycode=unin_paycode;
						GameScene.get_instance_2().pay(PCB,PC,is_repay);
						
							}
						});	
				
				
			} catch (JSONException e) {
				e.printStackTrace();
				// A pay point or name missing: the game is told that the purchase failed.
				final PayResultListener paylistener = new PayResultListener(m_pJsctLinker);
				Cocos2dxActivity.get_instance().runOnGLThread(new Runnable() {
					@Override
					public void run() {
						paylistener.payFailed(payParams, 1001);
					}
				});
			}
			
	 }
	 
	/**
	 * Unlike pay, this path skips the paylogical shortcut and the DATA codes and does not reset
	 * is_repay. It calls GameScene on the GL thread and only prints a JSON error, reporting no
	 * failure.
	 */
	@Override
	public void run() {

		try {
			System.out
					.println("pay here in WydEGameMainThreadRunnable");
			JSONObject payJson = new JSONObject(m_arg);
			payParams.put("toolsAlias", payJson.getString("payPoint"));
			payParams.put("toolsDesc", payJson.getString("payName"));

			final PayResultListener paylistener = new PayResultListener(m_pJsctLinker);

			String paycode = payParams.get("toolsAlias"); // 必填

			final String PC = get_pc(paycode);

			// 支付结果回调

			paycallback PCB = new paycallback() {
		      // Reports straight to the listener on the calling thread, with no GL-thread hop.
		      public void pay_success()
		       {
				paylistener.paySuccess(payParams);
				
				Function.get_instance().showTips("购买成功");
		       
		       }
		       
		       public void pay_fail()
		       {
				paylistener.payFailed(payParams,
						1001);
				Function.get_instance().showTips("购买失败");
		       
		       }
			};

			Cocos2dxActivity.get_instance().runOnGLThread(new Runnable() {

						@Override
						public void run() {

					GameScene.get_instance_2().pay(PCB,PC,is_repay);
						
						}
				});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
