// Stand-in for the Unity engine's UnityPlayer, which is not rebuilt here: it holds only the member
// that this project uses. The Unity host (here the example and the tests) sets the current activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
