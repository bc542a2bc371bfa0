/*
 * Stores configuration strings in two levels, group name then parameter name, behind the e_2
 * interface. Adds, reads and removals validate both keys and run while holding this instance's
 * monitor, so they do not interleave. A group is created on its first add and dropped when its
 * last parameter is removed.
 */
package ru.lorvimex.tds.sdk.service;

import com.emvco3ds.sdk.spec.InvalidInputException;

import java.util.HashMap;
import java.util.Map;

import z5.e_2;

public final class ConfigParameters implements e_2 {
    /**
     * Through addParam and removeParam, an inner map exists only while it holds at least one
     * parameter.
     */
    public final Map<String, Map<String, String>> groups = new HashMap<>();

    /**
     * With create false, an unknown group yields null. This method takes no lock itself; the
     * methods below call it while holding the monitor.
     */
    public final Map<String, String> getGroup(String groupName, boolean create) {
        Map<String, String> group = null;
        if (groups.containsKey(groupName)) {
            group = groups.get(groupName);
        } else if (create) {
            group = new HashMap<>();
            groups.put(groupName, group);
        }
        return group;
    }

    /**
     * The group is checked first, so when both are null the message names the group.
     */
    public final void validateGroupAndName(String group, String name) {
        if (group == null) {
            throw new InvalidInputException("Group can not be null");
        } else if (name == null) {
            throw new InvalidInputException("Parameter name can not be null");
        }
    }

    public void addParam(String group, String name, String value) throws InvalidInputException {
        synchronized (this) {
            this.validateGroupAndName(group, name);
            // Rejecting null values means a null from getParamValue can only mean the parameter is
            // absent.
            if (value == null) {
                throw new InvalidInputException("Parameter value can not be null");
            }
            Map<String, String> groupParameters = this.getGroup(group, true);
            // Overwrites any existing value with the same name.
            groupParameters.put(name, value);
        }
    }

    @Override
    public String getParamValue(String group, String name) throws InvalidInputException {
        synchronized (this) {
            this.validateGroupAndName(group, name);
            Map<String, String> groupParameters = this.getGroup(group, false);
            // A missing group and a missing name both return null.
            return groupParameters == null ? null : groupParameters.get(name);
        }
    }

    public String removeParam(String group, String name) throws InvalidInputException {
        synchronized (this) {
            this.validateGroupAndName(group, name);
            Map<String, String> groupParameters = this.getGroup(group, false);
            if (groupParameters == null) {
                return null;
            } else {
                String result = groupParameters.remove(name);
                // For example, if "common" holds only "sdkAppId", removing it returns the value
                // and drops "common". A later lookup then sees no group.
                if (groupParameters.size() == 0) {
                    groups.remove(group);
                }
                return result;
            }
        }
    }
}
