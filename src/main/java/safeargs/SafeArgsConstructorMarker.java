package safeargs;

/**
 * Marks the generated-args constructor that takes a ready argument map, so that it can't be
 * mistaken for another overload. Never instantiated: callers pass null.
 */
public final class SafeArgsConstructorMarker {
    private SafeArgsConstructorMarker() {
    }
}
