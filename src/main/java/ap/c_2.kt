/*
 * Creates one instance on the first request and keeps returning it after that. a locks on this
 * object, calls b only while the cached b is null, and stores the result, so concurrent first
 * callers share one creation. b invokes the definition's d with the context's scope and
 * parameters, logging at debug level first. If that fails, it logs an error with a trimmed stack
 * trace and rethrows the failure as InstanceCreationException.
 */
package ap

import org.koin.core.error.InstanceCreationException
import org.koin.core.logger.Level

class c_2<T>(definition: zo.a_2<T>) : b_2<T>(definition) {

    var b: T? = null

    override fun a(params: a_2): T {
        synchronized(this) {
            if (b == null) {
                b = b(params)
            }
        }
        return b
            ?: throw IllegalStateException("Single instance created couldn't return value")
    }

    fun b(context: a_2): T {
        var current = b
        if (current == null) {
            val koinInstance: wo.b_2 = context.a
            if (koinInstance.c.c(Level.DEBUG)) koinInstance.c.a("| create instance for $a")
            current =
                try {
                    // When the context carries no parameters, a dp.a_2 built from null is passed
                    // instead.
                    a.d.invoke(
                        context.b,
                        context.c ?: dp.a_2(null)
                    )
                } catch (e: Exception) {
                    // Stack trace up to the first reflection frame
                    val error = StringBuilder().apply {
                        append(e)
                        append("\n\t")
                        append(
                            e.stackTrace.takeWhile { !it.className.startsWith("sun.reflect") }
                                .joinToString("\n\t")
                        )
                    }.toString()
                    koinInstance.c.b(
                        Level.ERROR,
                        "Instance creation error : could not create instance for $a: $error"
                    )
                    throw InstanceCreationException("Could not create instance for $a", e)
                }
        }

        @Suppress("UNCHECKED_CAST")
        return current as T
    }
}
