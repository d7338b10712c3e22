/*
 * Static wrappers over Log.e and Log.i that let Kotlin and Java callers attach an optional
 * exception to the entry.
 */
package com.jalvorio.decoration.utils

import android.util.Log

object LogUtils {
    @JvmStatic
    fun error(tag: String, message: String, error: Exception? = null) {
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun info(tag: String, message: String, throwable: Throwable? = null) {
        Log.i(tag, message, throwable)
    }
}
