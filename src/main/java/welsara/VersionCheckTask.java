package welsara;

/**
 * Runs after the server table had to be reset because its ids ran out: enters this server into the table again
 * and reloads the entries.
 */
final class VersionCheckTask implements Runnable {
   protected final BatchWriter writer;

   VersionCheckTask(BatchWriter writer) {
      this.writer = writer;
   }

   @Override
   public void run() {
      try (DatabaseSession session = this.writer.openSession(false)) {
         this.writer.getThreadLocal().set(session);
         this.writer.execute(session, 0L, true);
      } catch (Throwable e) {
         if (!this.writer.isLockError(e)) {
            this.writer.handleError(e);
         }
      } finally {
         this.writer.getThreadLocal().remove();
      }
   }
}
