/*
 * Stand-in for the vendor SDK's device information, filled by a query to the device.
 */
package com.Player.Source;

public class DevInfo {
    public int usDevVerNo;
}
