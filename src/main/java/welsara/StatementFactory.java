package welsara;

import org.jetbrains.annotations.NotNull;

/**
 * One group of index statements that {@link BatchWriter#prepareDatabase} queues for each table: build gives one
 * statement (a TextValue) or several (an array). The statement texts of the groups are not part of the first
 * commit, so the groups build none.
 */
interface StatementFactory {
   @NotNull
   default Object build(@NotNull DatabaseTable table) {
      return new TextValue[0];
   }
}
