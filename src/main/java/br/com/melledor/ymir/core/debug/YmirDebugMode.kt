/*
 * Keeps one process-wide debug flag that any caller can flip or read; the most recent
 * setDebuggable call wins.
 */
package br.com.melledor.ymir.core.debug

/**
 * Holds the debug mode shared by the app and its features, off until set
 */
object YmirDebugMode {

    private var debuggable = false

    /**
     * Enables or disables the debug mode
     *
     * @param value Value for enable or disable the debug mode
     */
    fun setDebuggable(value: Boolean) {
        debuggable = value
    }

    /**
     * @return whether the debug mode is enabled
     */
    fun isDebuggable(): Boolean = debuggable
}
