/*
 * Names a function type that takes no arguments and returns T, usable wherever () -> T is
 * expected.
 */
package app.lock

interface NullaryFunction<out T> : () -> T
