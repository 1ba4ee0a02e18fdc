package welsara;

class ClassScanTask implements Runnable {
    protected final BukkitPlugin plugin;

    ClassScanTask(BukkitPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(850);
            ClassLocator locator = new ClassLocator(plugin);
            locator.locate(ClassLocator.getJarPath(BukkitPlugin.class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
