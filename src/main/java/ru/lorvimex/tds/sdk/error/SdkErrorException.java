package ru.lorvimex.tds.sdk.error;

/**
 * Custom exception thrown in case of SDK-specific error
 */
public class SdkErrorException extends Exception {

    public final ProtocolErrorCode errorCode;
    public final String description;

    /**
     * Constructor
     *
     * @param errorCode             Error code
     * @param description           Error description
     * @param methodName            Detail appended to the exception message
     */
    public SdkErrorException(ProtocolErrorCode errorCode, String description, String methodName) {
        // The message joins both strings with a colon, so ("Bad value", "init") gives "Bad value:
        // init". A null part prints as "null".
        super(description + ": " + methodName);

        this.errorCode = errorCode;
        this.description = description;
    }
}
