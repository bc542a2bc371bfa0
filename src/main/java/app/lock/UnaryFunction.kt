/*
 * Names a function type from P to R as an interface that can be implemented.
 */
package app.lock

interface UnaryFunction<P, R> : (P) -> R
