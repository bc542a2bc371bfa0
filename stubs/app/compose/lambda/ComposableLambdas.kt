// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt: composableLambda and composableLambdaInstance, blocks written against app.compose.Composer.
// composableLambdaInstance returns the composable function type its caller declares (a plain cast: Kotlin's `as` to a
// function type checks the arity, and a ComposableLambda counts as a Function2).
package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = q0.b_2.b(composer, key, block)

@Suppress("UNCHECKED_CAST")
fun <T> composableLambdaInstance(key: Int, block: Any, tracked: Boolean): T = q0.b_2.c(key, block, tracked) as T
