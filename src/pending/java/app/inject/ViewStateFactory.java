/*
 * Builds a Model from the Client provider, used as a Lazy when it already is one and wrapped in a
 * Memoizer otherwise, plus two booleans read from the flag providers on each call;
 * clientProvider.get() is never called in this class.
 */
package app.inject;

import java.util.Objects;

import client.Client;
import di.Provider;
import lazy.Lazy;
import memo.Memoizer;
import options.DebugFlag;
import options.FlagProvider;

public final class ViewStateFactory implements Provider {
	public final Provider<Client> clientProvider;
	public final Provider<Boolean> flagProvider;
	public final Provider<Boolean> debugProvider;

	/**
	 * The client arrives as a raw Provider, so its element type is unchecked; FlagProvider and
	 * DebugFlag are stored in Provider<Boolean> fields.
	 */
	public ViewStateFactory(Provider clientProvider, FlagProvider flagProvider, DebugFlag debugProvider) {
		this.clientProvider = clientProvider;
		this.flagProvider = flagProvider;
		this.debugProvider = debugProvider;
	}

	@Override
	public Object get() {
		Object instance = Memoizer.UNINIT;
		Provider<Client> client = this.clientProvider;
		// Reuse the provider if it is already lazy, otherwise wrap it
		Lazy lazyClient = client instanceof Lazy ? (Lazy) client : new Memoizer<>(Objects.requireNonNull(client));
		// Both flags are unboxed now, so a null from either throws NullPointerException; if
		// clientProvider is null, Objects.requireNonNull has already thrown before this line.
		return new Model(lazyClient, this.flagProvider.get().booleanValue(), this.debugProvider.get().booleanValue());
	}
}
