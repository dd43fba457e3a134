package com.garsavan.ads.backend

import com.garsavan.ads.backend.BaseApiClient.Companion.REQUEST_TIMEOUT
import com.garsavan.ads.backend.BaseApiClient.Companion.RETRY_ATTEMPTS
import com.garsavan.ads.backend.BaseApiClient.Companion.RETRY_DELAY
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// The configuration that BaseApiClient gives its Json instance and its HTTP client's plugins.
internal fun JsonBuilder.configureJson() {
    ignoreUnknownKeys = true
}

/** Retries a request that threw or got a server error, [RETRY_DELAY] apart. */
internal fun HttpRequestRetryConfig.configureRetry() {
    retryOnExceptionOrServerErrors(RETRY_ATTEMPTS)
    constantDelay(RETRY_DELAY.inWholeMilliseconds, randomizationMs = 0)
}

internal fun ContentNegotiationConfig.configureContentNegotiation(json: Json) {
    json(json)
}

internal fun HttpTimeoutConfig.configureTimeout() {
    requestTimeoutMillis = REQUEST_TIMEOUT.inWholeMilliseconds
}
