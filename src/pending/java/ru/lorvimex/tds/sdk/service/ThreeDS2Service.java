package ru.lorvimex.tds.sdk.service;

import android.content.Context;

import com.emvco3ds.sdk.spec.InvalidInputException;
import com.emvco3ds.sdk.spec.SDKAlreadyInitializedException;
import com.emvco3ds.sdk.spec.SDKNotInitializedException;
import com.emvco3ds.sdk.spec.SDKRuntimeException;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.security.Key;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.lorvimex.tds.sdk.jose.JoseUtils;
import ru.lorvimex.tds.sdk.device.DataField;
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.RestrictionErrorCode;
import ru.lorvimex.tds.sdk.crypto.CertificatesProvider;
import ru.lorvimex.tds.sdk.crypto.TransactionCertificates;
import ru.lorvimex.tds.sdk.model.DeviceInformation;
import ru.lorvimex.tds.sdk.h.SdkInitializer;
import ru.lorvimex.tds.sdk.j.Transaction;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;

import z5.e_2;
import z5.l_2;
import z5.m_2;

/**
 * Сервис 3DS SDK, специфичный для API Android.
 * */
public final class ThreeDS2Service {
    /**
     * Set before any initialization work. It is reset on a failed initialize and on cleanup.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Context context;
    public e_2 paramsStore;
    public String sdkReferenceNumber;
    public SdkUiCustomization uiCustomization;
    public ObjectMapper jsonMapper;
    public CertificatesProvider certificatesProvider;
    public SdkInitializer sdkInitializer;
    public Locale locale;

    /**
     * Обертка кода времени жизни инстанса.
     * Если не проинициализовано, кидается соответствующий Exception.
     * */
    public final void checkInitialized() {
        if (!initialized.get()) {
            throw new SDKNotInitializedException("You must call initialize first.");
        }
    }

    /**
     * Clears only the flag, the reference number and the mapper. Context, parameters and the
     * certificates provider remain until the next initialize or setter call.
     */
    public void cleanup(Context context) throws SDKNotInitializedException {
        this.checkInitialized();
        this.initialized.set(false);
        this.sdkReferenceNumber = null;
        this.jsonMapper = null;
    }

    /**
     * Создает экземпляр {@link Transaction}
     *
     * @param directoryServerId идентификатор платежной системы
     * @param messageVersion    версия протокола 3DS
     * @return инстанс {@link Transaction}
     * @throws SDKNotInitializedException не проинициализировано
     * @throws SDKRuntimeException        ошибка в логике SDK
     * @throws InvalidInputException      ошибка проверки кода вызова
     */
    public Transaction createTransaction(String directoryServerId, String messageVersion) throws InvalidInputException, SDKNotInitializedException, SDKRuntimeException {
        this.checkInitialized();
        // Only exactly "2.1.0" is accepted; null or any other version throws.
        if (!"2.1.0".equals(messageVersion)) {
            throw new InvalidInputException("Message version " + messageVersion + " not supported");
        } else {
            // Null if the "common" group has no sdkAppId; the value is passed on unchanged.
            String sdkAppId = this.paramsStore.getParamValue("common", "sdkAppId");
            // The provider must have been set through setCertificatesProvider, because initialize
            // does not set it.
            TransactionCertificates transactionCertificates = this.certificatesProvider.getCerts(directoryServerId);
            // The key type chooses the encryption of sdkReferenceNumber, which holds the
            // device-info JSON from collectDeviceInfo. EC keys also bind directoryServerId, RSA
            // keys do not, and any other key type fails the transaction.
            Key key = transactionCertificates.getDeviceInfoCertificate().getPublicKey();
            String encryptedDeviceInfo;
            if (key instanceof ECPublicKey) {
                encryptedDeviceInfo = JoseUtils.encryptEcdh(this.sdkReferenceNumber, (ECPublicKey) key, directoryServerId);
            } else if (key instanceof RSAPublicKey) {
                encryptedDeviceInfo = JoseUtils.encryptRsa(this.sdkReferenceNumber, (RSAPublicKey) key);
            } else {
                String errorMessage = "Unable to create transaction: key for '" + directoryServerId + "' has unknown format";
                Logger.log(LogLevel.ERROR, errorMessage + " (" + key.getAlgorithm() + "). Must be either RSAPublicKey (RSA) of ECPublicKey (EC).");
                throw new SDKRuntimeException(errorMessage);
            }
            return new Transaction(messageVersion, encryptedDeviceInfo, sdkAppId, this.uiCustomization, this.jsonMapper, transactionCertificates, context);
        }
    }

    /**
     * Получение версии SDK.
     *
     * @return пустая строка
     * @throws SDKNotInitializedException не проинициализировано
     * @throws SDKRuntimeException        ошибка в логике SDK
     */
    public String getSDKVersion() throws SDKNotInitializedException, SDKRuntimeException {
        this.checkInitialized();
        // Always returns an empty string once initialized.
        return "";
    }

    /**
     * Позволяет получить обнаруженные в системе варнинги.
     *
     * @return интерейс {@link m_2}
     * @throws SDKNotInitializedException SDK еще не проинициализовано
     */
    public List<m_2> getWarnings() throws SDKNotInitializedException {
        this.checkInitialized();
        // Returns the initializer's list itself, with an unchecked cast, so every element must
        // implement m_2.
        return (List<m_2>) (List) this.sdkInitializer.warnings;
    }

    /**
     * Инцилизация всучтренних фисельных объектов и валидация контракта -
     * кода использования класс.
     * <p>
     * При повторном вызове метода происходит исключение с ошибкой
     * {@link SDKAlreadyInitializedException}
     *
     * @param context       инстанс контекста приложения
     * @param configuration параметры конфигурации
     * @param locale        данные локали
     * @param uiCustomizationMap параметры кастомизации интерфейса
     * @throws SDKAlreadyInitializedException используемый инстанс уже проинициализирован
     * @throws SDKRuntimeException            ошибка в логике SDK
     * @throws InvalidInputException          ошибка проверки кода вызова
     */
    public void initialize(Context context, e_2 configuration, String locale, SdkUiCustomization uiCustomizationMap) throws InvalidInputException, SDKAlreadyInitializedException, SDKRuntimeException {
        // The flag is claimed before any work. A concurrent or repeated call throws even while the
        // first call is still running.
        if (!this.initialized.compareAndSet(false, true)) {
            throw new SDKAlreadyInitializedException();
        } else {
            // The whole string becomes the language, so "ru" works as expected and "ru_RU" is not
            // split into language and country.
            this.locale = new Locale(locale);
            // Null primitives and duplicate keys fail. Empty strings read as null objects, unknown
            // properties are ignored, and nulls are left out on output.
            final boolean enableStrictParsing = true;
            this.jsonMapper = new ObjectMapper();
            this.jsonMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, enableStrictParsing);
            this.jsonMapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, enableStrictParsing);
            this.jsonMapper.configure(DeserializationFeature.FAIL_ON_READING_DUP_TREE_KEY, enableStrictParsing);
            this.jsonMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, !enableStrictParsing);
            this.jsonMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
            this.context = context;

            uiCustomization = uiCustomizationMap;
            this.paramsStore = configuration;
            try {
                // Any failure here clears the flag, so initialize can be called again. The cause
                // is wrapped in SDKRuntimeException.
                this.sdkInitializer = new SdkInitializer();
                this.sdkInitializer.attach(this.context);
                // Must run after context, paramsStore, jsonMapper, locale and sdkInitializer are
                // set, because collectDeviceInfo uses all of them. The result is reused by every
                // transaction.
                this.sdkReferenceNumber = this.collectDeviceInfo();
                Logger.log(LogLevel.DEBUG, this.sdkReferenceNumber);
            } catch (Exception e) {
                this.initialized.set(false);
                throw new SDKRuntimeException(e);
            }

        }
    }

    /**
     * Инцилизация всучтренних фисельных объектов и валидация контракта -
     * кода использования класс.
     * <p>
     * При повторном вызове метода происходит исключение с ошибкой
     * {@link SDKAlreadyInitializedException}
     *
     * @param context                                    инстанс контекста приложения
     * @param configuration                              параметры конфигурации
     * @param locale                                     данные локали
     * @param uiCustomization параметры кастомизации интерфейса
     * @throws SDKAlreadyInitializedException используемый инстанс уже проинициализирован
     * @throws SDKRuntimeException            ошибка в логике SDK
     * @throws InvalidInputException          ошибка проверки кода вызова
     */
    public void initialize(Context context, e_2 configuration, String locale, l_2 uiCustomization) throws InvalidInputException, SDKAlreadyInitializedException, SDKRuntimeException {
        // uiCustomization must actually be an SdkUiCustomization, or the cast throws
        // ClassCastException.
        initialize(context, configuration, locale, (SdkUiCustomization) uiCustomization);
    }

    /**
     * Устанавливаем внешний сертификаты.
     * Сеты взаимодействуют по принципу "ключ-значение".
     * <p>
     * Значение directoryServerId(ключа) привязываем к значению сертификата (значению).
     * <p>
     * {@link ru.lorvimex.tds.sdk.crypto.TransactionCertificates}
     * <p>
     * @param certificatesProvider инстанс {@link CertificatesProvider}
     */
    public void setCertificatesProvider(CertificatesProvider certificatesProvider) {
        this.certificatesProvider = certificatesProvider;
    }

    public CertificatesProvider getCertificatesProvider() {
        return this.certificatesProvider;
    }

    /*—device info public—*/
    public final String collectDeviceInfo() throws JsonProcessingException {
        String sdkAppId = this.paramsStore.getParamValue("common", "sdkAppId");
        // No transaction exists yet when device info is collected, so the id is empty.
        String sdkTransactionId = "";
        DeviceInfoCollector dic = new DeviceInfoCollector(this.jsonMapper, this.context, sdkAppId, sdkTransactionId, locale);
        for (DataField item : dic.items) {
            // Each field ends in exactly one map: a value in globalSettings, or a restriction code
            // in secureSettings. Missing permission or a SecurityException gives
            // PERMISSION_REQUIRED, a blank value gives VALUE_IS_BLANK, and any other error gives
            // PARAM_NOT_SUPPORTED.
            if (dic.hasPermissions(item)) {
                try {
                    if (item.callback != null) {
                        item.callback.fill(item);
                    }
                    if (item.value != null && !item.value.trim().isEmpty()) {
                        dic.globalSettings.put(item.name, item.value);
                    } else {
                        dic.secureSettings.put(item.name, RestrictionErrorCode.VALUE_IS_BLANK.code);
                    }
                } catch (SecurityException accessException) {
                    dic.secureSettings.put(item.name, RestrictionErrorCode.PERMISSION_REQUIRED.code);
                } catch (Exception ex) {
                    Logger.log(LogLevel.ERROR, "Error collecting data", ex);
                    dic.secureSettings.put(item.name, RestrictionErrorCode.PARAM_NOT_SUPPORTED.code);
                }
            } else {
                dic.secureSettings.put(item.name, RestrictionErrorCode.PERMISSION_REQUIRED.code);
            }
        }

        List<String> warningList = new ArrayList<>();
        // getWarnings passes its check only because initialize has already set the flag.
        for (m_2 warning : this.getWarnings()) warningList.add(warning.getID());
        // Both maps are wrapped as read-only views before serialization.
        DeviceInformation result = new DeviceInformation(Collections.unmodifiableMap(dic.globalSettings), Collections.unmodifiableMap(dic.secureSettings), warningList);
        return this.jsonMapper.writeValueAsString(result);
    }
}
