/*
 * Encodes the resend choice as a one-letter string that toString returns; ChallengeRequest holds
 * it in resendChallenge.
 */
package ru.lorvimex.tds.sdk.model;

import m6.h0_2;

public enum ResendChallengeFlag {
    YES("Y"),
    NO("N");

    public final String jsonValue;

    ResendChallengeFlag(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @h0_2
    @Override
    public String toString() {
        return jsonValue;
    }
}
