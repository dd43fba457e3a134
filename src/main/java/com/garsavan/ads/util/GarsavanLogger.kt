package com.garsavan.ads.util

import android.util.Log

/**
 * Writes the SDK's log lines to [Log].
 */
internal object GarsavanLogger {
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
