package welsara;

/** The action a {@link DelayedTask} runs once its delay has passed. */
@FunctionalInterface
interface TaskAction {
   void run();
}
