/*
 * Holds one mutable setting, 10000 ms unless changed at run time.
 */
package player.core;

/**
 * Settings of the player client: the timeout in milliseconds of a request to the platform or a
 * device.
 */
public class PlayerConfig {
    public static int timeout = 10000;
}
