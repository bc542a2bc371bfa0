package ru.lorvimex.tds.sdk.model;

import m6.h0_2;

/**
 * The reason why a transaction was cancelled by cardholder
 */
public enum ChallengeCancelReason {
    /**
     * 01 - Cardholder selected cancel
     */
    BY_CARDHOLDER("01"),

    /**
     * 03 - Transaction Timed Out Decoupled Authentication;
     */
    DECOUPLED_AUTH_TRANSACTION_TIMEOUT("03"),

    /**
     * 06 - Transaction Error
     */
    TRANSACTION_ERROR("06"),

    /**
     * 07 - Unknown
     */
    UNKNOWN("07"),

    /**
     * 08 - Transaction Timed Out at the SDK
     */
    SDK_TRANSACTION_TIMEOUT("08"),;

    public final String jsonValue;

    ChallengeCancelReason(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @h0_2
    @Override
    public String toString() {
        // Returns the two-digit code, so SDK_TRANSACTION_TIMEOUT gives "08". The codes are not
        // consecutive, so ordinal() cannot stand in for them.
        return jsonValue;
    }
}
