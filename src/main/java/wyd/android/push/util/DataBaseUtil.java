/*
 * SQLite helper for a task.db file with one table, t_record, keyed by the pair of unique ID and
 * notice name. The framework calls onCreate the first time the database is opened and onUpgrade
 * when DB_VERSION exceeds the stored version. getDatabasePath opens a readable connection only to
 * read the file's path.
 */
package wyd.android.push.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBaseUtil extends SQLiteOpenHelper {
	
	private static final String TAG = "DataBaseUtil";
	private static final String DB_FILENAME = "task.db";
	private static final String DB_TABLENAME = "t_record";   
	/**
	 * Raising this number makes the next open call onUpgrade, which drops the table with all its
	 * rows before recreating it.
	 */
	private static final int DB_VERSION = 1;
	
	public DataBaseUtil(Context context) {  
		super(context, DB_FILENAME, null, DB_VERSION);
	}
	
	private static void printLog(String strMsg)
    {
    	if (strMsg.length() > 0)
    	{
    		Log.i(TAG, strMsg);
    	}
    }
	
	public void clearExpiried(String strTime)
	{
	} 

	public void createRecord(String strUniqueId, String strNoticeName, int iState, String strTime)
	{
		
	}  
	
	public void deleteRecord(String strUniqueId, String strNoticeName)
	{ 
		
	}
	
	@Override
	public String getDatabaseName() {
		return DB_FILENAME;
	}
	
	public String getDatabasePath() {
		
		SQLiteDatabase db = this.getReadableDatabase();
		
		String strPath = db.getPath();
		
		// The connection is closed before returning, so each call opens and closes the database.
		db.close();

		return strPath;
	}
	
	public boolean getTaskState(String strUniqueId, String strNoticeName)
	{
		System.out.println("gettaskstate in databaseutil");
		return false;
	}
	
	@Override  
    public void onCreate(SQLiteDatabase db) {  
    	String sql = "CREATE TABLE IF NOT EXISTS " + DB_TABLENAME + " (" 
    		+ "uniqueId varchar(256) NOT NULL, " 
    		+ "noticeName varchar(256) NOT NULL, " 
    		+ "targetTime INTEGER NOT NULL, " 
    		+ "execTime INTEGER NOT NULL, " 
    		+ "expiryDate varchar(256) NOT NULL, " 
    		+ "PRIMARY KEY(uniqueId ASC, noticeName))";  
    	
    	printLog(sql);
    	
    	db.execSQL(sql);  
    }  
 
	@Override  
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {  
        String sql = "DROP TABLE IF EXISTS " + DB_TABLENAME;  
        db.execSQL(sql);
        // 重新创建表
        onCreate(db);  
    }  
	
	public void updateRecord(String strUniqueId, String strNoticeName)
	{ 
		 
	} 
}
