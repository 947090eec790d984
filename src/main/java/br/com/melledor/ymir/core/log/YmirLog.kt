/*
 * Forwards each call to the one handler stored by updatePrintLog, which replaces any earlier
 * handler. With no handler set, logs are dropped without running the message lambda, and
 * throwableAsLog falls back to the stack trace.
 */
package br.com.melledor.ymir.core.log

/**
 * Logs of your features, handed on to the [YmirPrintLog] set last
 */
object YmirLog {

    /**
     * Stays null until updatePrintLog is called: until then nothing is written, and
     * throwableAsLog gives the stack trace.
     */
    private var printLog: YmirPrintLog? = null

    /**
     * Updates the [YmirPrintLog] used as the Logcat handler
     *
     * @param printLog The Logcat handler
     */
    fun updatePrintLog(printLog: YmirPrintLog) {
        this.printLog = printLog
    }

    /**
     * @see YmirPrintLog.logcat
     */
    fun logcat(tag: String, message: () -> String) {
        // The lambda is passed on unevaluated, so the handler decides whether the message is ever
        // built.
        printLog?.logcat(tag, message)
    }

    /**
     * @see YmirPrintLog.logcat
     */
    fun <T> logcat(tag: String, obj: T?) {
        printLog?.logcat(tag, obj)
    }

    /**
     * @see YmirPrintLog.throwableAsLog
     */
    fun throwableAsLog(throwable: Throwable): String =
        printLog?.throwableAsLog(throwable) ?: throwable.stackTraceToString()
}
