package br.com.melledor.ymir.lib

import android.app.Application
import br.com.melledor.ymir.core.log.YmirPrintLog

/**
 * Manages the Runtime configuration of Ymir
 */
interface Ymir {

    /**
     * Enables or disables the debug mode
     *
     * @param value Value for enable or disable
     * the debug mode for the debugger
     * @return the Ymir interface
     */
    fun setDebuggable(value: Boolean): Ymir

    /**
     * Sets the [YmirPrintLog] used as the Logcat handler
     *
     * @param value Value about the Logcat handler
     * @return the Ymir interface
     */
    fun setLog(value: YmirPrintLog): Ymir

    /**
     * Configures the Logcat Android Library for debuggable apps
     * and uses **YmirPrintLogImpl** as the Logcat handler
     *
     * @param application The application instance from you application class
     * @return the Ymir interface
     */
    fun setApplication(application: Application): Ymir

    /**
     * Build for execute the configurations for update your features logging library
     */
    fun build()

    /**
     * Each call returns a new builder with no handler chosen. setDebuggable takes effect at once,
     * while the log handler is passed on only when build() runs, so a builder that is never built
     * changes only the debug mode.
     */
    companion object {

        /**
         * Initialize the instance of Ymir
         *
         * @return The Ymir interface
         */
        fun newInstance(): Ymir = YmirImpl()
    }
}
