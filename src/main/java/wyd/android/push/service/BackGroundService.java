/*
 * Android service that records the FILEPATH extra of each start request in a static field;
 * DownloadFile later passes that value to an HttpDownloadUtil thread as its URL. DownloadFile runs
 * only when MobileInfoUtil.getNetState reports a network. It starts the thread, then blocks its
 * caller, polling once per second until the thread ends. The fields are static, so they are shared
 * by every instance. DownloadFile also needs WydPushInterface.init to have stored an activity,
 * because it takes its context from there.
 */
package wyd.android.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.io.File;

import wyd.android.push.WydPushInterface;
import wyd.android.push.util.HttpDownloadUtil;
import wyd.android.push.util.MobileInfoUtil;

public class BackGroundService extends Service {
    
    private static final String TAG = "BackGroundService";
    private static boolean bRun = false;
    private static String strFilePath = "";
    private static boolean isDownloading = false; 
    private static boolean isDownloadComplete = false; 
    private static BackGroundThread threadBackGround = null; 
    private Handler handler = null;
    
    // 模块: 发送广播消息
    private void SendMsg()
    {
    	Intent intent = new Intent();
    	intent.setAction("wyd.action.backgroundservice.msg");
        intent.putExtra("ID", 5);
        intent.putExtra("MSG", "BackGroundService is running");
        sendBroadcast(intent); 
    }
    
    // 转换整型值
    private int getIntValue(String strSrc)
    {
    	return Integer.parseInt(strSrc);
    }
    
    // 打印日志
    private static void printLog(String strMsg)
    {
    	if (strMsg.length() > 0)
    	{
    		Log.i(TAG, strMsg);
    	}
    }

	@Override
	public IBinder onBind(final Intent intent) {
		printLog("onBind");
		// Returning null refuses binding, so the service is reached through start and stop
		// requests.
		return null;
	}
	
	@Override
	public void onCreate() {
		printLog("onCreate");
		
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		printLog("onDestroy");
		
		super.onDestroy();
		
		bRun = false;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		printLog("onStart");
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		printLog("onStartCommand");
		
		// A later start request replaces the stored path. If the extra is absent, getStringExtra
		// yields null and that null is stored.
		strFilePath = intent.getStringExtra("FILEPATH");
		
		// START_STICKY_COMPATIBILITY asks the system to recreate the service after it is killed,
		// without the guarantee that onStartCommand runs again.
		return START_STICKY_COMPATIBILITY;
	}  
	
	/**
	 * Reports dead while no background thread has been assigned.
	 */
	public boolean GetThreadState()
	{
		boolean result = false;
		
		result = threadBackGround != null && threadBackGround.isAlive();
		
		if (result)
		{
			printLog("Thread is alive");
		}
		else
		{
			printLog("Thread is dead");
		}
		
		return result;
	}
	
	class BackGroundThread extends Thread 
	{ 

		@Override
		public void run() {
			super.run();
		} 
	} 
	
	// 模块: 下载
	public boolean DownloadFile()
	{
		printLog("Module: DownloadFile");
		
		boolean result = false;
		
		WydPushInterface interfaceInstance = WydPushInterface.getInstance();
		// getActivity returns null until WydPushInterface.init has run; in that case this line
		// throws NullPointerException.
		Context context = interfaceInstance.getActivity().getApplicationContext();
		
		// Cleared before each attempt so that an earlier run's completion is not reported; the
		// value left after the wait becomes the result.
		isDownloadComplete = false;
		
		if(MobileInfoUtil.getNetState(context))
    	{
    		// 启动下载线程
    		File filePath = this.getFilesDir();
    		printLog("FilePath: " + filePath.getPath());
    		HttpDownloadUtil threadDownload = new HttpDownloadUtil(filePath, strFilePath);  
    		threadDownload.registerHandler(handler);
    		threadDownload.start(); 
    		
    		isDownloading = true;
    		
    		// 阻塞直到下载完成 
    		while (isDownloading)
    		{
    			try 
    			{
					Thread.sleep(1000);
					// The download thread reports through no handler here, so its end ends the wait.
					isDownloading = threadDownload.isAlive();
				} 
    			catch (InterruptedException e) 
    			{
					e.printStackTrace();
					// Interrupted: stop waiting, and keep the interrupt for the caller.
					isDownloading = false;
					Thread.currentThread().interrupt();
				}
    		} 
    		
    		result = isDownloadComplete; 
    	}
		
		return result;
	}
	
	// 模块: 解析文件
	public void ParseFile()
	{
		printLog("Module: ParseFile");
	}
	
	// 模块: 通知类
	public void Notify()
	{
		printLog("Module: Notify");
	}
	
}
