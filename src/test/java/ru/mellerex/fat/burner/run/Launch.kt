package ru.mellerex.fat.burner.run

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * `mvn -q test-compile exec:java` entry point: runs [LaunchScreen] under Robolectric through JUnitCore.
 * Ends with exitProcess: Robolectric leaves a non-daemon main thread behind, which exec:java would wait for.
 */
object Launch {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(LaunchScreen::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.out.flush()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
