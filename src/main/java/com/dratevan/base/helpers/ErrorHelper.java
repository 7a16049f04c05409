/*
 * Static error-logging helpers: every call writes to the Android log, and the report variant also
 * stores the custom data as ACRA fields, sends a silent ACRA report and records the error with
 * Flurry.
 */
package com.dratevan.base.helpers;

import android.util.Log;

import java.util.Map;

import com.flurry.android.FlurryAgent;

import org.acra.ACRA;

public class ErrorHelper {
	
    public static void logError(String message, Throwable ex) {
        Log.e(TAG, message, ex);
    }
    
    public static void logErrorWithReport(String message, Map customData, Throwable ex) {
    	Log.e(TAG, message, ex);
    	if (customData != null) for (Object key : customData.keySet()) data("" + key, "" + customData.get(key));
    	// Each reporter call has its own try block, so a failure in ACRA does not prevent the
    	// Flurry call; failures are only logged.
    	try { ACRA.getErrorReporter().handleSilentException(ex); } catch (final Throwable ignore) { Log.e(TAG, ignore.getMessage(), ignore); }
    	try { FlurryAgent.onError(message, ex.getMessage(), ex.getClass().getCanonicalName()); } catch (final Throwable ignore) { Log.e(TAG, ignore.getMessage(), ignore); }
    }

    public static void data(String key, String value) {
        try { ACRA.getErrorReporter().putCustomData(key, value); }
        catch (final Throwable ignore) { Log.e(TAG, ignore.getMessage(), ignore); }
    }
    
    private static final String TAG = "ErrorHelper";
}
