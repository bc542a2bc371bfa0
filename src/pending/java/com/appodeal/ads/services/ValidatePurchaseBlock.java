/*
 * Two-parameter coroutine block whose body just returns the Boolean it was created with. invoke
 * builds a fresh block through create, which stores the first argument as validated, then runs
 * invokeSuspend at once. So invoke(true, cont) yields true with no suspension.
 */
package com.appodeal.ads.services;

import gk.u_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import mk.i_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@mk.d_2(c = "com.appodeal.ads.services.ServicesSolutionImpl$validatePurchase$2", f = "ServicesSolutionImpl.kt", l = {}, m = "invokeSuspend")
public final class ValidatePurchaseBlock extends i_2 implements Function2 {
    public boolean validated;

    public ValidatePurchaseBlock(Continuation<? super ValidatePurchaseBlock> t) {
        // Arity 2 matches Function2: a Boolean and a Continuation.
        super(2, (Continuation) t);
    }

    @Override
    public final Object invoke(Object obj, Object p) {
        // A null or non-Boolean first argument fails in the cast or unboxing before the body runs.
        return ((ValidatePurchaseBlock) (Object) create(((Boolean) obj).booleanValue(), (Continuation) p)).invokeSuspend(u_2.a);
    }

    @Override
    @NotNull
    public final Continuation<u_2> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ValidatePurchaseBlock block = new ValidatePurchaseBlock((Continuation) continuation);
        block.validated = ((Boolean) obj).booleanValue();
        return (Continuation<u_2>) (Continuation) block;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        lk.a_2 suspended = lk.a_2.COROUTINE_SUSPENDED;
        gk.h_2.b(obj);
        return this.validated;
    }
}
