/*
 * Thread type built from a target directory and a URL. The constructor creates the directory tree
 * if it does not exist and points the output file at WydNotice.xml inside it. A Handler given to
 * registerHandler is kept in a field; BackGroundService registers its handler before calling
 * start.
 */
package wyd.android.push.util;

import android.os.Handler;
import android.util.Log;

import java.io.File;

import org.apache.http.client.HttpClient;

public class HttpDownloadUtil extends Thread{
    
	private static final String TAG = "HttpDownloadUtil";
    /**
     * 1024 * 1024 = 1,048,576 bytes.
     */
    private static final int BUFSIZE = 1024*1024;
    private int iDownloadSize = 0;
    private int iFileSize = 0;
    private HttpClient httpClient;    
    private boolean isComplete = false;  
    private boolean isStop = false;   
    private File file;
    private Handler msgHandler = null;
    private String strUrl = ""; 
 
    private static void printLog(String strMsg)
    {
    	if (strMsg.length() > 0)
    	{
    		Log.i(TAG, strMsg);
    	}
    }
    
    private void sendMsg(int iWhat, int iMsg) 
    {
    }
    
    
    @Override  
    public void run() {                  
    }

    // 注册消息
    public void registerHandler(Handler handler) {
    	
		msgHandler = handler;  
    }
    
    public HttpDownloadUtil(File file, String url) 
    {         
    	printLog("FilePath: " + file.getPath());
    	
        if (!file.exists()) 
        {          
            // mkdirs also creates any missing parent directories.
            file.mkdirs();         
        }  
        
        this.file = new File(file, "WydNotice.xml");
        
        strUrl = url;
        
        iFileSize = 0;
        iDownloadSize = 0; 
    }
}
