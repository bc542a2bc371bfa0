/*
 * Builds a new Session on each get() by resolving four providers and passing their results to the
 * Session constructor. The constructor takes the download source first, then repository, policy
 * and Cache, which is the order ActivityComponentImpl uses when passing its download source,
 * settings helper, helper and cache providers.
 */
package app.inject2;

import app.cache.Cache;
import app.config.Policy;
import app.config.Repository;
import app.config.Session;
import app.core.DownloadSource;

public final class ContextualServiceProvider implements ek.a_2<Session> {
    public final ek.a_2<Policy> policyProvider;
    public final ek.a_2<Repository> repositoryProvider;
    public final ek.a_2<DownloadSource> ownerProvider;
    public final ek.a_2<Cache> clockProvider;

    public ContextualServiceProvider(final ek.a_2<DownloadSource> ownerProvider, final ek.a_2<Repository> repositoryProvider, final ek.a_2<Policy> policyProvider, final ek.a_2<Cache> clockProvider) {
        this.ownerProvider =  ownerProvider;
        this.repositoryProvider = repositoryProvider;
        this.policyProvider = policyProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Session get() {
        return new Session(this.ownerProvider.get(), this.repositoryProvider.get(), this.policyProvider.get(), this.clockProvider.get());
    }
}
