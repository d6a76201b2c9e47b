// Stand-in for the Airpush SDK's listener: the callbacks the SDK makes to the app.
package com.yrkfgo.assxqx4;

public interface AdListener {

	enum AdType { smartwall }

	void noAdAvailableListener();
	void onAdCached(AdType adType);
	void onAdError(String message);
	void onSDKIntegrationError(String message);
	void onSmartWallAdClosed();
	void onSmartWallAdShowing();

	//callbacks of the banner
	interface MraidAdListener {
		void onAdClickListener();
		void onAdExpandedListner();
		void onAdLoadedListener();
		void onAdLoadingListener();
		void onCloseListener();
		void onErrorListener(String message);
	}
}
