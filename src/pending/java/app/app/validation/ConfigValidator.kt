/*
 * Bundles several unrelated one-method callbacks into one object, where the constructor's kind
 * picks which branch of the validation methods runs. The only shared state is kind, which never
 * changes after construction. apply reads a single long from a database cursor. parse turns one
 * JSON object into a BuildIdMapping and insists on three string fields. isValid and checkValue
 * test lists and single values, and fromBundle_2 hands a Bundle to a static factory.
 */
package app.validation

import android.database.Cursor
import android.os.Bundle
import android.util.JsonReader

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.source.ads.AdPlaybackState

import java.io.IOException

import json.ReportJson
import report.BuildIdMapping
import validators.ListValidator
import validators.ValueValidator

// Several small callbacks share this class; [kind] selects the one that runs.
class ConfigValidator(val kind: Int) :
    Bundleable.Creator<Bundleable>,
    ValueValidator,
    ListValidator,
    ReportJson.ObjectParser,
    LocalStore.Function
{
    // Returns column 0 of the cursor's next row as a long, or null once no row is left, so an
    // empty result gives null. Null or non-Cursor input fails at the cast.
    override fun apply(input: Any?): Any? {
        val cursor = input as Cursor
        // moveToNext advances before the read, so a cursor still before its first row yields that
        // first row.
        return if (cursor.moveToNext()) {
            cursor.getLong(0)
        } else {
            null
        }
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        reader.beginObject()
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "libraryName" -> {
                    libraryName = reader.nextString()
                    if (libraryName == null) {
                        throw NullPointerException("Null libraryName")
                    }
                }

                "arch" -> {
                    arch = reader.nextString()
                    if (arch == null) {
                        throw NullPointerException("Null arch")
                    }
                }

                "buildId" -> {
                    buildId = reader.nextString()
                    if (buildId == null) {
                        throw NullPointerException("Null buildId")
                    }
                }

                else -> {
                    // skipValue consumes the whole value, nested objects included, so the next
                    // nextName call lands on a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Collects missing field names, each with a leading space, in the order arch, libraryName,
        // buildId. For example, if only arch is absent, the message becomes "Missing required
        // properties: arch".
        var missing = if (arch == null) " arch" else ""
        if (libraryName == null) {
            missing = missing + " libraryName"
        }
        if (buildId == null) {
            missing = com.google.android.gms.ads.internal.client.a_2.d(missing, " buildId")
        }
        // Any absent field stops construction, so a BuildIdMapping is only built with all three
        // values set.
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return BuildIdMapping(arch, libraryName, buildId)
    }

    // Every kind gives the same rule: a list passes only with at least one element, so an empty
    // list fails.
    override fun isValid(list: List<*>): Boolean {
        return when (kind) {
            8 -> {
                list.size >= 1
            }

            10 -> {
                list.size >= 1
            }

            15 -> {
                list.size >= 1
            }

            20 -> {
                list.size >= 1
            }

            22 -> {
                list.size >= 1
            }

            23 -> {
                list.size >= 1
            }

            else -> {
                list.size >= 1
            }
        }
    }

    // The expected value type depends on kind. A value of the wrong type, or null, throws at the
    // cast instead of returning false.
    override fun checkValue(value: Any?): Boolean {
        return when (kind) {
            3 -> {
                val string = value as String
                string.length >= 1
            }

            4 -> {
                val string = value as String
                string.length >= 1
            }

            5 -> {
                val string = value as String
                string.length >= 1
            }

            // Strictly positive, so 0.0 fails while 0.5 passes.
            6 -> {
                val doubleValue = value as Double
                doubleValue > 0.0
            }

            9 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            // Closed range: 0.0 and 1.0 pass, 1.5 fails, and NaN fails because both comparisons
            // are false.
            11 -> {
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

            16 -> {
                val string = value as String
                string.length >= 1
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
                val longValue = value as Long
                longValue >= 0L
            }

            21 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            24 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            25 -> {
                val string = value as String
                string.length >= 1
            }

            28 -> {
                val longValue = value as Long
                longValue >= 0L
            }

            else -> {
                val longValue = value as Long
                longValue >= 0L
            }
        }
    }

    // Ignores kind: every instance delegates to the same factory and returns its result.
    override fun fromBundle_2(bundle: Bundle): Bundleable {
        return AdPlaybackState.a(bundle)
    }
}
