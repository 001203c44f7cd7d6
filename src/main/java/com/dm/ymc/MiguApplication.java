/*
 * Loads the native "mg20pbase" library at app start, logging the load time in milliseconds, and
 * calls RenlaNia.exitApp when the application terminates.
 */
package com.dm.ymc;

import android.app.Application;
import android.util.Log;

import com.migu.sdk.api.RenlaNia;

import java.util.Calendar;

public class MiguApplication extends Application {

	@Override
	public void onCreate() {
		long time = Calendar.getInstance().getTimeInMillis();
		System.loadLibrary("mg20pbase");
		Log.e("TIME_TEST", "加载艾迪德so库时间:"
				+ String.valueOf(Calendar.getInstance().getTimeInMillis() - time));
	}

	
	@Override
	public void onTerminate() {
		RenlaNia.exitApp(this);
	}
}
