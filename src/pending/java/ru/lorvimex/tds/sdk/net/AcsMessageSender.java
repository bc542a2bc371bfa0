/*
 * Posts challenge requests and error messages to an ACS through ApiHttpClient. A CReq is
 * serialized with the shared serializer, encrypted by JoseUtils.encryptDirect under the ephemeral
 * key and counter, and posted as JOSE. parseCres rejects an empty reply and raises
 * ErrorMessageException for an error-type reply; decryptCres then decrypts the JWE and maps it to
 * ChallengeResponse. The async methods run on BackgroundExecutor.executor and only log failures.
 */
package ru.lorvimex.tds.sdk.net;

import com.fasterxml.jackson.core.JsonProcessingException;

import do_.d0_2;
import do_.x_2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.crypto.SecretKey;

import ru.lorvimex.tds.sdk.error.ErrorMessageException;
import ru.lorvimex.tds.sdk.error.ProtocolErrorCode;
import ru.lorvimex.tds.sdk.error.SdkException;
import ru.lorvimex.tds.sdk.image.BackgroundExecutor;
import ru.lorvimex.tds.sdk.jose.JoseUtils;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.model.ChallengeRequest;
import ru.lorvimex.tds.sdk.model.ChallengeResponse;
import ru.lorvimex.tds.sdk.model.ErrorMessage;
import ru.lorvimex.tds.sdk.model.MessageType;

import u6.p_2;

/**
 * Class for sending messages to ACS
 */
public final class AcsMessageSender {

    /**
     * Content type for encrypted CReq bodies.
     */
    public static final x_2 joseContentType = x_2.e.b("application/jose;charset=UTF-8");
    /**
     * Content type for error messages, which go out unencrypted.
     */
    public static final x_2 jsonContentType = x_2.e.b("application/json;charset=UTF-8");

    public final ApiHttpClient acsClient;
    /**
     * Implementation of JSON serializer to JSON;
     */
    public final p_2 serializer;

    /**
     * Constructor to create initialized instance of AcsMessageSender with given
     * ACS HTTP client and JSON serializer;
     *
     * @param acsClient ACS HTTP client to connect to ACS host
     * @param serializer Implementation of JSON serializer to (de)serialize objects from/to JSON;
     */
    public AcsMessageSender(ApiHttpClient acsClient, p_2 serializer) {

        this.acsClient = acsClient;
        this.serializer = serializer;
    }

    /**
     * Sending CReq to ACS and receiving CRes
     *
     * @param acsUrl URL of ACS
     * @param creq   Challenge Request message
     * @return CRes message from ACS server
     */
    public ChallengeResponse decryptCres(String acsUrl, ChallengeRequest creq,
                                         SecretKey sdkEphemeralSecretKey)
            throws SdkException, ErrorMessageException {

        // The counter is creq.sdkCounterStoA parsed as a byte. A null, a non-numeric value, or one
        // outside the byte range such as 128 throws NumberFormatException, which none of the
        // catches here handle.
        String cres = parseCres(sendCReq(acsUrl, creq, Byte.parseByte(creq.sdkCounterStoA), sdkEphemeralSecretKey));

        cres = JoseUtils.decryptJwe(cres, sdkEphemeralSecretKey);
        Logger.log(LogLevel.DEBUG, "CRes: " + cres);

        ChallengeResponse response;
        try {
            response = serializer.i(ChallengeResponse.class, cres);
        } catch (JsonProcessingException e) {
            Logger.log(LogLevel.ERROR, "Error on parse JWE object", e);
            // Reached when the decrypted text does not map to ChallengeResponse.
            throw new SdkException(ProtocolErrorCode.DATA_FORMAT_INVALID, "Error on parse JWE object");
        }

        return response;
    }

    /**
     * Send CReq to ACS asynchronously and only log the result
     *
     * @param acsUrl URL of ACS
     * @param creq   Challenge Request message
     */
    public void processCresAsync(String acsUrl, ChallengeRequest creq,
                                 SecretKey sdkEphemeralSecretKey) {
        // Returns at once; the result never reaches the caller, and any failure is only logged as
        // a warning.
        BackgroundExecutor.executor.execute(() -> decryptAndLogCres(acsUrl, creq, sdkEphemeralSecretKey));
    }

    /**
     * Sending error message to ACS
     *
     * @param acsUrl  ACS URL to send error to
     * @param message Error message instance to send
     */
    public void sendErrorAsync(String acsUrl, ErrorMessage message) {
        BackgroundExecutor.executor.execute(() -> sendErrorMessage(message, acsUrl));
    }

    private void sendErrorMessage(ErrorMessage message, String acsUrl) {
        try {
            String requestBodyString = serializer.j(message);

            // The reply is discarded; a failure is only logged below, so the caller never learns
            // the outcome.
            acsClient.post(acsUrl, requestBodyString, jsonContentType);
        } catch (Exception e) {

            Logger.log(LogLevel.WARNING, "Error on async sending error message", e);
        }
    }

    /**
     * Repeats decryptCres's send, check and decrypt steps without building a ChallengeResponse;
     * every exception, including an ACS error message, ends as a warning log.
     */
    private void decryptAndLogCres(String acsUrl, ChallengeRequest creq,
                                   SecretKey sdkEphemeralSecretKey) {
        try {
            String cres = parseCres(sendCReq(acsUrl, creq, Byte.parseByte(creq.sdkCounterStoA), sdkEphemeralSecretKey));
            cres = JoseUtils.decryptJwe(cres, sdkEphemeralSecretKey);
            Logger.log(LogLevel.DEBUG, "CRes: " + cres);
        } catch (Exception e) {
            Logger.log(LogLevel.WARNING, "Error on async sending error message", e);
        }
    }

    public d0_2 sendCReq(String acsUrl, ChallengeRequest creq, byte sdkCounterStoA,
                           SecretKey sdkEphemeralSecretKey)
            throws SdkException {

        try {
            String creqString = serializer.j(creq);
            Logger.log(LogLevel.DEBUG, "CReq: " + creqString);
            creqString =  JoseUtils.encryptDirect(creqString, creq.acsTransID,
                    sdkEphemeralSecretKey, sdkCounterStoA);
            Logger.log(LogLevel.DEBUG, "Encrypted CReq: " + creqString);

            return acsClient.post(acsUrl, creqString, joseContentType);
        } catch (JsonProcessingException e) {
            Logger.log(LogLevel.ERROR, "CReq serialization error", e);

            throw new SdkException(ProtocolErrorCode.DATA_FORMAT_INVALID, "CReq serialization error");
        } catch (SocketTimeoutException e) {
            Logger.log(LogLevel.ERROR, "ACS timeout error", e);

            throw new SdkException(ProtocolErrorCode.TRANSACTION_TIMED_OUT, "ACS timeout error");
        } catch (IOException e) {
            Logger.log(LogLevel.ERROR, "ACS communication error", e);

            throw new SdkException(ProtocolErrorCode.SYSTEM_CONNECTION_FAILURE, "ACS communication error");
        }
    }

    public String parseCres(d0_2 cresString) throws SdkException, ErrorMessageException {

        // A null response, or one whose i is null, counts as no reply.
        if (cresString == null || cresString.i == null) {
            Logger.log(LogLevel.ERROR, "CRes is empty or no response from ACS");

            throw new SdkException(ProtocolErrorCode.RECEIVED_MESSAGE_INVALID, "CRes is empty or no response from ACS");
        }

        try {
            String cres = cresString.i.j();
            Logger.log(LogLevel.DEBUG, "RAW CRes: " + cres);

            ErrorMessage errorMessage;
            try {
                // Try to parse error message
                errorMessage = serializer.i(ErrorMessage.class, cres);
                // A reply that parses but carries another message type falls through and is
                // returned as is.
                if (MessageType.ERROR.toString().equals(errorMessage.messageType)) {
                    throw new ErrorMessageException(errorMessage.errorDescription, errorMessage.errorCode,
                            errorMessage.errorDetail);
                }
            } catch (JsonProcessingException ignore) {
            }

            return cres;
        } catch (IOException e) {
            Logger.log(LogLevel.ERROR, "CRes reading error", e);

            throw new SdkException(ProtocolErrorCode.RECEIVED_MESSAGE_INVALID, "CRes reading error");
        }
    }
}
