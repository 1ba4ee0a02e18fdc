package welsara;

final class ValueSupplier extends Action implements Function0
{
    protected final DatabaseSettings context;
    
    @Override
    public Object get() {
        return this.createResult();
    }
    
    public final IdRepository createResult() {
        return new IdRepository(this.context.getValue());
    }
    
    ValueSupplier(final DatabaseSettings context) {
        super(0);
        this.context = context;
    }
}
