/*
 * Declares a factory that builds a non-null Expiry for a given SafeContext.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public interface ExpiryFactory {

    @NotNull
    Expiry create(@NotNull SafeContext ctx);
}
