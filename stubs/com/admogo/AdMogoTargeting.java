/*
 * Logs each test-mode call under the tag AdMogo and shows no ads.
 */
package com.admogo;

import android.util.Log;

/**
 * Stand-in for the AdMogo ad SDK's targeting settings, which no registry serves. It shows no ad;
 * it only logs the test mode that the app sets.
 */
public class AdMogoTargeting {

	public static void setTestMode(boolean testMode) {
		Log.i("AdMogo", "test mode " + testMode);
	}
}
