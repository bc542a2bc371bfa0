/*
 * Maps each message version to its dotted string, which toString returns and ChallengeRequest uses
 * as its default.
 */
package ru.lorvimex.tds.sdk.model;

import m6.h0_2;

public enum MessageVersion {
    V2_1_0("2.1.0"),
    V2_2_0("2.2.0");

    public final String strValue;

    MessageVersion(String strValue) {
        this.strValue = strValue;
    }

    @h0_2
    @Override
    public String toString() {
        return strValue;
    }
}
