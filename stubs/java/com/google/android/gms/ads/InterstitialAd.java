/*
 * Stand-in for the ad service's interstitial ad, which no registry here serves. It fetches and
 * shows no ad: loadAd makes it loaded, show() logs that it was shown and leaves it unloaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Marks the ad loaded at once, unlike the real class, which requests the ad asynchronously
	 * over the network.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		Log.i("InterstitialAd", "loaded " + adUnitId);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i("InterstitialAd", "shown " + adUnitId);
	}
}
