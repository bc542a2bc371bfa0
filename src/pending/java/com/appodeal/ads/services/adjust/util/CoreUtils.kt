/*
 * Bundles unrelated helpers. An instance turns a binder into an asset-module service and, as a
 * neighbor provider, yields a class model's mapped supertypes for a graph search; the secondary
 * constructor checks that a response carries the values its mode needs. The companion helpers
 * share no state: they resize flat key/value arrays into new copies, mix hash bits, attach causes
 * to coroutine failures, approximate types with cycle detection, build color matrices, raise
 * assertion or verification errors, and create a preference store.
 */
package com.appodeal.ads.services.adjust.util

import android.os.IBinder
import androidx.activity.b0_2
import assetservice.AssetModuleService
import assetservice.AssetModuleServiceProxy
import assetservice.BinderConverter
import collect.ArrayCopy
import collect.IterableOps
import com.appodeal.ads.adapters.yandex.MessageTemplates
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzafw
import com.google.common.base.VerifyException
import com.vungle.warren.utility.e_2
import descriptors.ClassModel
import dispatch.DispatcherSet
import flow.ValueCollector
import graph.GraphSearch
import java.util.HashSet
import kotlinx.coroutines.d_2
import prefs.PreferenceStoreDelegate
import resolve.SupertypeMapping
import seq.SequenceIterable
import seq.SequenceOps
import typecheck.TypeQueries
import typecheck.TypeRules
import typemodel.SimpleTypeRef
import typemodel.TypeRef
import typing.TypeHead

class CoreUtils() : BinderConverter, GraphSearch.NeighborProvider {
    override fun neighborsOf(node: Any?): Iterable<*> {
        // A node that is not a ClassModel throws ClassCastException; each supertype is mapped
        // through SupertypeMapping.instance.
        val supertypes = (node as ClassModel).typeConstructor.supertypes
        return SequenceIterable(SequenceOps.transform(IterableOps.asLazySequence(supertypes), SupertypeMapping.instance))
    }

    // Returns the local service when present, otherwise a proxy over the binder.
    override fun asInterface(binder: IBinder?): Any? {
        if (binder == null) return null
        // A binder in this process returns its own object here; anything that is not an
        // AssetModuleService is reached through a proxy instead.
        val local = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
        return if (local is AssetModuleService) local else AssetModuleServiceProxy(binder)
    }

    // Validates the values that accompany each operation type of the response.
    constructor(response: zzafw) : this() {
        if (response.zzg()) {
            response.zzc()
        } else {
            response.zzb()
        }
        response.zzb()
        if (!response.zzh()) {
            return
        }
        val mode: String = response.zzd()
        // Unrecognized modes become 3, which no listed mode uses; VERIFY_EMAIL gives 1 and runs
        // the checks below, while EMAIL_SIGNIN (4) or an unknown mode skips them.
        val operation = when (mode) {
            "REVERT_SECOND_FACTOR_ADDITION" -> 6
            "PASSWORD_RESET" -> 0
            "VERIFY_EMAIL" -> 1
            "VERIFY_AND_CHANGE_EMAIL" -> 5
            "EMAIL_SIGNIN" -> 4
            "RECOVER_EMAIL" -> 2
            else -> 3
        }
        // Only the first true flag among zzf, zzg and zze picks a check; a failed Preconditions
        // check throws and aborts construction.
        if (operation != 4 && operation != 3) {
            if (response.zzf()) {
                val value = response.zzb()
                val info = e_2.y(response.zza())
                Preconditions.checkNotEmpty(value)
                Preconditions.checkNotNull(info)
            } else if (response.zzg()) {
                val otherValue = response.zzc()
                val value = response.zzb()
                Preconditions.checkNotEmpty(otherValue)
                Preconditions.checkNotEmpty(value)
            } else if (response.zze()) {
                Preconditions.checkNotEmpty(response.zzb())
            }
        }
    }

    companion object {
        @JvmField val primary: CoreUtils = CoreUtils()
        @JvmField val secondary: CoreUtils = CoreUtils()

        // MurmurHash3 mixing step for a single 32-bit block.
        @JvmStatic
        fun murmurScramble(input: Int): Int = 461845907 * Integer.rotateLeft((-862048943).toInt() * input, 15)

        /**
         * Returns a copy two slots longer with the pair at index and index + 1, so index must lie
         * in 0..array.size; size 4 and index 2 give size 6 with the pair in slots 2 and 3.
         */
        @JvmStatic
        fun insertPair(index: Int, key: Any?, value: Any?, array: Array<Any?>): Array<Any?> = arrayOfNulls<Any>(array.size + 2).apply {
            ArrayCopy.copyPrefix(array, this, 0, index, 6)
            ArrayCopy.copyShifted(array, index + 2, this, index, array.size)
            this[index] = key
            this[index + 1] = value
        }

        /**
         * An array shorter than two makes arrayOfNulls throw NegativeArraySizeException; removeAt
         * likewise fails on an empty array.
         */
        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>) = arrayOfNulls<Any>(array.size - 2).apply {
            ArrayCopy.copyPrefix(array, this, 0, index, 6)
            ArrayCopy.copyShifted(array, index, this, index + 2, array.size)
        }

        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>) = arrayOfNulls<Any>(array.size - 1).apply {
            ArrayCopy.copyPrefix(array, this, 0, index, 6)
            ArrayCopy.copyShifted(array, index, this, index + 1, array.size)
        }

        @JvmStatic
        suspend fun invokeWithCause(collector: ValueCollector, action: suspend ValueCollector.(Throwable?) -> Unit, cause: Throwable?) {
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                // Keep the original cause attached to the new failure.
                if (cause != null && cause !== e) {
                    // addSuppressed throws IllegalArgumentException when passed the same object,
                    // so the identity check covers an action that rethrows cause itself.
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        // Expands a type through type parameters and wrapper types; returns null on a cycle.
        @JvmStatic
        fun approximateType(type: TypeRef, visited: HashSet<TypeHead>): TypeRef? {
            val rules: TypeRules = TypeRules.shared

            val head = rules.constructorOf(type)
            // Heads are never removed from visited, so meeting one again anywhere along the
            // expansion chain returns null.
            if (!visited.add(head)) return null

            // A type parameter expands its representative bound instead; heads that are neither
            // type parameters nor value classes come back unchanged.
            val typeParameter = TypeQueries.Defaults.typeParameterOf(head)

            return if (typeParameter != null) {
                val bound = TypeQueries.Defaults.representativeBoundOf(typeParameter)
                val expanded = approximateType(bound, visited) ?: return null

                val isDefined = TypeQueries.Defaults.isValueClass(rules.constructorOf(bound))

                val isDefinedNullable = isDefined
                        || (bound is SimpleTypeRef && TypeQueries.Defaults.isNullableMarker(bound))

                // Return the nullable bound when the expansion is a nullable-marker simple type,
                // type is marked nullable and the bound is a value class or a nullable marker;
                // otherwise carry type's nullability onto an expansion not yet marked nullable.
                if (expanded is SimpleTypeRef && TypeQueries.Defaults.isNullableMarker(expanded) && TypeQueries.Defaults.isMarkedNullable(type) && isDefinedNullable)
                    rules.makeNullable(bound)
                else if (!TypeQueries.Defaults.isMarkedNullable(expanded) && rules.isNullableType(type))
                    rules.makeNullable(expanded)
                else expanded
            } else if (TypeQueries.Defaults.isValueClass(head)) {
                val underlying = TypeQueries.Defaults.underlyingTypeOf(type) ?: return null
                val expanded = approximateType(underlying, visited) ?: return null

                // A nullable value-class type stays as is when its expansion is already nullable
                // in either sense; otherwise the expansion is made nullable.
                if (TypeQueries.Defaults.isMarkedNullable(type)) {
                    if (TypeQueries.Defaults.isMarkedNullable(expanded) || (expanded is SimpleTypeRef && TypeQueries.Defaults.isNullableMarker(expanded)))
                        type
                    else rules.makeNullable(expanded)
                } else expanded
            } else type
        }

        @JvmStatic
        fun identityColorMatrix(): FloatArray = floatArrayOf(
            1f, 0f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f, 0f,
            0f, 0f, 1f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )

        /**
         * The message-only AssertionError has no cause yet, so initCause can set one; the Unit
         * return is never reached.
         */
        @JvmStatic
        fun failInternalWithCause(cause: Exception, template: String, vararg args: Any?) {
            val failure = AssertionError("INTERNAL ASSERTION FAILED: ${template.format(*args)}")

            failure.initCause(cause)
            throw failure
        }

        /**
         * Nothing marks code after a call as unreachable; if the template's specifiers do not
         * match args, String.format throws IllegalFormatException instead.
         */
        @JvmStatic
        fun failInternal(template: String, vararg args: Any?): Nothing = throw AssertionError("INTERNAL ASSERTION FAILED: ${template.format(*args)}")

        @JvmStatic
        fun checkInternal(condition: Boolean, template: String, vararg args: Any?) {
            if (!condition) {
                failInternal(template, *args)
            }
        }

        @JvmStatic
        fun checkNotNullInternal(reference: Any?, template: String, vararg args: Any?) {
            if (reference == null) {
                failInternal(template, *args)
            }
        }

        /**
         * Creates a new delegate on every call; its second argument always supplies an empty list.
         */
        @JvmStatic
        fun createDataStore(name: String): PreferenceStoreDelegate = PreferenceStoreDelegate(
            name,
            { emptyList() },
            d_2.a(DispatcherSet.background.plus(b0_2.b()))
        )

        // Fills a 4x5 color matrix with a saturation of zero (grayscale).
        @JvmStatic
        fun setGrayscaleMatrix(matrix: FloatArray) {
            // Entry (row, column) sits at row * 5 + column, so matrix needs at least 19 values.
            matrix.fill(0f, 0, matrix.size)
            // Only matrix[18], alpha's own entry, survives; entries 0, 6 and 12 are overwritten
            // below.
            matrix[0] = 1f; matrix[12] = 1f
            matrix[6] = 1f; matrix[18] = 1f

            // scale is 1, so the weights 0.213, 0.715 and 0.072 sum to 1; all three color rows
            // share them, turning pure red (1, 0, 0) into (0.213, 0.213, 0.213).
            val scale = 1f - 0f
            val redWeight = 0.213f * scale
            val greenWeight = 0.715f * scale
            val blueWeight = 0.072f * scale
            matrix[0] = redWeight + 0f
            matrix[1] = greenWeight
            matrix[2] = blueWeight
            matrix[5] = redWeight
            matrix[6] = greenWeight + 0f
            matrix[7] = blueWeight
            matrix[10] = redWeight
            matrix[11] = greenWeight
            matrix[12] = blueWeight + 0f
        }

        /**
         * reference is used only to render the message, which happens only when condition is
         * false.
         */
        @JvmStatic
        fun verifyOrThrow(reference: Any?, template: String, condition: Boolean) {
            if (!condition) {
                throw VerifyException(MessageTemplates.render(template, reference))
            }
        }
    }

}
