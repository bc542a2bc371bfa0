package ru.lorvimex.tds.sdk.device;

import androidx.annotation.NonNull;

import m6.h0_2;

/**
 * Dictionary of problem codes in retrieving the detailing device information
 */
public enum RestrictionErrorCode {
    /**
     * Market or regional restriction
     */
    MARKET_OR_REGIONAL_RESTRICTION("RE01"),
    /**
     * Param not supported
     */
    PARAM_NOT_SUPPORTED("RE02"),
    /**
     * Permission required
     */
    PERMISSION_REQUIRED("RE03"),
    /**
     * Value can not be blank
     */
    VALUE_IS_BLANK("RE04");

    public final String code;

    RestrictionErrorCode(String code) {
        this.code = code;
    }

    @h0_2
    @NonNull
    @Override
    public String toString() {
        // Returns the code, not the constant name, so PERMISSION_REQUIRED prints as "RE03". The
        // result is never null because every constant passes a literal.
        return code;
    }
}
