// Stand-in for Unity's player: Unity is not on these machines. UnitySendMessage only logs what the game object would hear.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
	}
}
