/*
 * Provides a single shared Lockable whose lock and unlock do nothing.
 */
package app.lock

object NoOpLock : Lockable {
    override fun lock() {}

    override fun unlock() {}
}
