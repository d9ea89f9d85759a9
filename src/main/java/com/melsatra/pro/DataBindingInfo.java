/*
 * Holds no state or behavior; its only member is an empty public constructor.
 */
package com.melsatra.pro;

public class DataBindingInfo {

    public DataBindingInfo() {}
}
