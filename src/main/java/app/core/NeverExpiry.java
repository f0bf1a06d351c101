package app.core;

import org.jetbrains.annotations.NotNull;

public final class NeverExpiry implements Expiry {

    /**
     * Sole instance, since the constructor is private; expire() changes nothing.
     */
    public static @NotNull final NeverExpiry NEVER = new NeverExpiry();

    private NeverExpiry() {
    }

    /**
     * Always true: a step run on the main thread waits on no server answer, so it counts as done at once.
     */
    @Override
    public boolean isExpired(long timeout) {
        return true;
    }

    @Override
    public void expire() {
    }
}
