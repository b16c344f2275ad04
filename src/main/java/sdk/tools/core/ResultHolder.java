/*
 * A single volatile int, so a value a worker writes is seen by the thread that reads it
 * afterwards.
 */
package sdk.tools.core;

/** A result a worker thread hands back (0 = done, else an error code). */
public class ResultHolder {
    public volatile int result;
}
