package com.jalvorio.decoration

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.amplifyframework.datastore.generated.model.RoomImage
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Starts the backend stand-in with the sample data, once for the test JVM. */
fun startBackend() = BackendStandIn.start()

/**
 * Runs [block] with the backend down, or serving the data folder [data], then serves the
 * sample data again.
 */
fun withBackend(data: File?, block: () -> Unit) {
    BackendStandIn.stop()
    try {
        if (data != null) {
            System.setProperty("backend.data", data.path)
            BackendStandIn.start()
        }
        block()
    } finally {
        BackendStandIn.stop()
        System.clearProperty("backend.data")
        BackendStandIn.start()
    }
}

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

fun logged(message: String) = ShadowLog.getLogsForTag("aws-tag").any { it.msg.startsWith(message) }

/** How many times the file [name] was downloaded during this test. */
fun downloads(name: String) = ShadowLog.getLogsForTag("aws-tag").count { it.msg == "Successfully downloaded: $name" }

/** Waits for the toast [text]. */
fun toast(text: String) = waitUntil("\"$text\"") { ShadowToast.getTextOfLatestToast() == text }

/** The items that a list's adapter holds in its field [name], in the order shown. */
@Suppress("UNCHECKED_CAST")
fun <T> itemsOf(list: RecyclerView, name: String): List<T> {
    val field = list.adapter!!.javaClass.getDeclaredField(name)
    field.isAccessible = true
    return field.get(list.adapter) as List<T>
}

/** The pictures of a list's RoomImageAdapter, in the order shown. */
fun imagesOf(list: RecyclerView): List<RoomImage> = itemsOf(list, "roomImages")
