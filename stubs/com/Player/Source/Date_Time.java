/*
 * Stand-in for the vendor SDK's device date and time struct (month 1-12), as a record search
 * takes it.
 */
package com.Player.Source;

public class Date_Time {
    public short year;
    public short month;
    public byte day;
    public byte hour;
    public byte minute;
    public byte second;
}
