package com.jalvorio.decoration.utils

object LogUtils {
    /**
     * JvmStatic lets Java call these as statics without going through INSTANCE.
     */
    @JvmStatic
    fun error(tag: String, message: String, error: Exception? = null) {
    }

    @JvmStatic
    fun info(tag: String, message: String, throwable: Throwable? = null) {
    }
}
