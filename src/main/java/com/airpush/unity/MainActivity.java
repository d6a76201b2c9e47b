/*
 * Connects Unity script calls to ad views and ad requests on Android, and passes the ad callbacks
 * back to Unity as UnitySendMessage calls. Each request method posts its work through
 * runOnUiThread, so views are built and removed on the UI thread whatever thread Unity calls from.
 * The top and bottom banners are each wrapped in a full-screen RelativeLayout laid over the
 * activity's content. Their static fields record whether a banner is up, and view ids 99 and 199
 * let the stop methods find them again. Every callback goes to the game object named in the static
 * unityGameObject.
 */
package com.airpush.unity;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;
import com.yrkfgo.assxqx4.AdListener;
import com.yrkfgo.assxqx4.AdView;
import com.yrkfgo.assxqx4.MA;

/**
 * One instance serves as the listener for both interfaces, so the same object is handed to the
 * banners and to each MA it builds.
 */
public class MainActivity implements AdListener, AdListener.MraidAdListener {

	private Activity mActivity;//Store a reference to the activity so that we can display things and interact with the user directly.
	/**
	 * airSmartWallAd and air360Ad pass this to the MA constructor, while airShowCachedAd always
	 * passes false.
	 */
	static boolean isCaching = false;
	/**
	 * Read when a banner is built, so a change only affects banners created after it.
	 */
	static boolean bannerTestMode = false;
	/**
	 * Static, so it is shared by all instances and read at send time; a new name applies to every
	 * later callback.
	 */
	static String unityGameObject = "Main Camera";//default game object in Unity that will receive the messages from the Airpush SDK
	
	RelativeLayout relativeLayoutTop ;
	RelativeLayout relativeLayoutBottom ;
	/**
	 * Static, so the null checks hold across instances: non-null means the banner was added and
	 * not yet stopped.
	 */
	static AdView adView_top;
	static AdView adView_bottom;
	//constructor
	public MainActivity (Activity currentActivity) {
		mActivity = currentActivity;
	}
	
	public void setUnityGameObject(String gameObjectName) {
		unityGameObject = gameObjectName; //accept a string and set it as the default unity game object that will receive callbacks
		Log.i("Unity", "Game Object set to:" + gameObjectName);
	}
	
	/**
	 * The match ignores case, so "disable" and "DISABLE" both give false, while any other text,
	 * even empty, gives true; a null param throws on the UI thread.
	 */
	public void setSDKStatus(final String param) {
		//allow the Airpush SDK to deactivate (call enableSDK() with false when param is "Disable") or activate (call enableSDK() with true otherwise)
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (param.equalsIgnoreCase("Disable")){
					MA.enableSDK(mActivity, false);
				} else {
					MA.enableSDK(mActivity, true);
				}
			}
		});
	}
	
	public void stopBannerTopAd() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Every exception is swallowed; if the lookup or a removal fails, adView_top keeps
				// its value and airBannerAdTop will not add a new banner.
				try {
					if (adView_top != null) {	

						// The banner is found by the id 99 set in airBannerAdTop, not by the
						// field, so the two must match.
						AdView bannerView = mActivity.findViewById(99);
				        ViewGroup parent = (ViewGroup) bannerView.getParent();
				        parent.removeView(bannerView);						
				        ((ViewGroup) parent.getParent()).removeView(parent);//remove the banner's full-screen layout too

						// Cleared only after both removals succeed, which lets airBannerAdTop
						// build a new banner.
						adView_top = null;
					}
				} catch (Exception e) {
				}
			}
		});
	}
	
	public void stopBannerBottomAd() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					if (adView_bottom != null) {
						// The id 199 must match the one set in airBannerAdBottom.
						AdView bannerView = mActivity.findViewById(199);
				        ViewGroup parent = (ViewGroup) bannerView.getParent();
				        parent.removeView(bannerView);	
				        ((ViewGroup) parent.getParent()).removeView(parent);//remove the banner's full-screen layout too
						
						adView_bottom = null;
					}
				} catch (Exception e) {
				}
			}
		});
	}
	
	public void airBannerAdBottom() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				
				// While a bottom banner is up, repeated calls do nothing.
				if (adView_bottom == null) {
					relativeLayoutBottom = new RelativeLayout(mActivity);
					adView_bottom = new AdView(mActivity, "inappad", "interstitial", bannerTestMode, false,"left_to_right");
					// The wrapper fills its parent, and the banner inside it is sized to its
					// content, placed at the bottom and centred horizontally.
					RelativeLayout.LayoutParams adViewParams_base = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			     	RelativeLayout.LayoutParams adViewParams_bottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				    adViewParams_bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				    adViewParams_bottom.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

				    adView_bottom.setAdListener(MainActivity.this);
				    relativeLayoutBottom.addView(adView_bottom, adViewParams_bottom);
				    // The stop method depends on this id to find the view.
				    adView_bottom.setId(199);
				    // addContentView lays the wrapper over the existing content instead of
				    // replacing it.
				    mActivity.addContentView(relativeLayoutBottom, adViewParams_base);				    				    

				}				
			}
		});
	}
	
	public void airBannerAdTop() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				
				// While a top banner is up, repeated calls do nothing.
				if (adView_top == null) {
					relativeLayoutTop = new RelativeLayout(mActivity);
					adView_top = new AdView(mActivity, "inappad", "interstitial", bannerTestMode, false,"left_to_right");
					RelativeLayout.LayoutParams adViewParams_base = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			     	RelativeLayout.LayoutParams adViewParams_top = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			     	adViewParams_top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			     	adViewParams_top.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				    adView_top.setAdListener(MainActivity.this);
				    relativeLayoutTop.addView(adView_top, adViewParams_top);
				    // stopBannerTopAd looks the banner up by this id.
				    adView_top.setId(99);
				    mActivity.addContentView(relativeLayoutTop, adViewParams_base);
				}				
			}
		});
	}
	
	public void airSmartWallAd() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// A new MA is made for each request and not kept, so nothing is reused between
				// calls.
				MA air = new MA(mActivity, MainActivity.this, isCaching);
				air.callSmartWallAd();
			}// end smartWall ad run
		});
	}
	
	public void air360Ad() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				MA air = new MA(mActivity, MainActivity.this, isCaching);
				air.call360Ad(mActivity, 0, false, MainActivity.this);
			}// end 360 ad run
		});
	}
	
	public void airShowCachedAd() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				MA air = new MA(mActivity, MainActivity.this, false);			
				try {
					// Failures are only printed and not passed on, so Unity gets no message from
					// this path.
					air.showCachedAd(mActivity, AdListener.AdType.smartwall);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}// end cache ad run
		});
	}

	/**
	 * Each callback logs under the tag "Unity" and then sends a fixed text; the Unity object needs
	 * a method with exactly the second argument's name.
	 */
	public void noAdAvailableListener() {
		Log.d("Unity", "noAdAvailableListener triggered by Airpush SDK");
		UnityPlayer.UnitySendMessage(unityGameObject, "noAdAvailableListener", "No Ad is Available"); 
	}

	public void onAdCached(AdListener.AdType adType) {
		Log.d("Unity", "onAdCached triggered by Airpush SDK");
		// adType is joined onto the text through string concatenation.
		UnityPlayer.UnitySendMessage(unityGameObject, "onAdCached", "Smartwall Ad Cached:" + adType); 
	}

	public void onAdError(String message) {
		Log.d("Unity", "onAdError triggered by Airpush SDK");
		// message is not forwarded; Unity gets only "Ad Error", while onErrorListener adds the
		// text.
		UnityPlayer.UnitySendMessage(unityGameObject, "onAdError", "Ad Error"); 
	}

	public void onSDKIntegrationError(String message) {
		Log.d("Unity", "onSDKIntegrationError triggered by Airpush SDK");
		UnityPlayer.UnitySendMessage(unityGameObject, "onSDKIntegrationError", "SDK Integration Error:" + message); 
	}

	public void onSmartWallAdClosed() {
		Log.d("Unity", "onSmartWallAdClosed triggered by Airpush SDK");
		UnityPlayer.UnitySendMessage(unityGameObject, "onSmartWallAdClosed", "SmartWall Ad Closed"); 
	}

	public void onSmartWallAdShowing() {
		Log.d("Unity", "onSmartWallAdShowing triggered by Airpush SDK");
		UnityPlayer.UnitySendMessage(unityGameObject, "onSmartWallAdShowing", "SmartWall Ad Showing"); 
	}

	public void onAdClickListener() {
		Log.d("Unity", "onAdClickListener triggered by Airpush SDK");
		UnityPlayer.UnitySendMessage(unityGameObject, "onAdClickListener", "Ad Clicked"); 
	}

	/**
	 * Unity receives this exact spelling as the method name.
	 */
	public void onAdExpandedListner() {
		Log.d("Unity", "onAdExpandedListner triggered by Airpush SDK");
		UnityPlayer.UnitySendMessage(unityGameObject, "onAdExpandedListner", "Ad Expanded"); 
	}

	public void onAdLoadedListener() {
		Log.d("Unity", "onAdLoadedListener triggered by Airpush SDK");
		UnityPlayer.UnitySendMessage(unityGameObject, "onAdLoadedListener", "Ad Loaded"); 
	}

	public void onAdLoadingListener() {
		Log.d("Unity", "onAdLoadingListener triggered by Airpush SDK");
		UnityPlayer.UnitySendMessage(unityGameObject, "onAdLoadingListener", "Ad Loading"); 
	}

	public void onCloseListener() {
		Log.d("Unity", "onCloseListener triggered by Airpush SDK");
		UnityPlayer.UnitySendMessage(unityGameObject, "onCloseListener", "Ad Closed"); 
	}

	public void onErrorListener(String message) {
		Log.d("Unity", "onErrorListener triggered by Airpush SDK");
		// For example, a message "timeout" reaches Unity as "Error:timeout".
		UnityPlayer.UnitySendMessage(unityGameObject, "onErrorListener", "Error:" + message); 
	}
}
