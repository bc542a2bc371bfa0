/*
 * Supplies a new themed Context on each get() from a base ContextThemeWrapper, a theme resource id
 * and a Boolean flag. The flag picks ThemedContext when true and a plain ContextThemeWrapper when
 * false; both receive the same base and theme id.
 */
package app.inject2;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.config.ThemeFlagFactory;
import app.theme.ThemedContext;

public final class ThemedContextProvider implements ek.a_2<Context> {

    public final ek.a_2<ContextThemeWrapper> contextProvider;

    public final ek.a_2<Integer> themeResProvider;

    public final ek.a_2<Boolean> enabledProvider;

    public ThemedContextProvider(final ek.a_2 contextProvider,
                                 final rj.c_2 themeResProvider,
                                 final ThemeFlagFactory enabledProvider) {
        this.contextProvider = contextProvider;
        this.themeResProvider = themeResProvider;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public final Context get() {

        // All three providers are read before the branch, so the theme id and flag are fetched on
        // every call whichever context type results.
        ContextThemeWrapper contextThemeWrapper = this.contextProvider.get();
        int resId = themeResProvider.get().intValue();

        boolean enabled = this.enabledProvider.get().booleanValue();
        Context themedContext = enabled ?
                new ThemedContext(contextThemeWrapper, resId) :
                new ContextThemeWrapper(contextThemeWrapper, resId);

        return themedContext;

    }
}
