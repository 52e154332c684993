package unnamed;

/**
 * Builds coroutines from blocks.
 */
final class CoroutineBuilders {

    private CoroutineBuilders() {
    }

    /**
     * Returns a continuation that, once resumed, runs block with receiver and then resumes
     * completion, or hands completion the failure.
     */
    static Continuation<Unit> createCoroutine(
            SuspendBlock<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block,
            CoroutineScope receiver, Continuation<? super Unit> completion) {
        return new Continuation<Unit>() {
            @Override
            public void resume(Unit value) {
                try {
                    block.invoke(receiver, completion);
                } catch (Throwable e) {
                    completion.resumeWithException(e);
                    return;
                }
                completion.resume(Unit.INSTANCE);
            }

            @Override
            public void resumeWithException(Throwable exception) {
                completion.resumeWithException(exception);
            }
        };
    }
}
