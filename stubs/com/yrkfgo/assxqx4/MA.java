// Stand-in for the Airpush SDK's entry: there is no ad network here, so every request is answered with no ad.
package com.yrkfgo.assxqx4;

import android.app.Activity;
import android.content.Context;

public class MA {

	static boolean enabled = true;//the SDK's switch, set by enableSDK
	private final AdListener listener;

	public MA(Activity activity, AdListener listener, boolean caching) {
		this.listener = listener;
	}

	public static void enableSDK(Context context, boolean enable) {
		enabled = enable;
	}

	public void callSmartWallAd() {
		if (enabled) {
			listener.noAdAvailableListener();
		}
	}

	public void call360Ad(Activity activity, int rewarded, boolean showAd, AdListener adListener) {
		if (enabled) {
			adListener.noAdAvailableListener();
		}
	}

	public void showCachedAd(Activity activity, AdListener.AdType adType) throws Exception {
		throw new Exception("No " + adType + " ad is cached");//nothing is ever cached
	}
}
