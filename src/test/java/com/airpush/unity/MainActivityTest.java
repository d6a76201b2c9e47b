/*
 * Checks the Unity plug-in class against a plain activity built by Robolectric, reading what
 * reaches Unity from log lines tagged UnityPlayer, each written as "object.method: message". setUp
 * gives each test a fresh activity and plug-in, and tearDown restores the static state the tests
 * share: the game object name, both banner views and the SDK switch. Both banner tests run through
 * checkBanner, which drives a show and a stop action and inspects the activity's content view. The
 * SDK answers each enabled smart-wall or 360 request with noAdAvailableListener, so one such
 * message proves a request got through.
 */
package com.airpush.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yrkfgo.assxqx4.AdListener;
import com.yrkfgo.assxqx4.AdView;
import com.yrkfgo.assxqx4.MA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Activity activity;
	private MainActivity plugin;

	@Before
	public void setUp() {
		// setup() takes the activity through creation and resume, so its content view exists when
		// banners are added.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		plugin = new MainActivity(activity);
	}

	@After
	public void tearDown() {
		//the plug-in's and the SDK's state is static: leave it as it was
		MainActivity.unityGameObject = "Main Camera";
		MainActivity.adView_top = null;
		MainActivity.adView_bottom = null;
		// Re-enabling here keeps a test that turns the SDK off from silencing requests in later
		// tests.
		MA.enableSDK(activity, true);
	}

	//what Unity heard
	private List<String> heard() {
		List<String> messages = new ArrayList<>();
		// Messages come back in the order they were logged, so the assertions also check call
		// order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void callbacksGoToTheGameObjectNamedLast() {
		plugin.setUnityGameObject("AdManager");
		plugin.onAdError("x");
		plugin.setUnityGameObject("Player");
		plugin.onCloseListener();
		// The object name is read at each callback, so the second message goes to "Player";
		// onAdError sends fixed text, and its argument "x" is dropped.
		assertEquals(Arrays.asList("AdManager.onAdError: Ad Error", "Player.onCloseListener: Ad Closed"), heard());
	}

	@Test
	public void everySdkCallbackReachesUnity() {
		plugin.noAdAvailableListener();
		plugin.onAdCached(AdListener.AdType.smartwall);
		plugin.onAdError("timeout");
		plugin.onSDKIntegrationError("no key");
		plugin.onSmartWallAdClosed();
		plugin.onSmartWallAdShowing();
		plugin.onAdClickListener();
		plugin.onAdExpandedListner();
		plugin.onAdLoadedListener();
		plugin.onAdLoadingListener();
		plugin.onCloseListener();
		plugin.onErrorListener("bad size");
		// With no name set, callbacks go to "Main Camera"; onAdCached appends the type's name,
		// while onSDKIntegrationError and onErrorListener append their argument.
		assertEquals(Arrays.asList(
				"Main Camera.noAdAvailableListener: No Ad is Available",
				"Main Camera.onAdCached: Smartwall Ad Cached:smartwall",
				"Main Camera.onAdError: Ad Error",
				"Main Camera.onSDKIntegrationError: SDK Integration Error:no key",
				"Main Camera.onSmartWallAdClosed: SmartWall Ad Closed",
				"Main Camera.onSmartWallAdShowing: SmartWall Ad Showing",
				"Main Camera.onAdClickListener: Ad Clicked",
				"Main Camera.onAdExpandedListner: Ad Expanded",
				"Main Camera.onAdLoadedListener: Ad Loaded",
				"Main Camera.onAdLoadingListener: Ad Loading",
				"Main Camera.onCloseListener: Ad Closed",
				"Main Camera.onErrorListener: Error:bad size"), heard());
	}

	@Test
	public void topBannerShowsOnceAndStops() {
		checkBanner(plugin::airBannerAdTop, plugin::stopBannerTopAd, 99, RelativeLayout.ALIGN_PARENT_TOP);
	}

	@Test
	public void bottomBannerShowsOnceAndStops() {
		checkBanner(plugin::airBannerAdBottom, plugin::stopBannerBottomAd, 199, RelativeLayout.ALIGN_PARENT_BOTTOM);
	}

	private void checkBanner(Runnable show, Runnable stop, int id, int edge) {
		// Each banner is added to this frame inside its own layout, so the child count counts
		// banners shown.
		ViewGroup content = activity.findViewById(android.R.id.content);
		stop.run();//no banner yet: nothing happens
		assertEquals(0, content.getChildCount());

		show.run();
		// A second show while the banner is up must not add another layout, so the count stays at
		// 1.
		show.run();
		assertEquals(1, content.getChildCount());
		View banner = activity.findViewById(id);
		assertTrue(banner instanceof AdView);
		// getRules is indexed by rule constant, and RelativeLayout.TRUE marks a rule that is set.
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[edge]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);

		stop.run();
		assertNull(activity.findViewById(id));
		assertEquals(0, content.getChildCount());//its full-screen layout goes too
		show.run();//a stopped banner can be shown again
		assertTrue(activity.findViewById(id) instanceof AdView);
	}

	@Test
	public void smartWallAdAsksTheSdk() {
		plugin.airSmartWallAd();
		// The single message shows the request reached the SDK and its answer went to the default
		// object.
		assertEquals(Arrays.asList("Main Camera.noAdAvailableListener: No Ad is Available"), heard());
	}

	@Test
	public void ad360AsksTheSdk() {
		plugin.air360Ad();
		assertEquals(Arrays.asList("Main Camera.noAdAvailableListener: No Ad is Available"), heard());
	}

	@Test
	public void missingCachedAdIsCaught() {
		plugin.airShowCachedAd();
		// showCachedAd throws; the test passes only if the plug-in catches that and sends Unity
		// nothing.
		assertEquals(0, heard().size());
	}

	@Test
	public void sdkStatusSwitchesTheSdk() {
		// "disable" switches the SDK off and "on" switches it back, so the count goes from 0 to 1.
		plugin.setSDKStatus("disable");
		plugin.airSmartWallAd();
		assertEquals(0, heard().size());
		plugin.setSDKStatus("on");
		plugin.airSmartWallAd();
		assertEquals(1, heard().size());
	}
}
