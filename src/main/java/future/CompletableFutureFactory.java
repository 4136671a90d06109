/*
 * Returns a new, not yet completed CompletableFuture of raw type with no value.
 */
package future;

import java.util.concurrent.CompletableFuture;

public final class CompletableFutureFactory {
    public static CompletableFuture create() {
        return new CompletableFuture();
    }
}
