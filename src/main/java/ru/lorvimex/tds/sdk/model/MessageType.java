/*
 * Maps each message type to the string that message fields carry; toString returns that string,
 * not the constant name.
 */
package ru.lorvimex.tds.sdk.model;

import m6.h0_2;

public enum MessageType {
    CREQ("CReq"),
    CRES("CRes"),
    AREQ("AReq"),
    ARES("ARes"),
    ERROR("Erro");

    public final String strValue;

    MessageType(String strValue) {
        this.strValue = strValue;
    }

    @h0_2
    @Override
    public String toString() {
        return strValue;
    }
}
