/*
 * Runs a Callable and hands its outcome to a Completer: the return value through set, an Exception
 * through setException, and any other Throwable wrapped in a RuntimeException first.
 */
package unnamed;

import java.util.concurrent.Callable;

final class CallableRunnable implements Runnable {
    final Completer completer;
    final Callable callable;

    CallableRunnable(Completer completer, Callable callable) {
        this.completer = completer;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            completer.set(callable.call());
        } catch (Exception e) {
            completer.setException(e);
        } catch (Throwable e) {
            completer.setException(new RuntimeException(e));
        }
    }
}
