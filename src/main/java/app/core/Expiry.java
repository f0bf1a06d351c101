package app.core;

public interface Expiry {

    /**
     * Whether this has expired, given a timeout in milliseconds.
     */
    boolean isExpired(long timeout);

    /**
     * Forces expiry ahead of the timeout; an implementation may ignore it.
     */
    void expire();

}
