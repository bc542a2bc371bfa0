package ru.lorvimex.tds.sdk.error;

import m6.h0_2;

/**
 * Error codes that can be returned by SDK during authentication.<br>
 */
public enum ProtocolErrorCode {
    /**
     * Received message is invalid
     */
    RECEIVED_MESSAGE_INVALID("101"),
    /**
     * Required field not found
     */
    REQUIRED_DATA_MISSING("201"),
    /**
     * Critical message extension not recognized
     */
    CRITICAL_EXTENSION_NOT_RECOGNIZED("202"),
    /**
     * Incorrect format of message fields
     */
    DATA_FORMAT_INVALID("203"),
    /**
     * Transaction ID not recognized
     */
    TRANSACTION_ID_NOT_RECOGNIZED("301"),
    /**
     * Failed to decrypt message content
     */
    DATA_DECRYPTION_FAILURE("302"),
    /**
     * Transaction timed out
     */
    TRANSACTION_TIMED_OUT("402"),
    /**
     * Permanent system failure
     */
    PERMANENT_SYSTEM_FAILURE("404"),
    /**
     * System connection failure
     */
    SYSTEM_CONNECTION_FAILURE("405");

    /**
     * Codes are three-digit strings grouped by their first digit: 1xx message, 2xx data fields,
     * 3xx transaction, 4xx system or connection.
     */
    public final String code;

    ProtocolErrorCode(String code) {
        this.code = code;
    }

    @h0_2
    @Override
    public String toString() {
        // Returns the numeric code, so DATA_FORMAT_INVALID shows as "203" in logs and string
        // concatenation.
        return code;
    }
}
