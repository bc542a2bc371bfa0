/*
 * Static helpers build a BillingResult, a report object from a string, a three-part string and an
 * ASN.1 vector, and name four position codes.
 */
package androidx.activity;

import com.android.billingclient.api.BillingResult;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;

import common.Marker;

public final class p_2 implements Marker {
    /**
     * A new builder is used on each call, so every call returns a separate BillingResult with just
     * these two fields set.
     */
    public static BillingResult a(int billingResponse, String debugMessage) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(billingResponse);
        builder.setDebugMessage(debugMessage);
        return builder.build();
    }

    public static com.mbridge.msdk.foundation.same.report.n_2 b(String str) {
        return new com.mbridge.msdk.foundation.same.report.n_2.a_2(str).a();
    }

    public static String c(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static void d(int capacity, ASN1Encodable encodable) {
        new ASN1EncodableVector(capacity).a(encodable);
    }

    /**
     * Codes 1 to 4 name corners and sides; any other code, including 0, returns the literal string
     * "null".
     */
    public static String e(int position) {
        switch (position) {
            case 1:
                return "NEAREST_CORNER";
            case 2:
                return "FARTHEST_CORNER";
            case 3:
                return "NEAREST_SIDE";
            case 4:
                return "FARTHEST_SIDE";
            default:
                return "null";
        }
    }
}
