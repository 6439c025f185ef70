/*
 * Asynchronous task whose background step only prints a line and returns null.
 */
package wyd.ds.statistics;

import android.os.AsyncTask;

public class WydHttpTask extends AsyncTask {
	
	@Override
	protected Object doInBackground(Object... params) {
		System.out.println("doInBackground in WydHttpTask") ;
	 	
		return null;
	}

}
