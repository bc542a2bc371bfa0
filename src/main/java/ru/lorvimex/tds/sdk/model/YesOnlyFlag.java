/*
 * Flag with only a yes constant, stored as one letter that toString returns.
 */
package ru.lorvimex.tds.sdk.model;

import m6.h0_2;

public enum YesOnlyFlag {
    YES("Y");

    public final String jsonValue;

    YesOnlyFlag(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @h0_2
    @Override
    public String toString() {
        return jsonValue;
    }
}
