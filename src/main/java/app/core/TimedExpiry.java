/*
 * Reports expiry once expire() has been called or once strictly more than timeout milliseconds
 * have passed since construction, and carries a short tag given by the caller.
 */
package app.core;

public final class TimedExpiry implements Expiry {

    private final short tag;
    public final short getTag() {
        return this.tag;
    }

    private final long createdAt;
    private boolean expired;

    public TimedExpiry(short tag) {
        this.tag = tag;
        this.createdAt = System.currentTimeMillis();
    }

    @Override
    public boolean isExpired(long timeout) {
        return this.expired || System.currentTimeMillis() - this.createdAt > timeout;
    }

    @Override
    public void expire() {
        this.expired = true;
    }
}
