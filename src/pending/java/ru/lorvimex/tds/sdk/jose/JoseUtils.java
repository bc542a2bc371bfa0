package ru.lorvimex.tds.sdk.jose;

import com.emvco3ds.sdk.spec.SDKRuntimeException;
import com.nimbusds.jose.JOSEException;
import com.vungle.warren.utility.e_2;

import java.net.URI;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import crypto.DirectDecrypter;
import crypto.DirectEncrypter;
import crypto.ECDSAVerifier;
import crypto.RSAEncrypter;
import crypto.RSASSAVerifier;

import cryptoimpl.BaseJWSProvider;
import cryptoimpl.ConcatKDF;
import cryptoimpl.ECDH;

import jca.JCAContext;

import jose.Algorithm;
import jose.EncryptionMethod;
import jose.JOSEObject;
import jose.JWEAlgorithm;
import jose.JWEHeader;
import jose.JWEObject;
import jose.JWSAlgorithm;
import jose.JWSHeader;
import jose.JWSObject;
import jose.JWSVerifier;
import jose.Payload;

import jwk.Curve;
import jwk.ECKey;
import jwk.JWK;
import jwk.KeyUse;

import jwt.EncryptedJWT;
import jwt.JWTClaimsSet;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import ru.lorvimex.tds.sdk.jwe.AesCbcHmacKey;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;

import util.Base64;
import util.Base64URL;
import util.ByteUtils;
import util.JSONObjectUtils;
import util.StandardCharset;
import util.X509CertUtils;

/**
 * Mainly encapsulates JOSE operations which might not be familiar to the most of the Java-programmers
 */
public class JoseUtils {

    static {
        Security.removeProvider("BC");
        // the shared BouncyCastle provider instance is created on first use
        if (e_2.a == null) {
            e_2.a = new BouncyCastleProvider();
        }
        Security.addProvider(e_2.a);
    }

    /**
     * encrypts string with symmetric key <B>{@code secretKey}</B>
     * Creates JWE object with dir (direct usage of shared symmetric key), using the first 32 bytes of the key
     *
     * @param data      plain text
     * @param kid       kid which should be included in JWE header
     * @param secretKey shared symmetric key
     * @return prepared JWE object URL compact serialized
     */
    public static String encryptDirect(String data, String kid, SecretKey secretKey, byte macLength) {
        JWEAlgorithm alg = JWEAlgorithm.DIR;
        EncryptionMethod enc = EncryptionMethod.A128CBC_HS256;
        try {
            if (alg.name.equals(Algorithm.NONE.name)) {
                throw new IllegalArgumentException("The JWE algorithm \"alg\" cannot be \"none\"");
            }
            if (enc == null) {
                throw new IllegalArgumentException("The encryption method \"enc\" parameter must not be null");
            }
            JWEHeader header = new JWEHeader(alg, enc, null, null, null, null, null, null, null, null, null, kid, null, null, null, null, null, 0, null, null, null, null);
            JWEObject jweObject = new JWEObject(header, new Payload(data));
            jweObject.encrypt(new AesCbcHmacKey(Arrays.copyOfRange(secretKey.getEncoded(), 0, 32), macLength));
            return jweObject.serialize();
        } catch (JOSEException e) {
            Logger.log(LogLevel.ERROR, "Error on parse JWE object", e);
            throw new SDKRuntimeException("Error on parse JWE object");
        }
    }

    /**
     * Verifies JWS receiver as string against particular root certificate:
     * checks the last certificate of the x5c header chain against the root certificate,
     * then verifies the JWS signature with the public key of the first certificate of the chain
     *
     * @param receiver     JWS with ACS data
     * @param rootCertStor subsidiary DS Root CA certificate used in subsidiary chain of trust to validate ACS certificate
     * @return JWS payload as string
     */
    @SuppressWarnings("ConstantConditions")
    public static String verifyJws(String receiver, X509Certificate rootCertStor) throws SDKRuntimeException {
        JWSObject jwsObject;
        try {
            Base64URL[] parts = JOSEObject.split(receiver);
            if (parts.length != 3) {
                throw new ParseException("Unexpected number of Base64URL parts, must be three", 0);
            }
            jwsObject = new JWSObject(parts[0], parts[1], parts[2]);
        } catch (ParseException e) {
            Logger.log(LogLevel.ERROR, "JWS parse error", e);
            throw new SDKRuntimeException("JWS parsing failed");
        }

        //certificate chain verification
        JWSHeader header = jwsObject.header;
        List<Base64> certs = header.x509CertChain;
        if (certs == null || certs.isEmpty()) {
            Logger.log(LogLevel.ERROR, "ACS certificate chain missing");
            throw new SDKRuntimeException("ACS certificate chain missing");
        }
        byte[] acsCertBytes = certs.get(certs.size() - 1).decode();
        Certificate signingCert = null;
        X509Certificate acsCert = null;
        try {
            acsCert = X509CertUtils.parse(acsCertBytes);
        } catch (CertificateException e) {
            // an unparsable certificate fails the verification
            Logger.log(LogLevel.ERROR, "ACS certificate parsing failed", e);
            throw new SDKRuntimeException("ACS certificate parsing failed");
        }
        try {
            acsCert.checkValidity();
        } catch (CertificateExpiredException e) {
            Logger.log(LogLevel.ERROR, "ACS certificate expired", e);
            throw new SDKRuntimeException("ACS certificate expired");
        } catch (CertificateNotYetValidException e) {
            Logger.log(LogLevel.ERROR, "ACS certificate not yet valid", e);
            throw new SDKRuntimeException("ACS certificate not yet valid");
        }
        try {
            acsCert.verify(rootCertStor.getPublicKey());
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "ACS certificate verification failed", e);
            throw new SDKRuntimeException("ACS certificate verification failed");
        }
        // each certificate of the chain must be issued by the one following it
        X509Certificate issuerCert = acsCert;
        for (int i = certs.size() - 2; i >= 0; i--) {
            try {
                X509Certificate chainCert = X509CertUtils.parse(certs.get(i).decode());
                chainCert.checkValidity();
                chainCert.verify(issuerCert.getPublicKey());
                issuerCert = chainCert;
            } catch (Exception e) {
                Logger.log(LogLevel.ERROR, "ACS certificate chain verification failed", e);
                throw new SDKRuntimeException("ACS certificate chain verification failed");
            }
        }

        //jws signature verification
        try {
            JWSAlgorithm alg = (JWSAlgorithm) header.algorithm;
            List<Base64> acsCertList = header.x509CertChain;
            BaseJWSProvider verifierProvider;
            JWSVerifier verifier;
            if (alg.equals(JWSAlgorithm.RS256) || alg.equals(JWSAlgorithm.PS256)) {
                Object supportedAlgorithms = RSASSAVerifier.SUPPORTED_ALGORITHMS;
                byte[] signingCertBytes = acsCertList.get(0).decode();
                try {
                    signingCert = X509CertUtils.parse(signingCertBytes);
                } catch (CertificateException e) {
                    // an unparsable certificate leaves signingCert null
                }
                RSAPublicKey publicKey = (RSAPublicKey) signingCert.getPublicKey();
                RSASSAVerifier verifierRsa = new RSASSAVerifier(publicKey);
                verifierProvider = verifierRsa;
                verifier = verifierRsa;
            } else if (alg.equals(JWSAlgorithm.ES256)) {
                Object supportedAlgorithms = ECDSAVerifier.SUPPORTED_ALGORITHMS;
                byte[] signingCertBytes = acsCertList.get(0).decode();
                try {
                    signingCert = X509CertUtils.parse(signingCertBytes);
                } catch (CertificateException e) {
                    // an unparsable certificate leaves signingCert null
                }
                ECPublicKey publicKey = (ECPublicKey) signingCert.getPublicKey();
                ECDSAVerifier verifierEc = new ECDSAVerifier(publicKey);
                verifierProvider = verifierEc;
                verifier = verifierEc;
            } else {
                Logger.log(LogLevel.ERROR, "Unsupported algorithm: " + alg);
                throw new SDKRuntimeException("Unsupported algorithm");
            }
            JCAContext jcaContext = verifierProvider.jcaContext;
            if (e_2.a == null) {
                e_2.a = new BouncyCastleProvider();
            }
            jcaContext.provider = e_2.a;
            if (!jwsObject.verify(verifier)) {
                Logger.log(LogLevel.ERROR, "JWS validation failed");
                throw new SDKRuntimeException("JWS validation failed");
            }
        } catch (JOSEException e) {
            Logger.log(LogLevel.ERROR, "JWS validation error", e);
            throw new SDKRuntimeException("JWS validation error");
        }
        return jwsObject.payload.toString();
    }

    /**
     * Encrypts string with ACS provided {@code publicKey}
     * Internally performs ECDH with a generated ephemeral key pair, whose public part is put in the JWE header
     *
     * @param data      plain text, which must be a valid JWT claims set
     * @param publicKey ACS public key
     * @param kid       kid of {@code publicKey}, used in the key derivation
     * @return prepared JWE object URL compact serialized
     */
    public static String encryptEcdh(String data, ECPublicKey publicKey, String kid) throws SDKRuntimeException {
        try {
            JWTClaimsSet.parse(data);
            KeyPair sdkEphemeralKeyPair = generateEcKeyPair();
            SecretKey sharedKey = deriveEcdhKey(publicKey, (ECPrivateKey) sdkEphemeralKeyPair.getPrivate(), kid);
            Curve crv = Curve.P_256;
            ECPublicKey ephemeralPublicKey = (ECPublicKey) sdkEphemeralKeyPair.getPublic();
            int fieldSize = ephemeralPublicKey.getParams().getCurve().getField().getFieldSize();
            Base64URL x = ECKey.encodeCoordinate(ephemeralPublicKey.getW().getAffineX(), fieldSize);
            fieldSize = ephemeralPublicKey.getParams().getCurve().getField().getFieldSize();
            Base64URL y = ECKey.encodeCoordinate(ephemeralPublicKey.getW().getAffineY(), fieldSize);
            if (crv == null) {
                throw new IllegalArgumentException("The curve must not be null");
            }
            JWK ephemeralJwk;
            try {
                ephemeralJwk = new ECKey(crv, x, y, (KeyUse) null, (Set) null, (Algorithm) null, (String) null, (URI) null,
                        (Base64URL) null, (Base64URL) null, (List) null, (KeyStore) null);
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
            JWEAlgorithm alg = JWEAlgorithm.DIR;
            EncryptionMethod enc = EncryptionMethod.A128CBC_HS256;
            if (alg.name.equals(Algorithm.NONE.name)) {
                throw new IllegalArgumentException("The JWE algorithm \"alg\" cannot be \"none\"");
            }
            if (enc == null) {
                throw new IllegalArgumentException("The encryption method \"enc\" parameter must not be null");
            }
            ECKey epk = ECKey.parse(JSONObjectUtils.parse(-1, ephemeralJwk.toJSONString()));
            JWEHeader header = new JWEHeader(alg, enc, null, null, null, null, null, null, null, null, null, null, epk, null, null, null, null, 0, null, null, null, null);
            JWEObject jweObject = new JWEObject(header, new Payload(data));
            jweObject.encrypt(new DirectEncrypter(sharedKey));
            return jweObject.serialize();
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to encrypt data", e);
            throw new SDKRuntimeException("Unable to encrypt data", e);
        }
    }

    /**
     * Encrypts string with the RSA public key of the TDS Server
     *
     * @param data          plain text, which must be a valid JWT claims set
     * @param tdsServerCert RSA public key of TDS
     * @return prepared JWE object URL compact serialized
     */
    public static String encryptRsa(String data, RSAPublicKey tdsServerCert) throws SDKRuntimeException {
        try {
            JWTClaimsSet payload = JWTClaimsSet.parse(data);
            JWEAlgorithm alg = JWEAlgorithm.RSA_OAEP_256;
            EncryptionMethod enc = EncryptionMethod.A128CBC_HS256;
            JWEHeader header = new JWEHeader(alg, enc, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null);
            JWEObject jweObject = new EncryptedJWT(header, payload);
            jweObject.encrypt(new RSAEncrypter(tdsServerCert));
            return jweObject.serialize();
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to encrypt data", e);
            throw new SDKRuntimeException("Unable to encrypt data", e);
        }
    }

    /**
     * Decrypts JWE object by using provided symmetric key
     *
     * @param receiver  JWE object URL-compact serialized
     * @param secretKey shared symmetric key (provided by either SDK or ACS)
     * @return decrypted payload as string
     */
    public static String decryptJwe(String receiver, SecretKey secretKey) {
        try {
            JWEObject jweObject = JWEObject.parse(receiver);
            jweObject.decrypt(new DirectDecrypter(secretKey));
            return jweObject.payload.toString();
        } catch (ParseException | JOSEException e) {
            Logger.log(LogLevel.ERROR, "Error on parse JWE object", e);
            throw new SDKRuntimeException("Error on parse JWE object");
        }
    }

    /**
     * Generates EC ephemeral (sdkEphemeralKeyPair) key pair locally
     * on the P-256 curve with default JCA provider.
     *
     * @return KeyPair
     */

    public static KeyPair generateEcKeyPair() throws SDKRuntimeException {
        Curve algorithm = Curve.P_256;
        ECGenParameterSpec spec = new ECGenParameterSpec(algorithm.stdName);

        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("EC");
            keyGen.initialize(spec, new SecureRandom());

            return keyGen.generateKeyPair();
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to generate ephemeral key pair", e);
            throw new SDKRuntimeException("Unable to generate ephemeral key pair", e);
        }
    }

    public static SecretKey deriveEcdhKey(ECPublicKey publicKey, ECPrivateKey privateKey, String apuLabel) {
        try {
            SecretKeySpec ecdhSecret = ECDH.deriveSharedSecret(publicKey, privateKey);

            ConcatKDF generator = new ConcatKDF();
            // each info part is prefixed with its length
            byte[] algorithmId = new byte[0];
            byte[] prefixedAlgorithmId = ByteUtils.concat(com.appodeal.ads.adapters.iab.unified.c_2.d(algorithmId.length), algorithmId);
            byte[] apu = new byte[0];
            byte[] prefixedApu = ByteUtils.concat(com.appodeal.ads.adapters.iab.unified.c_2.d(apu.length), apu);
            byte[] apv = Base64URL.encode(apuLabel.getBytes(StandardCharset.UTF_8)).decode();
            if (apv == null) {
                apv = new byte[0];
            }
            return generator.deriveKey(ecdhSecret, prefixedAlgorithmId, prefixedApu, ByteUtils.concat(com.appodeal.ads.adapters.iab.unified.c_2.d(apv.length), apv), com.appodeal.ads.adapters.iab.unified.c_2.d(256), new byte[0]);
        } catch (Exception e) {
            throw new SDKRuntimeException("Unable to generate ECDH secret", e);
        }
    }

    public static JWK toJwk(KeyPair sdkEphemeralKeyPair) throws SDKRuntimeException {
        try {
            Curve crv = Curve.P_256;
            Base64URL x;
            Base64URL y;
            Base64URL d;
            ECPublicKey ecPub = (ECPublicKey) sdkEphemeralKeyPair.getPublic();

            int fieldSize = ecPub.getParams().getCurve().getField().getFieldSize();
            x = ECKey.encodeCoordinate(ecPub.getW().getAffineX(), fieldSize);
            fieldSize = ecPub.getParams().getCurve().getField().getFieldSize();
            y = ECKey.encodeCoordinate(ecPub.getW().getAffineY(), fieldSize);

            if (crv == null)
                throw new IllegalArgumentException("The curve must not be null");
            ECPrivateKey ecPriv = (ECPrivateKey) sdkEphemeralKeyPair.getPrivate();

            if (ecPriv != null) {
                fieldSize = ecPriv.getParams().getCurve().getField().getFieldSize();
                d = ECKey.encodeCoordinate(ecPriv.getS(), fieldSize);
            } else {
                d = null;
            }

            try {
                if (d == null)
                    return new ECKey(crv, x, y, (KeyUse) null, (Set) null, (Algorithm) null, (String) null, (URI) null,
                            (Base64URL) null, (Base64URL) null, (List) null, (KeyStore) null);

                return new ECKey(crv, x, y, d, null, null, null, null, null, null, null, null);
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to convert key pair to JWK", e);
            throw new SDKRuntimeException("Unable to convert key pair to JWK", e);
        }
    }
}
