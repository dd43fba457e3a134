/*
 * Checks three things under Robolectric. VisualThemeHelper.isDarkTheme is true only when the
 * activity's night bits say yes. Every id in the app's R class and in com.garsavan's R class names
 * a resource of that type and entry. The objects Platform.m returns give back, through their
 * getters, the values passed in. The theme test changes the configuration of the same activity
 * held in UnityPlayer.currentActivity, so each check sees the mode just set.
 */
package com.zendalix.wordgame

import android.adservices.common.AdSelectionSignals
import android.adservices.common.AdTechIdentifier
import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.util.TypedValue
import androidx.preference.`PreferenceCategory$$ExternalSyntheticApiModelOutline0` as Platform
import com.unity3d.player.UnityPlayer
import com.zendalix.visualtheme.VisualThemeHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WordGameTest {
    @Test
    fun darkThemeOnlyInNightMode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnityPlayer.currentActivity = activity
        // UNDEFINED counts as not dark: only UI_MODE_NIGHT_YES should give true.
        val modes = mapOf(
            Configuration.UI_MODE_NIGHT_YES to true,
            Configuration.UI_MODE_NIGHT_NO to false,
            Configuration.UI_MODE_NIGHT_UNDEFINED to false,
        )
        for ((night, dark) in modes) {
            // Copies the current configuration so that only the night bits change.
            val config = Configuration(activity.resources.configuration)
            // Evaluated left to right: the other bits are kept and the new mode is set, so a
            // uiMode of 0x11 with NIGHT_YES (0x20) becomes 0x01 or 0x20 = 0x21.
            config.uiMode = config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or night
            // Changes the activity's resources in place, and isDarkTheme is read after this
            // update.
            activity.resources.updateConfiguration(config, null)
            // The message names the night bits, so a failure shows which mode broke.
            assertEquals("night bits $night", dark, VisualThemeHelper.isDarkTheme())
        }
    }

    @Test
    fun everyRIdResolvesToItsResource() {
        val res = RuntimeEnvironment.getApplication().resources
        // The nested classes are the resource types, such as string or dimen, and each of their
        // fields holds one id.
        for (type in R::class.java.classes + com.garsavan.R::class.java.classes) {
            for (field in type.fields) {
                // null works because R fields are static.
                val id = field.getInt(null)
                // getValue throws Resources.NotFoundException for an id with no resource, which
                // fails the test.
                res.getValue(id, TypedValue(), true)
                // The nested class and field names must match the resource's type and entry name,
                // for example string/app_name.
                assertEquals("${type.simpleName}/${field.name}", "${res.getResourceTypeName(id)}/${res.getResourceEntryName(id)}")
            }
        }
        assertEquals("Word Game", res.getString(R.string.app_name))
    }

    @Test
    fun platformObjectsHoldTheValuesPassed() {
        val buyer = AdTechIdentifier.fromString("buyer.example")
        val signals = AdSelectionSignals.fromString("{}")
        val uri = Uri.parse("https://ads.example")
        val config = Platform.m().setSeller(buyer).setDecisionLogicUri(uri).setCustomAudienceBuyers(listOf(buyer))
            .setAdSelectionSignals(signals).setSellerSignals(signals).setPerBuyerSignals(mapOf(buyer to signals))
            .setTrustedScoringSignalsUri(uri).build()
        val report = Platform.m(42L, config)
        // Wrapping both getters in lists checks them in one assertion, comparing with equals.
        assertEquals(listOf(42L, config), listOf(report.adSelectionId, report.adSelectionConfig))
        val user = Platform.m("com.zendalix.wordgame", 7, 9)
        // Package name, pid and uid must come back in the order they were passed.
        assertEquals(listOf("com.zendalix.wordgame", 7, 9), listOf(user.packageName, user.pid, user.uid))
        val sources = listOf(Platform.m(uri).build())
        val request = Platform.m(sources, uri).build()
        // The sources list and the URI passed in must come back from sourceParams and
        // topOriginUri.
        assertEquals(listOf(sources, uri), listOf(request.sourceParams, request.topOriginUri))
    }
}
