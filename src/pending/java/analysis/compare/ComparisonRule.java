/*
 * A two-argument test on TypeNode pairs, with a nested form for TypeElement pairs. instance
 * exposes the default engine from StandardComparison.Defaults.
 */
package analysis.compare;

import org.jetbrains.annotations.NotNull;

import model.TypeElement;
import model.TypeNode;

public interface ComparisonRule {
    public static final ComparisonEngine instance = StandardComparison.Defaults.ENGINE;

    boolean compare(@NotNull TypeNode first, @NotNull TypeNode second);

    public interface ElementComparator {
        boolean compare(@NotNull TypeElement first, @NotNull TypeElement second);
    }
}
