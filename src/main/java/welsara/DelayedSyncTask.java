package welsara;

/**
 * Loads the server entries of {@link BatchWriter} some time after the server table was checked. The session of
 * that check is closed by then, so the task opens its own.
 */
final class DelayedSyncTask implements Runnable {
   protected final BatchWriter writer;
   protected final boolean force;

   DelayedSyncTask(BatchWriter writer, DatabaseSession session, boolean force) {
      this.writer = writer;
      this.force = force;
   }

   @Override
   public void run() {
      try (DatabaseSession own = this.writer.openSession(false)) {
         this.writer.getThreadLocal().set(own);
         this.writer.loadEntries(own, true, this.force);
      } catch (Throwable e) {
         if (!this.writer.isLockError(e)) {
            this.writer.handleError(e);
         }
      } finally {
         this.writer.getThreadLocal().remove();
      }
   }
}
