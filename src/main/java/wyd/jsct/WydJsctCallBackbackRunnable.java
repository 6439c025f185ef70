/*
 * Holds a method name and its argument string in public fields for a subclass's run to read.
 */
package wyd.jsct;

public abstract class WydJsctCallBackbackRunnable implements Runnable {

	public WydJsctCallBackbackRunnable(String methodName, String realArg) {
	 m_methodName = methodName;
	 m_string=realArg;
	}

	public String m_methodName;
	public String m_string;

}
