/*
 * Coroutine that turns the given suspend block into a continuation at construction, passing itself
 * twice, and starts it only when onStart is called.
 */
package unnamed;

final class ProducerCoroutine extends AbstractCoroutine {
    private final Continuation<Unit> continuation;

    public ProducerCoroutine(CoroutineContext parentContext,
                             SuspendBlock<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(parentContext, false);

        this.continuation = CoroutineBuilders.createCoroutine(block, this, this);
    }

    @Override
    protected void onStart() {
        ChannelUtils.startCoroutine(this.continuation, this);
    }
}
