/*
 * Abstract CallableStatement base that passes its parent ProxyConnection and inner statement up to
 * ForwardingStatement.
 */
package welsara;

import java.sql.CallableStatement;

abstract class WrappedCallableStatement extends ForwardingStatement implements CallableStatement {
   protected WrappedCallableStatement(ProxyConnection parent, CallableStatement inner) {
      super(parent, inner);
   }
}
