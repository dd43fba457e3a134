/*
 * Reports whether the current Unity activity's configuration has night mode switched on.
 */
package com.zendalix.visualtheme;

import android.content.res.Configuration;

import com.unity3d.player.UnityPlayer;

public class VisualThemeHelper {
    public static boolean isDarkTheme() 
    {
        // Masking keeps only the night bits, so other uiMode flags cannot affect the comparison.
        return (UnityPlayer.currentActivity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
