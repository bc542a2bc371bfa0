package ru.lorvimex.tds.sdk.model;

import m6.h0_2;

/**
 * Status of authentication/verification of the Cardholder
 */
public enum TransactionStatus {
    /**
     * Y - Authentication / Account Verification Successful
     */
    AUTH_SUCCESS("Y"),

    /**
     * N - Not Authenticated / Account Not Verified; Transaction denied
     */
    AUTH_DENIED("N"),

    /**
     * U - Authentication / Account Verification Could Not Be Performed; Technical or other problem, as indicated in ARes or RReq
     */
    AUTH_COULD_NOT_BE_PERFORMED("U"),

    /**
     * A - Attempts Processing Performed; Not Authenticated/Verified , but a proof of attempted authentication/verification is provided
     */
    ATTEMPTS_PERFORMED("A"),

    /**
     * C - Challenge Required; Additional authentication is required using the CReq/CRes
     */
    CHALLENGE_REQUIRED("C"),

    /**
     * D - Challenge Required; Decoupled Authentication confirmed
     */
    DECOUPLED_CHALLENGE_REQUIRED("D"),

    /**
     * R - Authentication / Account Verification Rejected; Issuer could reject; Transaction denied
     */
    AUTH_REJECTED("R"),

    /**
     * I - Informational only
     */
    INFORMATIONAL("I");

    public final String jsonValue;

    TransactionStatus(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @h0_2
    @Override
    public String toString() {
        // Returns the one-letter status, so AUTH_SUCCESS gives "Y". Each letter is unique, so the
        // letter alone identifies the status. C and D both need a challenge, and D means it is
        // decoupled.
        return jsonValue;
    }
}
