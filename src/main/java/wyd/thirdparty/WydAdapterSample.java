/*
 * Sample extender showing two call styles: one answers later through a named callback on the GL
 * thread, the other returns a string directly.
 */
package wyd.thirdparty;

import android.util.Log;

import wyd.adapter.WydExtenderBase;

public class WydAdapterSample extends WydExtenderBase
{
	public WydAdapterSample(long cppObjectAddress)
	{
		super(cppObjectAddress);
	}
	
	/**
		@brief This is a jni interface
	*/
	public void jniCallTest(String jsonParams) {
		Log.i("WydExtenderBase", jsonParams);
		// The callback is queued onto the GL thread instead of being called here, using the stored
		// native object address.
		this.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				WydAdapterSample.this.callbackByMethodName(WydAdapterSample.this.m_cppObjectAddr, "jniCallTest", "this is call back params");
			}});
	}
	
	public String testStringReturn(String jsonParams) {
		Log.i("WydExtenderBase", jsonParams);
		return "This is a message sended to lua directlly";
	}
	
	@Override
	public String getVersion()
	{
		return "1.0.0";
	}

}
