/*
 * Declares a lock and unlock pair so real and no-op locking can be swapped.
 */
package app.lock

interface Lockable {
    fun lock()

    fun unlock()
}
