/*
 * Runs the Unity host as a Robolectric test and prints what each part gives: the dark-theme flag,
 * two resources, and values read back from objects that Platform.m returns. When the url system
 * property is set, it also prints the JSON result. JsonClient is the smallest BaseApiClient
 * subclass: it GETs a URL, accepts the client's content type and reads the body as a JsonElement.
 * Any exception goes to handleApiException under the tag JsonClient.
 */
package com.zendalix.wordgame

import android.app.Activity
import android.net.Uri
import androidx.preference.`PreferenceCategory$$ExternalSyntheticApiModelOutline0` as Platform
import com.garsavan.ads.backend.BaseApiClient
import com.unity3d.player.UnityPlayer
import com.zendalix.visualtheme.VisualThemeHelper
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The start: plays the Unity host under Robolectric and prints what each part gives (see README). */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        // Sends log lines to standard output, so the client's warnings and errors appear beside
        // the printed values.
        ShadowLog.stream = System.out
        // Running with -Dnight=true adds the night qualifier, which must be set before the
        // activity is built on the next line.
        if (System.getProperty("night") == "true") RuntimeEnvironment.setQualifiers("+night")
        // Set before VisualThemeHelper and the resource lookups below use the activity.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        println("isDarkTheme: ${VisualThemeHelper.isDarkTheme()}")

        val res = UnityPlayer.currentActivity.resources
        println("app_name: ${res.getString(R.string.app_name)}")
        // This dimension comes from the com.garsavan R class, not the app's.
        println("banner_height: ${res.getDimensionPixelSize(com.garsavan.R.dimen.banner_height)}px")

        val user = Platform.m("com.zendalix.wordgame", 1234, 10)
        println("RemoteUserInfo: ${user.packageName} pid ${user.pid} uid ${user.uid}")
        val source = Platform.m(Uri.parse("https://ads.example/register")).build()
        val request = Platform.m(listOf(source), Uri.parse("https://game.example")).build()
        println("WebSourceRegistrationRequest: ${request.sourceParams.map { it.registrationUri }} from ${request.topOriginUri}")

        // Without the url property no request is made, and with it the printed Result holds either
        // the JSON or the exception.
        System.getProperty("url")?.let { println(runBlocking { JsonClient().get(it) }) }
    }
}

/** A minimal API client: GETs a URL's JSON. */
internal class JsonClient : BaseApiClient() {
    /**
     * Exceptions come back as a failed Result instead of propagating to the caller.
     */
    suspend fun get(url: String): Result<JsonElement> = try {
        Result.success(client.get(url) { accept(contentType) }.body())
    } catch (e: Exception) {
        handleApiException(e, "JsonClient")
    }
}
