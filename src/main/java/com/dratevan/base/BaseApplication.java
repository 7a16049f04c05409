/*
 * Calls ACRA.init right after the platform Application setup, so crash reporting is active before
 * any other app code runs.
 */
package com.dratevan.base;

import org.acra.ACRA;

/**
 * Starts crash reporting, set up by the @ReportsCrashes annotation on the subclass.
 */
public class BaseApplication extends android.app.Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ACRA.init(this);
	}

}
