/*
 * Holds three final collections: device data, entries for data that is not available, and security
 * warnings. The constructor stores the given references as they are, so later changes to those
 * collections show through.
 */
package ru.lorvimex.tds.sdk.model;

import java.util.List;
import java.util.Map;

import m6.r_2;
import m6.w_2;
import m6.y_2;

import ru.lorvimex.tds.sdk.json.DeviceDataSerializer;

@y_2({"DV", "DD", "DPNA", "SW"})
public class DeviceInformation {

    @w_2("DD")
    @v6.f_2(using = DeviceDataSerializer.class)
    @r_2(r_2.a_2.NON_EMPTY)
    public final Map<String, String> data;
    @w_2("DPNA")
    @r_2(r_2.a_2.NON_EMPTY)
    public final Map<String, String> notAvailableData;

    @w_2("SW")
    @r_2(r_2.a_2.NON_EMPTY)
    public final List<String> securityWarnings;

    public static final String LOG_TAG = "h";

    // No argument is checked; a null is stored as given.
    public DeviceInformation(Map<String, String> data, Map<String, String> notAvailableData, List<String> securityWarnings) {
        this.data = data;
        this.notAvailableData = notAvailableData;
        this.securityWarnings = securityWarnings;
    }
}
