/*
 * Creates empty concurrent sorted maps for the factory interfaces and holds static helpers that
 * share no state. The helpers build a bitmap from a flag mask and run argument and session-state
 * checks that either return or throw with the given message. They also join a throwable chain's
 * messages, read required fields from a bid request's JSON, and escape a byte sequence in C style.
 */
package com.google.protobuf

import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics

import colorspace.ColorSpaceInfo
import colorspace.ColorSpaceSet
import constructors.ObjectConstructor
import factory.InstanceFactory
import graphics.Api26Bitmaps
import graphics.BitmapConfigs
import graphics.BitmapImage
import measurement.MeasurementSession
import measurement.OwnerType

import java.util.concurrent.ConcurrentSkipListMap

import org.bidon.sdk.adapter.AdAuctionParamSource
import org.json.JSONObject

class l1_2 : InstanceFactory, ObjectConstructor {

    /**
     * Each call returns a new, empty ConcurrentSkipListMap, so callers never share an instance.
     */
    override fun create(): Any {
        return ConcurrentSkipListMap<Any, Any?>()
    }

    companion object {

        // Bits 4, 8 and 0x10 of defaultsMask select the default config, alpha and colour space.
        @JvmStatic
        fun createBitmap2(width: Int, height: Int, config: Int, defaultsMask: Int): BitmapImage {
            // Worked example: a mask of 0x1C sets configId to 0, turns hasAlpha on and picks the
            // standard colour space. A mask without bit 0x10, such as 0x0C, throws before any
            // bitmap is made.
            var configId = config
            var hasAlpha = false
            if ((defaultsMask and 4) != 0) {
                configId = 0
            }
            if ((defaultsMask and 8) != 0) {
                hasAlpha = true
            }
            val colorSpace: ColorSpaceInfo = if ((defaultsMask and 0x10) != 0) {
                ColorSpaceSet.standard
            } else {
                throw NullPointerException("colorSpace")
            }
            // The API 26 helper takes configId directly, while the older path needs this mapped
            // Bitmap.Config.
            val bitmapConfig: Bitmap.Config = BitmapConfigs.toBitmapConfig(configId)
            val v0 = if (Build.VERSION.SDK_INT >= 26) {
                Api26Bitmaps.createBitmap(width, height, configId, hasAlpha, colorSpace)
            } else {
                // Below API 26 the bitmap is made without display metrics, and alpha is set on it
                // afterwards.
                val bitmap: Bitmap = Bitmap.createBitmap(null as DisplayMetrics?, width, height, bitmapConfig)
                bitmap.setHasAlpha(hasAlpha)
                bitmap
            }
            return BitmapImage(v0)
        }

        @JvmStatic
        fun checkArgumentNotNull(argument: Any?, message: String) {
            if (argument == null) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNotEmpty(arg: String?, errorMessage: String) {
            if (TextUtils.isEmpty(arg)) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        @JvmStatic
        fun flattenMessages(thrws: Throwable): String {
            val sb = StringBuilder()
            sb.append(thrws.message)
            // Walks the cause chain from the outer throwable inward, one message per line. An
            // outer message "a" with cause "b" gives "a\nb", and a null message is appended as the
            // text null.
            var t: Throwable? = thrws.cause
            while (t != null) {
                sb.append('\n')
                sb.append(t.message)
                t = t.cause
            }
            return sb.toString()
        }

        @JvmStatic
        fun getPlacementId(utils: l1_2, bidRequest: AdAuctionParamSource): String {
            val json: JSONObject? = bidRequest.json
            // org.json's getString throws JSONException when the key is absent, so the
            // IllegalArgumentException below is reached when the request has no JSON object.
            val string: String? = json?.getString("placement_id")
            if (string != null) {
                return string
            }
            throw IllegalArgumentException("PlacementId is required for RenlaRix")
        }

        @JvmStatic
        fun getSignalData(utils: l1_2, bidRequest: AdAuctionParamSource): String {
            val json: JSONObject? = bidRequest.json
            val string: String? = json?.getString("signaldata")
            if (string != null) {
                return string
            }
            throw IllegalArgumentException("SignalData is required for RenlaRix")
        }

        @JvmStatic
        fun checkNotFinished(session: MeasurementSession) {
            if (session.finished) {
                throw IllegalStateException("AdSession is finished")
            }
        }

        @JvmStatic
        fun checkStarted(session: MeasurementSession) {
            if (!session.started) {
                throw IllegalStateException("AdSession is not started")
            }
            // The started check runs first, so a session that was never started reports that error
            // even if it is also finished.
            checkNotFinished(session)
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, str: String, vararg args: Any?) {
            if (!condition) {
                // String.format runs only when the condition fails.
                throw IllegalArgumentException(String.format(str, *args))
            }
        }

        @JvmStatic
        fun checkNotNull(arg: Any?, message: String) {
            if (arg == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun escapeBytes(bytes: i_2): String {
            // The initial capacity equals the input length, which suffices only when nothing is
            // escaped; the builder grows as needed.
            val result = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b = bytes.e(i).toInt()
                // Quote, apostrophe and backslash are matched before the printable-range test,
                // because all three lie inside 32..126 and would otherwise be copied unescaped.
                when (b) {
                    34 -> result.append("\\\"")
                    39 -> result.append("\\'")
                    92 -> result.append("\\\\")
                    7  -> result.append("\\a")
                    8  -> result.append("\\b")
                    9  -> result.append("\\t")
                    10 -> result.append("\\n")
                    11 -> result.append("\\v")
                    12 -> result.append("\\f")
                    13 -> result.append("\\r")
                    else -> if (b in 32..126) {
                        result.append(b.toChar())
                    }
                    else {
                        result.append('\\')
                        // Other values become a backslash and three octal digits taken from bits
                        // 6-7, 3-5 and 0-2. For 127 that gives \177, and for 0 it gives \000.
                        result.append(((b ushr 6 and 3) + 48).toChar())
                        result.append(((b ushr 3 and 7) + 48).toChar())
                        result.append(((b and 7) + 48).toChar())
                    }
                }
            }
            return result.toString()
        }

        @JvmStatic
        fun checkNativeImpression(session: MeasurementSession) {
            // Passes only when the session's configured owner is NATIVE; any other owner throws.
            if (OwnerType.NATIVE != session.configuration.owner) {
                throw IllegalStateException("Impression event is not expected from the Native AdSession")
            }
        }
    }
}
