// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt: composableLambda and composableLambdaInstance, blocks written against app.compose.Composer.
package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = q0.b_2.b(composer, key, block)

fun composableLambdaInstance(key: Int, block: Any, tracked: Boolean): ComposableLambda = q0.b_2.c(key, block, tracked)
