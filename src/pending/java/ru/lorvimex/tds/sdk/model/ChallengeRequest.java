/*
 * Data holder for a challenge request that AcsMessageSender serializes; messageType and
 * messageVersion start as the CReq and 2.1.0 strings.
 */
package ru.lorvimex.tds.sdk.model;

import java.util.List;

import m6.r_2;

@r_2(r_2.a_2.NON_EMPTY)
public class ChallengeRequest {

    public String messageType = MessageType.CREQ.toString();
    public String messageVersion = MessageVersion.V2_1_0.toString();
    public String threeDSServerTransID;
    public String acsTransID;
    public String sdkTransID;
    /**
     * AcsMessageSender parses this with Byte.parseByte, so it must be a decimal from -128 to 127.
     */
    public String sdkCounterStoA;

    public String challengeDataEntry;
    public String challengeHTMLDataEntry;

    public String challengeNoEntry;
    public WhitelistingFlag whilelistingDataEntry;
    public ChallengeCancelReason challengeCancel;
    public ResendChallengeFlag resendChallenge;
    public Boolean oobContinue;

    public List<MessageExtension> messageExtension;
}
