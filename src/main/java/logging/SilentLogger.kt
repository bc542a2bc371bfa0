/*
 * Logger fixed at NONE, so log reaches write only for messages logged at NONE itself.
 */
package logging

import org.jetbrains.annotations.NotNull

class SilentLogger : Logger2(LogLevel2.NONE) {
    // Discards every message.
    override fun write(logLevel: LogLevel2, @NotNull msg: String) {
    }
}
