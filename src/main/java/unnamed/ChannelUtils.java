package unnamed;

/**
 * Starts coroutines.
 */
final class ChannelUtils {

    private ChannelUtils() {
    }

    /**
     * Resumes continuation; a failure that escapes it goes to completion.
     */
    static void startCoroutine(Continuation<Unit> continuation, Continuation<?> completion) {
        try {
            continuation.resume(Unit.INSTANCE);
        } catch (Throwable e) {
            completion.resumeWithException(e);
        }
    }
}
