/*
 * Abstract time source; each subclass returns the current time as a long.
 */
package unnamed;

public abstract class Clock {
    public abstract long getCurrentTime();
}
