/*
 * Reads the timestamp of the PluginMarker class entry inside the jar that holds that class, and
 * returns it in seconds. The single instance opens the jar, walks its entries and closes the
 * stream through Closer. Checked exceptions leave undeclared.
 */
package welsara;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

final class JarBuildTimeReader {
    protected static final JarBuildTimeReader instance;
    private static String[] messages;

    static {
        initMessages();
        instance = new JarBuildTimeReader();
    }

    /**
     * If no entry matches, buildTime stays -1, and -1 / 1000 truncates to 0. So the caller sees 0,
     * not a negative value.
     */
    public final long getBuildTime() {
        try {
            long buildTime = -1L;
            String jarPath = ClassLocator.getJarPath(PluginMarker.class);
            File file = new File(jarPath);
            JarInputStream stream = new JarInputStream(new FileInputStream(file));
            Closeable closeable = stream;
            Throwable throwable = null;
            try {
                while (true) {
                    JarEntry entry = stream.getNextJarEntry();
                    if (entry != null) {
                        String className = entry.getName();
                        if (className != null) {
                            // turn the entry path into a class name without its six-character extension
                            if (className.length() > 6) {
                                String dotted = StringFunctions.replace(className, '/', '.', false, 4, null);
                                // The cut is measured on the original name; "a/b/C.class" has
                                // length 11, so end is 5 and the result is "a.b.C".
                                int end = className.length() - 6;
                                if (dotted == null) {
                                    throw new NullPointerException(messages[0]);
                                }
                                className = dotted.substring(0, end);
                            }
                            long time = entry.getTime();
                            if (Checks.areEqual(className, PluginMarker.class.getName())) {
                                // The loop keeps going after a match, so the last matching entry's
                                // time wins.
                                buildTime = time;
                            }
                            continue;
                        }
                    }
                    // Reached on the end of the entries or on an entry with a null name; either
                    // one stops the scan.
                    EmptyMarker emptyMarker = EmptyMarker.instance;
                    break;
                }
            }
            catch (Throwable thrown) {
                // Recorded so closeFinally knows whether the body failed while the stream is
                // closed.
                throwable = thrown;
                throw thrown;
            }
            finally {
                ScopeTracker.enter(1);
                Closer.closeFinally(closeable, throwable);
                ScopeTracker.exit(1);
            }
            // JarEntry.getTime is in milliseconds, so this division yields seconds.
            return buildTime / 1000L;
        } catch (Throwable thrown) {
            // Lets I/O errors from opening or reading the jar escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    private JarBuildTimeReader() {
    }

    private static final void initMessages() {
        messages = new String[]{StringDecoder.decode("", -129117140)};
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
