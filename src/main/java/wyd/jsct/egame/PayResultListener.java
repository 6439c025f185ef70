/*
 * Declares native paySuccess, payFailed and payCancel methods, through which pay results and the
 * toolsAlias/toolsDesc map reach native code.
 */
package wyd.jsct.egame;

import java.util.Map;

import wyd.jsct.JsctLinker;

public class PayResultListener {

	public native void paySuccess(final Map<String, String> payParams);

	public native void payFailed(final Map<String, String> payParams,
			final int retCode);

	public native void payCancel(final Map<String, String> payParams);

	private JsctEGame m_pJsctLinker;

	/**
	 * The cast throws ClassCastException for a linker that is not a JsctEGame; the no-argument
	 * constructor leaves the field null.
	 */
	public PayResultListener(JsctLinker pJsctLinker) {
		m_pJsctLinker = (JsctEGame) pJsctLinker;
	}

	public PayResultListener() {

	}

}
