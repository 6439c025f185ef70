/*
 * Static helpers shared by the app: init stores a context and activity and builds a main-looper
 * handler that opens URLs, and the other methods read those fields to report device, network and
 * storage details. init must run first, since BrowUrl, ASynBrowUrl, getDevice, getNetType and
 * getNetSubType use ac, ctx or mainHandler without checks. ASynBrowUrl lets any thread request a
 * browser launch by sending message code 11, which the handler turns into a BrowUrl call on the
 * main thread. The string fields start empty and are only changed by initWriteablePath and
 * initAppInfo.
 */
package wyd.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.util.Log;
import android.view.WindowManager;

import java.io.File;

public class WydCommonUtil {
    static String m_strDeviceIDOld = new String();


    static String m_strPackName = new String();
    static String m_strDeviceID =  new String();
    static String m_strMacAddr =  new String();
    static String m_strWriteablePath = new String();
    static String m_strAppLabel =  new String();
    static String m_strVersion =  new String();
    public static Activity ac;
    public static Context ctx;
    public static Handler mainHandler;

    /**
     * Ends the whole process with status 0, so activity lifecycle callbacks do not run.
     */
    static void ExitGame(){
        System.exit(0);
    }
    public static void BrowUrl(String url){


        // ACTION_VIEW with the parsed URI lets the system pick an app for the link; startActivity
        // throws ActivityNotFoundException if none can handle it.
        Intent start = new Intent(Intent.ACTION_VIEW);
        start.setData(Uri.parse(url));
        ac.startActivity(start);

    }

    /**
     * Sends message code 11 with the URL; whatever handles mainHandler decides what that code
     * does.
     */
    public static void ASynBrowUrl(String url){
        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message msg = Message.obtain();
        Log.e("JF", "ASynBrowUrl");
        msg.what=11;
        msg.obj = url;
        // Notifies main thread
        mainHandler.sendMessage(msg);
    }


    public static String GetOldUDID() {

        if(m_strDeviceIDOld != null)
            return m_strDeviceIDOld;
        else return "";

    }

    public static String getUUID() {

        if(m_strDeviceID != null)
            return m_strDeviceID;
        else return "";

    }

    /**
     * Returns the version name set by initAppInfo, or an empty string if that has not run or could
     * not find the package.
     */
    static Object getAppVersion(){

        return m_strVersion;
    }

    static Object getAppLabel(){

        return m_strAppLabel;
    }

    static Object getPackName(){

        return m_strPackName;
    }


    public static Object getMacAddr(){

        return m_strMacAddr;
    }


    /**
     * Builds a query-string fragment that starts with '&', for example
     * '&name=&model=M&localizedModel=&systemName=Android&systemVersion=V&width=W&height=H&netType=T&netSubType=S',
     * with name and localizedModel left empty.
     */
    static Object getDevice() {

        String model = Build.MODEL;

        String version = Build.VERSION.RELEASE;


        String string="";
        string += "&name=";
        string += "&model=";
        string += model;
        string += "&localizedModel=";
        string += "&systemName=Android";
        string += "&systemVersion=";
        string += version;

        WindowManager wm = (WindowManager) ac.getSystemService(Context.WINDOW_SERVICE);

        // Sizes are in pixels and follow the current orientation, so width and height swap when
        // the device rotates.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        string+="&width=";
        string+=width;
        string+="&height=";
        string+=height;

        string +="&netType="+getNetType();
        string +="&netSubType="+getNetSubType();

        return string;
    }


    public static long getFreeDiskSpace() {

        String status = Environment.getExternalStorageState();
        long freeSpace = 0;
        if (status.equals(Environment.MEDIA_MOUNTED))
        {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Example: 4096-byte blocks with 262144 available give 1073741824 bytes, which is 1024
            // MB; multiplying as long values avoids int overflow, and the integer division drops
            // any partial megabyte.
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // free space in megabytes
            freeSpace = availableBlocks*blockSize/1024/1024;
            return freeSpace;
        }
        // Unmounted or read-only storage reports 0.
        return 0;
    }
    public static boolean IsExistSDCard() {

        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

    }


    public static Object GetWriteablePath() {
        System.out.println("GetWriteablePath in WYDCommonUtil ");

        return "";
    }

    public static Object GetExternalFilesDir() {

        return "";
    }

    public static Object GetExternalFilesRootDir() {

        return "";
    }




    /**
     * Creates a 'document' folder under the writable path if it is missing; a null path is first
     * replaced with an empty string, and mkdirs also creates any missing parent folders.
     */
    public static void initWriteablePath() {
        try {
            m_strWriteablePath = (String) WydCommonUtil.GetWriteablePath();
            if(m_strWriteablePath == null)
                m_strWriteablePath = "";
            File file = new File(m_strWriteablePath + "/document");
            if (!file.exists())
                file.mkdirs();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    public static void deleteFile(String strPath) {
        File file=new File(strPath);
        // File.delete returns false instead of throwing when the path does not exist, so a missing
        // file is a no-op.
        file.delete();
    }

    public static void init(Context context,Activity activity) throws InterruptedException {
        ctx = context;
        ac = activity;
        // Bound to the main looper, so handleMessage, and therefore BrowUrl, runs on the UI thread
        // whichever thread sends; codes other than 11 are ignored.
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 11)
                    BrowUrl((String) msg.obj);
            }
        };
    }

    private static void initAppInfo() {
        try {
            // If the named package is not installed, NameNotFoundException leaves both version and
            // label unchanged.
            PackageManager pm = ac.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo("org.cocos2dx.dandandao",
                    PackageManager.GET_CONFIGURATIONS);
            m_strVersion = packageInfo.versionName;
            ApplicationInfo applicationInfo = pm.getApplicationInfo("org.cocos2dx.dandandao", PackageManager.GET_ACTIVITIES);
            m_strAppLabel = pm.getApplicationLabel(applicationInfo).toString();

        } catch (PackageManager.NameNotFoundException e) {
            // version and label stay unchanged
        }
    }


    public static String getNetType(){

        String netType;
        // A missing manager, no active network, or a network that is not connected all give an
        // empty string; otherwise the type name such as 'WIFI' or 'MOBILE' is returned.
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            if(networkinfo == null || !networkinfo.isConnected()){
                netType = "";
            }
            else netType = networkinfo.getTypeName();
        }
        else  {
            netType = "";
            Log.e("getNetType", "Can't get connectivitManager");
        }

        return netType;
    }

    public  static String getNetSubType(){
        String netSubType;
        // Same checks as getNetType, but returns the subtype name, such as 'LTE' for a mobile
        // connection.
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            if(networkinfo == null || !networkinfo.isConnected()){
                netSubType = "";
            }
            else netSubType = networkinfo.getSubtypeName();
        }
        else  {
            netSubType = "";
            Log.e("getNetType", "Can't get connectivitManager");
        }

        return netSubType;
    }



}
