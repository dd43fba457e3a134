/*
 * Checks BaseApiClient's error handling through JsonClient and an anonymous subclass. A request
 * that gets server errors is retried until the JSON arrives. A request that cannot connect returns
 * a failed Result and is logged at error level with its throwable. A timeout passed to
 * handleApiException is logged as a warning with no throwable. Each check reads Robolectric's
 * ShadowLog by the tag the call passed.
 */
package com.garsavan.ads.backend

import android.util.Log
import com.sun.net.httpserver.HttpServer
import com.zendalix.wordgame.JsonClient
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BaseApiClientTest {
    @Test
    fun serverErrorsAreRetriedUntilTheJsonArrives() {
        // Counts the requests. The first two get a 500 with an empty body, and from the third on
        // the handler answers 200 with JSON.
        var calls = 0
        // Port 0 lets the system choose a free port, which is read back from server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") {
            it.responseHeaders.add("Content-Type", "application/json")
            // A length of 0 sends a chunked body of any length, so the 500s can close it empty.
            it.sendResponseHeaders(if (++calls <= 2) 500 else 200, 0)
            if (calls > 2) it.responseBody.write("""{"word":"game"}""".toByteArray())
            it.close()
        }
        server.start()
        try {
            val result = runBlocking { JsonClient().get("http://127.0.0.1:${server.address.port}/") }
            assertEquals("game", result.getOrThrow().jsonObject["word"]?.jsonPrimitive?.content)
            // Three calls mean two retries, so this passes only while RETRY_ATTEMPTS is at least
            // 2.
            assertEquals(3, calls)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun failureIsLoggedAsErrorWithItsThrowable() {
        // Takes a free port and releases it at once, so nothing listens there when the request is
        // made.
        val port = ServerSocket(0, 0, null).use { it.localPort }
        val result = runBlocking { JsonClient().get("http://127.0.0.1:$port/") }
        assertTrue(result.isFailure)
        // single() also checks that the failure was logged once, after the retries ran out, not
        // once per attempt.
        val log = ShadowLog.getLogsForTag("JsonClient").single()
        assertEquals(Log.ERROR, log.type)
        assertNotNull(log.throwable)
    }

    @Test
    fun timeoutIsLoggedAsWarningWithoutThrowable() {
        // Wraps handleApiException so the test can pass it an exception directly, without making a
        // request.
        val client = object : BaseApiClient() {
            fun fail(e: Exception) = handleApiException(e, "Timeout")
        }
        // The URL and timeout only fill in the exception's message.
        assertTrue(client.fail(HttpRequestTimeoutException("http://127.0.0.1/", BaseApiClient.REQUEST_TIMEOUT.inWholeMilliseconds)).isFailure)
        val log = ShadowLog.getLogsForTag("Timeout").single()
        assertEquals(Log.WARN, log.type)
        assertNull(log.throwable)
    }
}
