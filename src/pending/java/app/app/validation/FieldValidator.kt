/*
 * Groups several single-method callbacks in one class, and the constructor's kind picks the branch
 * that runs in the validation and Bundle methods. apply always ends in an exception and never
 * returns. isValid checks that a list is non-empty. checkValue tests single values by kind:
 * non-negative longs, non-empty strings, and doubles within 0 to 1. fromBundle_2 uses kind to
 * choose among three static factories.
 */
package app.validation

import android.os.Bundle

import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides

import events.Event
import handlers.EventHandler
import validators.ListValidator
import validators.ValueValidator

// Several small callbacks share this class; [kind] selects the one that runs.
class FieldValidator(val kind: Int) :
    Bundleable.Creator<Bundleable>,
    EventHandler,
    ValueValidator,
    ListValidator,
    LocalStore.Function
{
    // Always throws a SynchronizationException with the input as its cause, so callers get a
    // failure, never a value. Null input is allowed and gives no cause.
    override fun apply(input: Any?): Any? {
        val throwable = input as Throwable?
        throw SynchronizationException("Timed out while trying to acquire the lock.", throwable)
    }

    override fun proceed(event: Event?) {
        val string = event as String?
    }

    // The rule is the same for every kind: at least one element, so an empty list fails.
    override fun isValid(list: List<*>): Boolean {
        return when (kind) {
            7 -> {
                list.size >= 1
            }

            11 -> {
                list.size >= 1
            }

            20 -> {
                list.size >= 1
            }

            24 -> {
                list.size >= 1
            }

            27 -> {
                list.size >= 1
            }

            else -> {
                list.size >= 1
            }
        }
    }

    // Each branch casts to the type it expects, and a mismatched or null value throws instead of
    // returning false.
    override fun checkValue(value: Any?): Boolean {
        return when (kind) {
            // Kind 5 accepts anything, null included, without casting.
            5 -> {
                true
            }

            9 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            10 -> {
                // Closed range: 0.0 and 1.0 pass, while -0.1 and NaN fail.
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }

            12 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            13 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            14 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            15 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            16 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            17 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            18 -> {
                val string = value as String
                string.length >= 1
            }

            19 -> {
                val string = value as String
                string.length >= 1
            }

            21 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            22 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            23 -> {
                val string = value as String
                string.length >= 1
            }

            25 -> {
                val string = value as String
                string.length >= 1
            }

            26 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            else -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
        }
    }

    override fun fromBundle_2(bundle: Bundle): Bundleable {
        // Kinds 1 and 2 each have a branch, and every other kind, including 0, uses the last
        // factory.
        return when (kind) {
            1 -> {
                Rating.a(bundle)
            }

            2 -> {
                Cue.a(bundle)
            }

            else -> {
                TrackSelectionOverrides.TrackSelectionOverride.a(bundle)
            }
        }
    }
}
