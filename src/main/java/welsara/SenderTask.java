package welsara;

/**
 * Runs a piece of database work for {@link BatchWriter#runAsync}: off the server thread, with the sender it was
 * submitted for as the current sender, and a session of its own, which the work receives; where the task runs on the
 * submitting thread (a proxy's runSync), that thread's own session is set back after it. A command's answer that
 * ends the work goes to that sender; other errors to the database module's error report.
 */
final class SenderTask implements Runnable {
   protected final BatchWriter writer;
   protected final PlatformSender sender;
   protected final Consumer work;

   SenderTask(BatchWriter writer, PlatformSender sender, Consumer work) {
      this.writer = writer;
      this.sender = sender;
      this.work = work;
   }

   @Override
   public void run() {
      if (this.writer.plugin.getStatus() == 0 && BukkitHelper.INSTANCE.isPrimaryThread()) {
         this.writer.plugin.runAsync(this);
         return;
      }
      ThreadLocal current = BaseTask.getThreadLocal();
      Object previous = current.get();
      current.set(this.sender);
      DatabaseSession outer = this.writer.getThreadLocal().get();
      try (DatabaseSession session = this.writer.openSession(false)) {
         this.writer.getThreadLocal().set(session);
         this.work.apply(session);
      } catch (Throwable e) {
         if (!AbstractCommand.answer(this.sender, e) && !this.writer.isLockError(e)) {
            this.writer.handleError(e);
         }
      } finally {
         this.writer.getThreadLocal().set(outer);
         current.set(previous);
      }
   }
}
