package welsara;

import org.jetbrains.annotations.NotNull;

/**
 * One group of index statements that {@link BatchWriter#prepareDatabase} queues for each table: build gives one
 * statement (a TextValue) or several (an array). No code gives the groups' statement texts, so the groups build
 * none.
 */
interface StatementFactory {
   @NotNull
   default Object build(@NotNull DatabaseTable table) {
      return new TextValue[0];
   }
}
