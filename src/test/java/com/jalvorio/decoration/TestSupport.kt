package com.jalvorio.decoration

import android.os.Looper
import backend.BackendStandIn
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in once for the test JVM. */
fun startBackend() = BackendStandIn.start()

/**
 * Idles the paused main looper until [done] holds: API answers and downloads arrive on other
 * threads and post to the main thread.
 */
fun waitUntil(what: String = "the screen to load", done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
        Thread.sleep(20)
    }
}
