/*
 * Checks under Robolectric how the Ymir builder sets the shared debug flag and the YmirLog
 * handler. Each test reads either a RecordingLog's lines or what ShadowLog captured for "tag".
 * tearDown resets both singletons so tests stay independent.
 */
package br.com.melledor.ymir.lib

import android.content.pm.ApplicationInfo
import android.util.Log
import br.com.melledor.ymir.core.debug.YmirDebugMode
import br.com.melledor.ymir.core.log.YmirLog
import br.com.melledor.ymir.core.log.YmirPrintLog
import logcat.LogcatLogger
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class YmirTest {

    /**
     * Records messages as text and answers throwableAsLog with a fixed marker the tests can
     * compare.
     */
    private class RecordingLog : YmirPrintLog {
        val lines = mutableListOf<String>()
        override fun logcat(tag: String, message: () -> String) { lines += message() }
        override fun <T> logcat(tag: String, obj: T?) { lines += "$obj" }
        override fun throwableAsLog(throwable: Throwable) = "recorded"
    }

    private fun app(debuggable: Boolean) = RuntimeEnvironment.getApplication().apply {
        // The tests vary only this flag to choose between logging to Logcat and logging nothing.
        applicationInfo.flags = if (debuggable) ApplicationInfo.FLAG_DEBUGGABLE else 0
    }

    private fun logs() = ShadowLog.getLogsForTag("tag").map { it.msg to it.type }

    @After
    fun tearDown() {
        // Removes the Logcat logger that a setApplication build installs, so it does not stay
        // across tests.
        LogcatLogger.uninstall()
        YmirLog.updatePrintLog(RecordingLog())
    }

    @Test
    fun setDebuggableSwitchesTheDebugModeWithoutBuild() {
        Ymir.newInstance().setDebuggable(true)
        assertTrue(YmirDebugMode.isDebuggable())
        Ymir.newInstance().setDebuggable(false)
        assertFalse(YmirDebugMode.isDebuggable())
    }

    @Test
    fun builtHandlerGetsEveryCallWhileOtherBuildersChangeNothing() {
        val handler = RecordingLog()
        Ymir.newInstance().setLog(handler).build()
        Ymir.newInstance().setLog(RecordingLog())
        // A build with nothing set, like the unbuilt builder above, must leave the earlier handler
        // in place.
        Ymir.newInstance().build()
        YmirLog.logcat("tag") { "a" }
        YmirLog.logcat("tag", 1)
        assertEquals(listOf("a", "1"), handler.lines)
        assertEquals("recorded", YmirLog.throwableAsLog(Exception()))
    }

    @Test
    fun applicationLogsToLogcatAtDebugOnADebuggableApp() {
        Ymir.newInstance().setApplication(app(true)).build()
        YmirLog.logcat("tag") { "a" }
        YmirLog.logcat("tag", null)
        // A null object is expected to log as an empty message, at DEBUG level like the lambda.
        assertEquals(listOf("a" to Log.DEBUG, "" to Log.DEBUG), logs())
        assertTrue(YmirLog.throwableAsLog(Exception("boom")).contains("boom"))
    }

    @Test
    fun applicationLogsNothingOnAnAppThatIsNotDebuggable() {
        Ymir.newInstance().setApplication(app(false)).build()
        // The lambda throws if run, so this also shows the message is never evaluated.
        YmirLog.logcat("tag") { throw AssertionError("evaluated") }
        assertTrue(logs().isEmpty())
    }

    @Test
    fun lastOfSetLogAndSetApplicationDecidesTheHandler() {
        val handler = RecordingLog()
        Ymir.newInstance().setLog(handler).setApplication(app(true)).build()
        YmirLog.logcat("tag") { "a" }
        // The first build's logger is removed, so only "a" can reach Logcat.
        LogcatLogger.uninstall()
        Ymir.newInstance().setApplication(app(true)).setLog(handler).build()
        YmirLog.logcat("tag") { "b" }
        assertEquals(listOf("a" to Log.DEBUG), logs())
        assertEquals(listOf("b"), handler.lines)
    }
}
