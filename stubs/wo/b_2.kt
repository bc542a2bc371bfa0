// Stands in for Koin's Koin (R8 name): c = its logger, b = its instance registry; hands on to org.koin.core.Koin.
@file:OptIn(KoinInternalApi::class)

package wo

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level

class b_2(val koin: Koin, val application: KoinApplication? = null) {
    val c = Logger(koin)
    val b = Registry(koin)

    class Logger(private val koin: Koin) {
        fun a(message: String) = koin.logger.debug(message)

        fun b(level: Level, message: String) = koin.logger.log(level, message)

        fun c(level: Level) = koin.logger.isAt(level)
    }

    class Registry(private val koin: Koin) {
        val b get() = koin.instanceRegistry.instances
    }
}
