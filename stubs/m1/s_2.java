// Stands in for androidx.compose.ui.layout.LayoutKt: a = modifierMaterializerOf(modifier), as the 1.7.6 library builds it.
package m1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class s_2 {
    private s_2() {}

    @SuppressWarnings("unchecked")
    public static Function3<SkippableUpdater<Object>, Composer, Integer, Unit> a(Modifier modifier) {
        // The updater argument is never read; the group and both setters use the composer passed
        // beside it.
        Function3<Object, Composer, Integer, Unit> block = (updater, composer, changed) -> {
            int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReplaceableGroup(509942095);
            set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            set(composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            composer.endReplaceableGroup();
            return Unit.INSTANCE;
        };
        return (Function3<SkippableUpdater<Object>, Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(-1586257396, true, block);
    }

    private static <V> void set(Composer composer, V value, kotlin.jvm.functions.Function2<ComposeUiNode, V, Unit> block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
