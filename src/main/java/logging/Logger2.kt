/*
 * Base logger that filters messages against a minimum level and leaves output to write in
 * subclasses.
 */
package logging

import org.jetbrains.annotations.NotNull

abstract class Logger2(@NotNull val level: LogLevel2) {

    abstract fun write(logLevel: LogLevel2, @NotNull msg: String)

    fun log(logLevel: LogLevel2, @NotNull msg: String) {
        // A message passes when its level is at or above the set level. With INFO, ERROR passes
        // and DEBUG does not.
        if (level <= logLevel) write(logLevel, msg)
    }

    fun debug(@NotNull msg: String) {
        log(LogLevel2.DEBUG, msg)
    }

    fun isEnabled(@NotNull logLevel: LogLevel2): Boolean {
        return (level <= logLevel)
    }

    /**
     * The lambda runs only when DEBUG is enabled, so a disabled message is never built.
     */
    fun debugLazy(@NotNull msg: () -> String) {
        val logLevel=LogLevel2.DEBUG
        val logLevel2 = logLevel
        if (isEnabled(logLevel2)) {
            log(logLevel, msg.invoke())
        }
    }
}
