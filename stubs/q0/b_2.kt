// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt: b = composableLambda(composer, key, block), c = composableLambdaInstance(key, block, tracked). Blocks written against j0.k_2 get it wrapped around the real Composer.
package q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import j0.k_2

object b_2 {
    /**
     * b always creates a tracked lambda; the library's composableLambda takes tracked as a
     * parameter.
     */
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(runtime.Composer.unwrap(composer), key, true, wrap(block))

    fun c(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, wrap(block))

    @Suppress("UNCHECKED_CAST")
    private fun wrap(block: Any): Any = when {
        block.javaClass.methods.any { it.name == "invoke" && it.parameterTypes.contentEquals(sourceForm) } -> SourceBlock(block)
        block is Function3<*, *, *, *> -> Block3(block as Function3<Any?, k_2, Int, Any?>)
        else -> Block2(block as Function2<k_2, Int, Any?>)
    }

    private val sourceForm = arrayOf(Composer::class.java, Int::class.javaPrimitiveType)

    // a class of the app's source that implements `@Composable () -> Unit`: the Compose plugin gives it
    // invoke(Composer, int) and no Function2 bridge
    private class SourceBlock(val block: Any) : (Composer, Int) -> Any? {
        private val method = block.javaClass.getMethod("invoke", *sourceForm)
        override fun invoke(composer: Composer, changed: Int): Any? = method.invoke(block, composer, changed)
        override fun equals(other: Any?) = other is SourceBlock && other.block == block
        override fun hashCode() = block.hashCode()
    }

    private class Block2(val block: Function2<k_2, Int, Any?>) : (Composer, Int) -> Any? {
        override fun invoke(composer: Composer, changed: Int): Any? = block(k_2.of(composer), changed)
        override fun equals(other: Any?) = other is Block2 && other.block == block
        override fun hashCode() = block.hashCode()
    }

    private class Block3(val block: Function3<Any?, k_2, Int, Any?>) : (Any?, Composer, Int) -> Any? {
        override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? = block(scope, k_2.of(composer), changed)
        override fun equals(other: Any?) = other is Block3 && other.block == block
        override fun hashCode() = block.hashCode()
    }
}
