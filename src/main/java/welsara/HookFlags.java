package welsara;

/** Run-time switches of the permission hooks: the Vault check turns itself off when the installed Vault lacks a method it calls. */
final class HookFlags {
   private volatile boolean disabled;

   public final boolean isDisabled() {
      return this.disabled;
   }

   public final void setDisabled(boolean disabled) {
      this.disabled = disabled;
   }
}
