package qo

import java.util.concurrent.atomic.AtomicReference

/**
 * A pool of unused segments, split into buckets by thread id.
 * This pool is a thread-safe singleton.
 */
object y_2 {
  /**
   * Sentinel head that marks a bucket as locked while a take is in progress; it is never handed
   * out or linked into a chain.
   */
  val a = x_2(ByteArray(0), 0, 0, false)
  /**
   * Rounds the processor count to a power of two so that b - 1 works as a bit mask, e.g. 6
   * processors give 11, then 8 buckets.
   */
  val b = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

  /**
   * Head segments for hash buckets, one bucket per thread-id hash.
   */
  val c: Array<AtomicReference<x_2?>> = Array(b) { AtomicReference<x_2?>() }

  /**
   * Recycle this segment.
   *
   * @throws IllegalArgumentException if the segment's [x_2.f] or [x_2.g] are non-null.
   */
  fun a(segment: x_2)
  {
    // A segment still linked into a list must not enter the pool.
    require(segment.f == null && segment.g == null)
    // Segments flagged d are dropped instead of recycled.
    if (segment.d)
    {
      return
    }

    val thread = Thread.currentThread()
    val hashBucketIndex = (thread.id and (b - 1).toLong()).toInt()
    val hashBucket = c[hashBucketIndex]

    val oldHead = hashBucket.get()
    if (oldHead === a) return // The bucket is locked by a concurrent take.

    // The head's limit holds the total byte count of the bucket's chain.
    val oldLinkSize = oldHead?.c ?: 0
    // With 8192 bytes per segment, this caps each bucket at 8 segments.
    if (oldLinkSize >= 65536) return // Pool is full.

    segment.f = oldHead
    segment.b = 0
    // The new head carries the chain total, e.g. 8192 on an empty bucket.
    segment.c = oldLinkSize + 8192

    var ok = true
    do
    {
      if (hashBucket.compareAndSet(oldHead, segment))
      {
        break
      }
      // If another thread changed the head, the size and link computed above are stale, so the
      // segment is dropped rather than retried.
      if (hashBucket.get() !== oldHead)
      {
        ok = false
        break
      }
    } while (true)

    if (!ok)
    {
      // Unlink the dropped segment so it keeps no reference into the pool.
      segment.f = null
    }
  }

  /**
   * Removes a free segment from the pool and returns it. Returns a new segment if the bucket is
   * empty or locked.
   */
  fun b(): x_2
  {
    val thread = Thread.currentThread()
    val hashBucketIndex = (thread.id and (b - 1).toLong()).toInt()
    val hashBucket = c[hashBucketIndex]

    // Swapping in the sentinel locks the bucket; every path below except the locked one must store
    // a real head back.
    val oldHead = hashBucket.getAndSet(a) // Acquire the lock

    return when (oldHead)
    {
      // The bucket is locked by another thread.
      a ->
      {
        // Leave the sentinel in place, because the owning thread will release it.
        x_2()
      }
      // The bucket is empty; release the lock.
      null ->
      {
        hashBucket.set(null) // Always release the lock
        x_2() // Pool is empty.
      }
      // There is a chain of free segments, release the lock with the rest of the chain
      else ->
      {
        hashBucket.set(oldHead.f)
        oldHead.f = null
        // Clear the chain total stored in the limit before reuse.
        oldHead.c = 0

        oldHead // Pool is not empty.
      }
    }
  }
}
