package com.garsavan.ads.backend

import com.garsavan.ads.util.GarsavanLogger
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import java.net.SocketTimeoutException
import kotlinx.serialization.json.Json
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Shared Ktor [HttpClient] infrastructure for Garsavan API clients.
 *
 * This class provides:
 * - HTTP client configuration with Android engine
 * - JSON content negotiation setup
 * - Request timeout configuration (15 seconds)
 * - Automatic retry logic (3 attempts with 200ms delay)
 * - Common exception handling for failed requests
 * - Shared constants for timeout and retry configuration
 */
internal abstract class BaseApiClient {
    /**
     * Standard content type for all API requests (application/json).
     */
    protected val contentType = ContentType.Application.Json

    /**
     * JSON configuration for kotlinx.serialization.
     */
    protected val json = Json {
        // Declared before client on purpose, because properties initialise top to bottom and
        // client passes this instance to content negotiation; moving it below client would hand
        // over a null.
        configureJson()
    }

    /**
     * Ktor HTTP client instance shared across all API clients.
     *
     * Configured with:
     * - Android HTTP engine
     * - Automatic retry logic
     * - JSON content negotiation
     * - Request timeout
     */
    protected val client = HttpClient(Android) {
        // Configure automatic retries
        install(HttpRequestRetry) { configureRetry() }

        // Configure JSON serialization/deserialization
        install(ContentNegotiation) { configureContentNegotiation(json) }

        // Configure request timeout
        install(HttpTimeout) { configureTimeout() }
    }

    /**
     * Handles exceptions from API calls with appropriate logging.
     *
     * @param e The exception that was thrown
     * @param tag Log tag for identifying the calling component
     * @return Result.failure with the exception
     */
    protected fun handleApiException(
        e: Exception,
        tag: String
    ): Result<Nothing> {
        // Timeouts from Ktor's request timer, a socket read or a connect attempt are logged as
        // warnings with no stack trace. Every other exception is logged as an error with the
        // throwable attached.
        when (e) {
            is HttpRequestTimeoutException,
            is SocketTimeoutException,
            is ConnectTimeoutException -> {
                GarsavanLogger.warn(tag, "Request timed out: ${e.message}")
            }
            else -> {
                GarsavanLogger.error(tag, "Error sending a request. ${e.message}", e)
            }
        }
        // The exception is never rethrown, so callers must check the Result. Result<Nothing> can
        // be returned from a function declared to return any Result<T>.
        return Result.failure(e)
    }

    companion object {
        /** Maximum number of retry attempts for failed requests */
        internal const val RETRY_ATTEMPTS = 3

        /** Request timeout duration (15 seconds) */
        internal val REQUEST_TIMEOUT = 15.seconds

        /** Delay between retries (200 milliseconds) */
        internal val RETRY_DELAY = 200.milliseconds
    }
}
