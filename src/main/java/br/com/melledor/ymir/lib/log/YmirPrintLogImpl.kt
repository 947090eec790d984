/*
 * Sends Ymir log calls to the logcat library's global logger at DEBUG priority, checking
 * isLoggable first so messages are built only when DEBUG output is accepted.
 */
package br.com.melledor.ymir.lib.log

import br.com.melledor.ymir.core.log.YmirPrintLog
import logcat.LogPriority
import logcat.LogcatLogger
import logcat.asLog

internal class YmirPrintLogImpl : YmirPrintLog {

    override fun logcat(tag: String, message: () -> String) {
        with(LogcatLogger.logger) {
            if (isLoggable(LogPriority.DEBUG)) {
                log(LogPriority.DEBUG, tag, message())
            }
        }
    }

    override fun <T> logcat(tag: String, obj: T?) {
        with(LogcatLogger.logger) {
            if (isLoggable(LogPriority.DEBUG)) {
                // A null object is logged as an empty message.
                log(LogPriority.DEBUG, tag, obj?.toString() ?: "")
            }
        }
    }

    override fun throwableAsLog(throwable: Throwable): String = throwable.asLog()
}
