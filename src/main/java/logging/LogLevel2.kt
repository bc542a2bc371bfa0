/*
 * Logger2 compares levels by declaration order, from DEBUG (lowest) to NONE (highest).
 */
package logging

enum class LogLevel2 {
    DEBUG, INFO, ERROR, NONE
}
