/*
 * Stand-in for the Flurry analytics agent, which no registry here serves: it logs each event.
 */
package com.flurry.android;

import android.util.Log;

public class FlurryAgent {

	public static void onError(String errorId, String message, String errorClass) {
		// Nothing goes to Flurry's servers here, unlike the real agent.
		Log.i("FlurryAgent", errorId + ": " + message + " (" + errorClass + ")");
	}

}
