package br.com.melledor.ymir.lib

import android.app.Application
import br.com.melledor.ymir.core.debug.YmirDebugMode
import br.com.melledor.ymir.core.log.YmirLog
import br.com.melledor.ymir.core.log.YmirPrintLog
import br.com.melledor.ymir.lib.log.YmirPrintLogImpl
import logcat.AndroidLogcatLogger
import logcat.LogPriority

/**
 * Manages the Runtime configuration of Ymir
 */
internal class YmirImpl : Ymir {

    /**
     * Stays null until setLog or setApplication is called; whichever of the two runs last decides
     * the handler.
     */
    private var log: YmirPrintLog? = null

    /**
     * Enables or disables the debug mode
     *
     * @param value Value for enable or disable
     * the debug mode for the debugger
     * @return the Ymir interface
     */
    override fun setDebuggable(value: Boolean): Ymir {
        // Applied to the shared debug mode immediately rather than deferred to build().
        YmirDebugMode.setDebuggable(value)
        return this
    }

    /**
     * Sets the [YmirPrintLog] used as the Logcat handler
     *
     * @param value Value about the Logcat handler
     * @return the Ymir interface
     */
    override fun setLog(value: YmirPrintLog): Ymir {
        log = value
        return this
    }

    /**
     * Configures the Logcat Android Library for debuggable apps
     * and uses **YmirPrintLogImpl** as the Logcat handler
     *
     * @param application The application instance from you application class
     * @return the Ymir interface
     */
    override fun setApplication(application: Application): Ymir {
        AndroidLogcatLogger.installOnDebuggableApp(application, LogPriority.DEBUG)
        // Replaces any handler given earlier through setLog, so call setLog afterwards to keep a
        // custom one.
        log = YmirPrintLogImpl()
        return this
    }

    /**
     * Build for execute the configurations for update your features logging library
     */
    override fun build() {
        // With no handler set, build() leaves YmirLog unchanged.
        log?.let {
            YmirLog.updatePrintLog(it)
        }
    }
}
