// Stand-in for the Airpush SDK's banner: there is no ad network here, so it stays blank and reports no ad.
package com.yrkfgo.assxqx4;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, String placement, String adType, boolean testMode, boolean canShowMR, String animation) {
		super(activity);
	}

	public void setAdListener(AdListener.MraidAdListener listener) {
		listener.onErrorListener("No ad available");
	}
}
