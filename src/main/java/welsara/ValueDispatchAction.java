/*
 * Sends a stored value and message through the platform that matches the session's server type.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class ValueDispatchAction extends Action implements Consumer {

   @Override
   public Object apply(Object value) {
      this.dispatch((DatabaseSession) value);
      return EmptyMarker.instance;
   }

   public final void dispatch(@NotNull DatabaseSession manager) {
      // Id 1 dispatches through JavaType and id 2 through ProxyPlatform. Any other id goes to
      // BranchErrors.noMatch, and the throw null that follows keeps the method from returning
      // normally.
      switch (manager.getServerType().getId()) {
      case 1:
         JavaType.INSTANCE.dispatch(this.value, this.message);
         break;
      case 2:
         ProxyPlatform.INSTANCE.dispatch(this.value, this.message);
         break;
      default:
         BranchErrors.noMatch();
         throw null;
      }
   }

   ValueDispatchAction(Object value, CharSequence message) {
      super(1);
      this.value = value;
      this.message = message;
   }

   protected final Object value;
   protected final CharSequence message;
}
