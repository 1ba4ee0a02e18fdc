package welsara;

final class IdRepositorySupplier extends Action implements Function0
{
    protected final DatabaseSettings context;
    
    @Override
    public Object get() {
        return this.createResult();
    }
    
    public final IdRepository createResult() {
        return new IdRepository(this.context.getValue());
    }
    
    IdRepositorySupplier(final DatabaseSettings context) {
        super(0);
        this.context = context;
    }
}
