/*
 * A task holding an array of labels and one mutable label. The label starts as the fifth entry of
 * a static string table filled when the class loads. Running the task hands a LabelHolderAction
 * built on it to each recipient from getRecipients.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

public final class LabelHolder extends BaseTask {

   private String label;

   @Override
   public void run() {
      getRecipients().forEach((Consumer)(new LabelHolderAction(this)));
   }

   public LabelHolder(@NotNull String[] labels, @NotNull PluginBridge plugin) {
      super(plugin);
      this.labels = labels;
      // The static initializer fills the five-entry table before any constructor can run, so index
      // 4 is always set here.
      this.label = strings[4];
   }

   @NotNull
   public final String[] getLabels() {
      return this.labels;
   }

   @NotNull
   private final String[] labels;
   private static String[] strings;

   private static final void initStrings() {
      strings = new String[] {StringDecoder.decode("", -2075833333), StringDecoder.decode("", 2057000323),
            StringDecoder.decode("", 1486858155),
            StringDecoder.decode("", 1031646973), StringDecoder.decode("", 1495679302)};
   }

   /**
    * Static accessors for the label field; setLabel stores any value without checks, null
    * included.
    */
   public static final String getLabel(LabelHolder holder) {
      return holder.label;
   }

   public static final void setLabel(LabelHolder holder, String label) {
      holder.label = label;
   }

   static {
      initStrings();
   }
}
