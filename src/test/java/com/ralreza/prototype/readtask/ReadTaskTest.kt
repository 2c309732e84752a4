/*
 * Robolectric tests for the reading task screen. One test starts the screen with a route against a
 * local stub server, then checks the listed titles and the route. The other opens the tips dialog,
 * then checks its click callback and that it is dismissed.
 */
package com.ralreza.prototype.readtask

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import com.ralreza.news.qsz.R
import com.ralreza.prototype.data.proto.RouteProto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.startApiServer

@RunWith(RobolectricTestRunner::class)
class ReadTaskTest {
    /**
     * Runs the tasks queued on the main looper, such as handler messages and fragment
     * transactions.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    @Test
    fun startedScreenListsTheServedItems() {
        val server = startApiServer(8080, listOf("First", "Second"))
        val from = buildActivity(Activity::class.java).setup().get()
        ReadTaskActivity.start(from, RouteProto.Route.newBuilder().setTitle("route").build())
        val activity = buildActivity(ReadTaskActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as ReadTaskFragment
        // The request runs on a background thread, so this polls for up to about two seconds (40 ×
        // 50 ms), draining the main looper each time so the result is delivered.
        repeat(40) {
            Thread.sleep(50)
            idle()
        }
        // Stops the server without waiting for open exchanges.
        server.stop(0)
        val adapter = fragment.listAdapter
        assertEquals(listOf("First", "Second"), (0 until adapter.count).map(adapter::getItem))
        assertEquals("route", activity.baseRoute?.title)
    }

    @Test
    fun tipsDialogHandsTheClickedButtonOnAndCloses() {
        val fragmentManager = buildActivity(ReadTaskActivity::class.java).setup().get().supportFragmentManager
        var clicked: View? = null
        ReadTaskTipsDialog.show(fragmentManager) { clicked = it }
        idle()
        val button = fragmentManager.findFragmentByTag("ReadTaskTipsDialog").view.findViewById<View>(R.id.btn2)
        button.performClick()
        idle()
        assertEquals(button, clicked)
        assertNull(fragmentManager.findFragmentByTag("ReadTaskTipsDialog"))
    }
}
