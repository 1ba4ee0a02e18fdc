/*
 * Resolves an address to a text value through a library loaded at run time from jar files, and
 * decides whether an address's resolved name passes configured allow and ignore lists. The
 * constructor builds a class loader over the jars in a folder, creates a reader on a database
 * file, and caches the instance plus three Methods that form a chain. The chain is a lookup taking
 * an InetAddress, a getter on its result, and a getter on that. lookupLocation walks this chain on
 * each call and falls back to fixed texts.
 */
package welsara;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Driver;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ReflectiveLookup {

    /**
     * Four outcomes: a null address gives entry 0, a missing instance (construction failed) gives
     * entry 1, a null or non-String value gives entry 5, and any exception is logged through
     * Config and gives entry 6. getByName resolves host names through DNS, so an unknown host also
     * takes the exception path.
     */
    public final String lookupLocation(@Nullable String address) {
        if (address == null) {
            return stringTable[0];
        } else {
            Object instance = this.lookupInstance;
            if (instance != null) {
                try {
                    InetAddress inetAddress = InetAddress.getByName(address);
                    Method lookupMethod = this.lookupMethod;
                    if (lookupMethod == null) {
                        Checks.fail(stringTable[2]);
                    }

                    Object response = lookupMethod.invoke(instance, inetAddress);
                    Method firstResultMethod = this.firstResultMethod;
                    if (firstResultMethod == null) {
                        Checks.fail(stringTable[3]);
                    }

                    Object firstResult = firstResultMethod.invoke(response);
                    Method secondResultMethod = this.secondResultMethod;
                    if (secondResultMethod == null) {
                        Checks.fail(stringTable[4]);
                    }

                    Object value = secondResultMethod.invoke(firstResult);
                    // A non-String result is treated the same as a missing one.
                    if (!(value instanceof String)) {
                        value = null;
                    }

                    String result = (String)value;
                    if (result == null) {
                        result = stringTable[5];
                    }

                    return result;
                } catch (Exception e) {
                    Config.logError((Config) this.plugin.getPlugin(Config.class), e, 0, 2, null);
                    return stringTable[6];
                }
            } else {
                return stringTable[1];
            }
        }
    }

    /**
     * Returns null for a null address or when the setting is disabled. The allow list is checked
     * first, and a match returns the name at once. Otherwise, if the ignore list has entries, the
     * name is returned only when none of them matches. For example, allowed ["a"], an empty ignore
     * list and a name that does not match "a" give null.
     */
    public final String resolveAlias(@Nullable String address) {
        if (address == null) {
            return null;
        } else {
            DatabaseSettings settings = ((Config) this.plugin.getPlugin(Config.class)).getSettings();
            if (settings.isEnabled()) {
                // the resolved name is only computed once it is first needed
                LazyValue resolved = Queries.query((Function0)(new AliasSupplier(this, address)));

                String[] allowed = settings.getAllowedNames();
                if (allowed.length != 0) {
                    boolean matched = false;
                    for (String name : settings.getAllowedNames()) {
                        if (StringFunctions.matches(name, (String)resolved.getValue(), true)) {
                            matched = true;
                            break;
                        }
                    }

                    if (matched) {
                        return (String)resolved.getValue();
                    }
                }

                String[] ignored = settings.getIgnoredNames();
                if (ignored.length != 0) {
                    boolean noneMatched = true;
                    for (String name : settings.getIgnoredNames()) {
                        if (StringFunctions.matches(name, (String)resolved.getValue(), true)) {
                            noneMatched = false;
                            break;
                        }
                    }

                    if (noneMatched) {
                        return (String)resolved.getValue();
                    } else {
                        return null;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Any Throwable is printed and swallowed, so construction never fails. The fields may stay
     * null or be only partly set, and lookupLocation then falls back or fails inside its own
     * catch.
     */
    public ReflectiveLookup(@NotNull PluginBridge plugin, @NotNull File libraryDir, @NotNull File databaseFile) {
        this.plugin = plugin;

        try {
            // listFiles returns null when the folder is missing or not a directory, and
            // checkNotNull then fails into the catch below.
            File[] files = libraryDir.listFiles((FilenameFilter) FileFilters.jarFilter);
            Checks.checkNotNull(files);
            Collection urlList = new ArrayList<>(files.length);

            for (File file : files) {
                urlList.add(file.toURI().toURL());
            }

            Object[] urlArray = ((Collection)(List)urlList).toArray(new URL[0]);
            if (urlArray == null) {
                throw new NullPointerException(stringTable[7]);
            }

            URL[] urls = (URL[]) urlArray;
            // the lookup library is loaded from the jars in the given folder
            Object reader = new URLClassLoader(urls, Driver.class.getClassLoader()).loadClass(stringTable[8]).getConstructor(File.class).newInstance(databaseFile);
            this.lookupInstance = reader.getClass().getMethod(stringTable[9]).invoke(reader);
            Object instance = this.lookupInstance;
            Checks.checkNotNull(instance);
            this.lookupMethod = instance.getClass().getMethod(stringTable[10], InetAddress.class);
            Method lookupMethod = this.lookupMethod;
            if (lookupMethod == null) {
                Checks.fail(stringTable[11]);
            }

            // Each step of the chain is found on the declared return type of the step before, so
            // the chain is fixed here, and every call must return that type.
            this.firstResultMethod = lookupMethod.getReturnType().getMethod(stringTable[12]);
            Method firstResultMethod = this.firstResultMethod;
            if (firstResultMethod == null) {
                Checks.fail(stringTable[13]);
            }

            this.secondResultMethod = firstResultMethod.getReturnType().getMethod(stringTable[14]);
            this.plugin.getLogger().info(stringTable[15]);
            // Self-check: looks up a fixed address and logs a warning with the result when it
            // differs from the expected text.
            String check = this.lookupLocation(stringTable[16]);
            if (!Checks.isEqual((Object) check, (Object) stringTable[17])) {
                this.plugin.getLogger().warning(stringTable[18] + check + ')');
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private final PluginBridge plugin;
    /**
     * Not final, because construction assigns these inside a try that may stop partway.
     */
    private Object lookupInstance;
    private Method lookupMethod;
    private Method firstResultMethod;
    private Method secondResultMethod;
    protected static final String EMPTY_VALUE;
    protected static final String EMPTY_STRING;
    protected static final ReflectiveLookupCompanion NO_DATA;

    private static final void initStrings() {
        stringTable = new String[]{
           StringDecoder.decode("", 183321797),
           StringDecoder.decode("", -883595985),
           StringDecoder.decode("", 180957282),
           StringDecoder.decode("", -1046346579),
           StringDecoder.decode("", 594558646),
           StringDecoder.decode("", 941262847),
           StringDecoder.decode("", 1854001948),
           StringDecoder.decode("", 426311988),
           StringDecoder.decode("", 311214447),
           StringDecoder.decode("", -1233036943),
           StringDecoder.decode("", -1919026523),
           StringDecoder.decode("", -1818626928),
           StringDecoder.decode("", -2004475595),
           StringDecoder.decode("", 1807226880),
           StringDecoder.decode("", -1377626496),
           StringDecoder.decode("", -140425222),
           StringDecoder.decode("", -394402721),
           StringDecoder.decode("", -1238787603),
           StringDecoder.decode("", 534754239)
        };
    }

    private static String[] stringTable;

    static {
        EMPTY_STRING = "";
        EMPTY_VALUE = "";
        // The table is filled before NO_DATA is created, so anything NO_DATA's construction reads
        // from it is already set.
        initStrings();
        NO_DATA = new ReflectiveLookupCompanion(null);
    }
}
