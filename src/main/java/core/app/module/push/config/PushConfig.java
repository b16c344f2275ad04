/*
 * Holds the push registration id in a public static field.
 */
package core.app.module.push.config;

/** The push service's registration id, which sign-in hands to the platform. */
public class PushConfig {
    public static String registrationId = "";
}
