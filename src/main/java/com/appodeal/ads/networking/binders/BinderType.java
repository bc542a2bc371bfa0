/*
 * Enumerates the fourteen kinds of binder and names the subset used by default.
 */
package com.appodeal.ads.networking.binders;

import hk.p0_2;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public enum BinderType {

    AdRequest,

    Services,

    Adapters,

    Advertising,

    Connection,

    Location,

    User,

    Segment,

    ServicesData,

    Session,

    Sessions,

    Get,

    Base,

    Revenue;

    /**
     * Eight of the fourteen kinds are in this set. AdRequest, Services, Adapters, Sessions, Get
     * and Revenue are left out.
     */
    @NotNull
    public static final Set<BinderType> defaultTypes = p0_2.d(new BinderType[]{
            BinderType.Base,
            BinderType.Advertising,
            BinderType.Connection,
            BinderType.Location,
            BinderType.User,
            BinderType.Segment,
            BinderType.ServicesData,
            BinderType.Session
    });
}
