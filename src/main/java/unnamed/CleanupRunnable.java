/*
 * Runnable that releases the owner's cleaner, if one is present.
 */
package unnamed;

final class CleanupRunnable implements Runnable {

  final CleanupOwner owner;

  CleanupRunnable(CleanupOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // The null check and the release run under one lock, so they act as one step for any code
    // holding that lock.
    synchronized (CleanupOwner.getLock(this.owner)) {
      if (CleanupOwner.getCleaner(this.owner) != null) {
        CleanupOwner.getCleaner(this.owner).release();
      }
    }
  }
}
