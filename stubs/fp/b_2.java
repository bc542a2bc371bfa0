// Stands in for Koin's ScopeRegistry companion (R8 name): c = the root scope qualifier. Java, as Kotlin sees that getter as internal.
package fp;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class b_2 {
    public static final StringQualifier c = ScopeRegistry.Companion.getRootScopeQualifier();
}
