package ru.lorvimex.tds.sdk.error;

import protocol.ProtocolErrorMessage;

/**
 * Transaction error
 */
public class TransactionError {

    public final String sdkTransactionID;
    public final ProtocolErrorMessage errorMessage;

    /**
     * Both values are stored as given, with no null checks. The references are final, so they
     * cannot be reassigned after construction.
     */
    public TransactionError(String sdkTransactionID, ProtocolErrorMessage errorMessage) {

        this.sdkTransactionID = sdkTransactionID;
        this.errorMessage = errorMessage;
    }

    /**
     * Get error message instance
     *
     * @return ErrorMessage instance
     */
    public ProtocolErrorMessage getErrorMessage() {
        return errorMessage;
    }
    /**
     * Get SDK Transaction ID
     *
     * @return String value of SDK Transaction ID
     */
    public String getSDKTransactionID() {
        return sdkTransactionID;
    }
}
