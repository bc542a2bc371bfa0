/*
 * Adapts a java.util.concurrent Lock to Lockable by forwarding lock and unlock; the no-argument
 * constructor supplies a ReentrantLock.
 */
package app.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockAdapter(@JvmField val delegate: Lock) : Lockable {
    constructor() : this(ReentrantLock())

    override fun lock() {
        delegate.lock()
    }

    override final fun unlock() {
        delegate.unlock()
    }

}
