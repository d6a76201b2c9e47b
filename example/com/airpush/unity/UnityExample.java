// Plays Unity's part: Unity is not on these machines, so this calls the plug-in as a game's C# script would.
package com.airpush.unity;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void playAsUnity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();//the game's player activity
		ShadowLog.stream = System.out;//print what Unity hears
		MainActivity plugin = new MainActivity(activity);
		plugin.setUnityGameObject("AdManager");
		plugin.airBannerAdTop();
		plugin.airBannerAdBottom();
		plugin.airSmartWallAd();
		plugin.air360Ad();
		plugin.airShowCachedAd();
		plugin.stopBannerTopAd();
		plugin.stopBannerBottomAd();
		plugin.setSDKStatus("Disable");
		plugin.airSmartWallAd();
		plugin.setSDKStatus("Enable");
	}
}
