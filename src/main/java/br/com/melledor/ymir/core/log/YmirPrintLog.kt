package br.com.melledor.ymir.core.log

/**
 * Handler that writes the logs of your features
 */
interface YmirPrintLog {

    /**
     * Logs a message
     *
     * @param tag Tag of the log
     * @param message Gives the message to log
     */
    fun logcat(tag: String, message: () -> String)

    /**
     * Logs an object
     *
     * @param tag Tag of the log
     * @param obj Object to log
     */
    fun <T> logcat(tag: String, obj: T?)

    /**
     * Turns a throwable into its log text
     *
     * @param throwable The throwable to log
     * @return the log text of the throwable
     */
    fun throwableAsLog(throwable: Throwable): String
}
