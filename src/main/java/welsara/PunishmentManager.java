/*
 * Holds the punishment templates read from a data file and finds them by kind plus code, name or
 * unsigned value. load() clears the list, opens the file through the plugin bridge, writes an
 * empty section per kind when the file did not exist yet, and rebuilds one PunishmentTemplate per
 * template section; match() turns a named template into an AppliedTemplate. Lookups read the
 * shared entries list, so they find nothing before load() runs and see a partial list if loading
 * stopped on an error. Errors go through handleError, which rethrows or logs according to the flag
 * fixed at construction. Keys and the default file name come from a static string table filled
 * once at class initialisation.
 */
package welsara;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class PunishmentManager
{
    /**
     * Configuration last loaded without error; load() sets it only after the file reports no
     * error.
     */
    private FileConfiguration2 current;
    /**
     * Filled only by load(); the getter hands out this same list, so callers see later reloads and
     * can change it.
     */
    private final ArrayList<PunishmentTemplate> entries;

    static {
        // Runs before any instance exists, so every later use of strings finds the table filled.
        initStrings();
    }

    public final FileConfiguration2 getCurrent() {
        return this.current;
    }

    public final void setCurrent(@Nullable FileConfiguration2 current) {
        this.current = current;
    }

    public final ArrayList<PunishmentTemplate> getEntries() {
        return this.entries;
    }

    /**
     * Returns the first template whose kind and signed byte code both match, or null after the
     * list is exhausted; a mismatch continues the loop, and the return is reached only on a match
     * or at the end.
     */
    public final PunishmentTemplate findByTypeAndCode(@NotNull BanType type, byte code) {
        Iterable iterable = this.entries;
        Iterator iterator = iterable.iterator();

        Object element;
        while(true) {
            if (iterator.hasNext()) {
                element = iterator.next();
                PunishmentTemplate it = (PunishmentTemplate)element;
                if (it.getType() != type || it.getCode() != code) {
                    continue;
                }
            } else {
                element = null;
            }

            return (PunishmentTemplate)element;
        }
    }

    /**
     * Same scan as the code lookup but compares names through StringUtils.equals with its flag set
     * to true, which match's comment treats as ignoring case.
     */
    public final PunishmentTemplate findByTypeAndName(@NotNull BanType type, @NotNull String name) {
        Iterable iterable = this.entries;
        Iterator iterator = iterable.iterator();

        Object element;
        while(true) {
            if (iterator.hasNext()) {
                element = iterator.next();
                PunishmentTemplate it = (PunishmentTemplate)element;
                if (it.getType() != type || !StringUtils.equals(it.getName(), name, true)) {
                    continue;
                }
            } else {
                element = null;
            }

            return (PunishmentTemplate)element;
        }
    }

    /**
     * Compares against the code read as unsigned, so value must be 0 to 255 to ever match: a
     * stored code of (byte) -56 becomes 200 and matches value 200.
     */
    public final PunishmentTemplate findByTypeAndValue(@NotNull BanType type, int value) {
        Iterable iterable = this.entries;
        Iterator iterator = iterable.iterator();

        Object element;
        while(true) {
            if (iterator.hasNext()) {
                element = iterator.next();
                PunishmentTemplate it = (PunishmentTemplate)element;
                if (it.getType() != type || (it.getCode() & 255) != value) {
                    continue;
                }
            } else {
                element = null;
            }

            return (PunishmentTemplate)element;
        }
    }

    public final PluginBridge getPlugin() {
        return this.plugin;
    }

    public final File getDataFile() {
        return this.dataFile;
    }
    /**
     * Source of the logger, the data folder, file loading and the Config plugin used by
     * handleError.
     */
    private final PluginBridge plugin;
    private final File dataFile;
    /**
     * When true, load errors reach the caller; when false, they are only logged.
     */
    private final boolean throwOnError;

    public final PunishmentTemplate findByPacket(@NotNull Punishment punishment) {
        // The kind is masked the same way, so a packet kind of (byte) -1 looks up value 255.
        return this.findByTypeAndValue(punishment.getType(), punishment.getKind() & 255);
    }

    /**
     * Rethrows the exception when throwOnError is set, otherwise logs it.
     */
    public final void handleError(@NotNull Exception exception) {
        Logger logger = this.plugin.getLogger();
        if (this.throwOnError) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw, and the original exception, checked or not, reaches the caller
            // unchanged.
            throw sneakyThrow(exception);
        } else {
            // Logs with a message from the string table, then logs the exception a second time
            // only when the Config option selected by 1 is enabled.
            Config config = (Config) this.plugin.getPlugin(Config.class);
            config.logError(strings[93], (Throwable)exception);
            if (config.isEnabled((byte)1)) {
                config.logError((Throwable)exception);
            }

        }
    }

    /**
     * The list starts empty; nothing is read from dataFile until load() is called.
     */
    public PunishmentManager(@NotNull PluginBridge plugin, @NotNull File dataFile, boolean throwOnError) {
        this.plugin = plugin;
        this.dataFile = dataFile;
        this.throwOnError = throwOnError;
        this.entries = new ArrayList<>();
    }

    // Bits 2 and 4 of the mask select the default data file and the default error mode.
    public PunishmentManager(PluginBridge plugin, File dataFile, boolean throwOnError, int mask, DefaultConstructorMarker marker) {
        // With mask 6 both defaults apply: the file becomes strings[94] inside the plugin's data
        // folder and throwOnError becomes false, whatever was passed.
        this(plugin,
                (mask & 2) != 0 ? new File(plugin.getDataFolder(), strings[94]) : dataFile,
                (mask & 4) != 0 ? false : throwOnError);
    }
    /**
     * Shared by all instances and never changed after initStrings; indexes 0 to 5 serve as keys in
     * load(), 93 as the error message and 94 as the default file name.
     */
    private static String[] strings;

    /**
     * Fills all 95 entries in index order from StringDecoder, each with its own integer argument.
     */
    private static final void initStrings() {
        strings = new String[95];
        strings[0] = StringDecoder.decode("", -818924140);
        strings[1] = StringDecoder.decode("", -1307334578);
        strings[2] = StringDecoder.decode("", -660986586);
        strings[3] = StringDecoder.decode("", -1492014884);
        strings[4] = StringDecoder.decode("", 1171991288);
        strings[5] = StringDecoder.decode("", -1854968249);
        strings[6] = StringDecoder.decode("", -974276622);
        strings[7] = StringDecoder.decode("", -1468124164);
        strings[8] = StringDecoder.decode("", -77909796);
        strings[9] = StringDecoder.decode("", -226062179);
        strings[10] = StringDecoder.decode("", 1596278509);
        strings[11] = StringDecoder.decode("", -1443441319);
        strings[12] = StringDecoder.decode("", -690642666);
        strings[13] = StringDecoder.decode("", 1452224587);
        strings[14] = StringDecoder.decode("", 2014221591);
        strings[15] = StringDecoder.decode("", 110039708);
        strings[16] = StringDecoder.decode("", -1382843656);
        strings[17] = StringDecoder.decode("", 2097739952);
        strings[18] = StringDecoder.decode("", -1611091668);
        strings[19] = StringDecoder.decode("", -1922492615);
        strings[20] = StringDecoder.decode("", 1745031884);
        strings[21] = StringDecoder.decode("", -835797843);
        strings[22] = StringDecoder.decode("", 980143410);
        strings[23] = StringDecoder.decode("", 1041338208);
        strings[24] = StringDecoder.decode("", -1333310883);
        strings[25] = StringDecoder.decode("", 2076410505);
        strings[26] = StringDecoder.decode("", -182079483);
        strings[27] = StringDecoder.decode("", -473573020);
        strings[28] = StringDecoder.decode("", 133623151);
        strings[29] = StringDecoder.decode("", 1370110717);
        strings[30] = StringDecoder.decode("", 107552396);
        strings[31] = StringDecoder.decode("", 1554877786);
        strings[32] = StringDecoder.decode("", 371658483);
        strings[33] = StringDecoder.decode("", -924104367);
        strings[34] = StringDecoder.decode("", 1650625936);
        strings[35] = StringDecoder.decode("", -382665110);
        strings[36] = StringDecoder.decode("", 1649483502);
        strings[37] = StringDecoder.decode("", -991150206);
        strings[38] = StringDecoder.decode("", 852689025);
        strings[39] = StringDecoder.decode("", 47344893);
        strings[40] = StringDecoder.decode("", 866490594);
        strings[41] = StringDecoder.decode("", -84655408);
        strings[42] = StringDecoder.decode("", 445229179);
        strings[43] = StringDecoder.decode("", 1466266423);
        strings[44] = StringDecoder.decode("", 1582265395);
        strings[45] = StringDecoder.decode("", -1222357595);
        strings[46] = StringDecoder.decode("", 204810514);
        strings[47] = StringDecoder.decode("", 135722926);
        strings[48] = StringDecoder.decode("", -695517989);
        strings[49] = StringDecoder.decode("", 1691410861);
        strings[50] = StringDecoder.decode("", -627618022);
        strings[51] = StringDecoder.decode("", -1357780455);
        strings[52] = StringDecoder.decode("", -1692015843);
        strings[53] = StringDecoder.decode("", -1717170034);
        strings[54] = StringDecoder.decode("", 925500048);
        strings[55] = StringDecoder.decode("", -505479327);
        strings[56] = StringDecoder.decode("", 1689766864);
        strings[57] = StringDecoder.decode("", -1047472105);
        strings[58] = StringDecoder.decode("", -699011039);
        strings[59] = StringDecoder.decode("", -1962943963);
        strings[60] = StringDecoder.decode("", 2060844267);
        strings[61] = StringDecoder.decode("", -383274215);
        strings[62] = StringDecoder.decode("", -929546402);
        strings[63] = StringDecoder.decode("", -1683987898);
        strings[64] = StringDecoder.decode("", 2034772872);
        strings[65] = StringDecoder.decode("", -1240270606);
        strings[66] = StringDecoder.decode("", -1075913564);
        strings[67] = StringDecoder.decode("", -1727129468);
        strings[68] = StringDecoder.decode("", -948583581);
        strings[69] = StringDecoder.decode("", 1647166199);
        strings[70] = StringDecoder.decode("", 1629351921);
        strings[71] = StringDecoder.decode("", 703177745);
        strings[72] = StringDecoder.decode("", 1615827763);
        strings[73] = StringDecoder.decode("", 1851932265);
        strings[74] = StringDecoder.decode("", 1358678722);
        strings[75] = StringDecoder.decode("", -1388942891);
        strings[76] = StringDecoder.decode("", -1687228263);
        strings[77] = StringDecoder.decode("", 1367555335);
        strings[78] = StringDecoder.decode("", -1192105968);
        strings[79] = StringDecoder.decode("", -2146107236);
        strings[80] = StringDecoder.decode("", 1679225001);
        strings[81] = StringDecoder.decode("", -1031845188);
        strings[82] = StringDecoder.decode("", -1592731101);
        strings[83] = StringDecoder.decode("", 21441945);
        strings[84] = StringDecoder.decode("", -16318212);
        strings[85] = StringDecoder.decode("", -527094671);
        strings[86] = StringDecoder.decode("", -141126363);
        strings[87] = StringDecoder.decode("", 1991393554);
        strings[88] = StringDecoder.decode("", -1440833343);
        strings[89] = StringDecoder.decode("", -1588843553);
        strings[90] = StringDecoder.decode("", 2136513686);
        strings[91] = StringDecoder.decode("", 8765745);
        strings[92] = StringDecoder.decode("", 767676448);
        strings[93] = StringDecoder.decode("", -578198774);
        strings[94] = StringDecoder.decode("", -339776678);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the compiler treats the throw as unchecked while
        // the thrown object keeps its real type.
        throw (T) thrown;
    }

    /**
     * Reads the templates file: under each kind's lower-case name, each template by its name, with its code (key
     * {@code strings[0]}; its place among the kind's templates when it has none), the permission needed to use it
     * ({@code strings[1]}), the server scope ({@code strings[2]}; every server when none), its reason
     * ({@code strings[3]}), its own message ({@code strings[5]}, with the message placeholders) and its levels
     * ({@code strings[4]}: a section per level, in order, each with a reason, a permission and a message under the
     * same keys). No code shows the roles of the class's hidden strings: the keys take the first of them in this
     * order. On first start the file is written with a section per kind, holding no template. An error is handed to
     * {@link #handleError}, and the file is left as it was.
     */
    @NotNull
    public final PunishmentManager load() {
        // Cleared before the try, so on a failure the list holds only the templates added before
        // the error.
        this.entries.clear();
        try {
            // Checked before loading, so it reflects whether the file existed before this call.
            boolean fresh = !this.dataFile.exists();
            FileConfiguration2 file = this.plugin.loadFile(this.dataFile).build();
            if (file.getError() != null) {
                // Turns a file error into an exception so it takes the same handleError path, and
                // current keeps its previous value.
                throw new IllegalStateException(file.getError());
            }
            this.current = file;
            if (fresh) {
                for (BanType type : BanType.getAll()) {
                    // An empty section per kind key gives a new file the layout the loop below
                    // reads; the save happens before that loop.
                    file.set(type.getKey(), new LinkedHashMap<String, Object>());
                }
                file.save();
            }
            for (BanType type : BanType.getAll()) {
                ConfigNode kind = file.getSection(type.getKey());
                if (kind == null) {
                    // A kind with no section in the file contributes no templates.
                    continue;
                }
                int position = 0;
                for (Object name : kind.getKeys(false)) {
                    ConfigNode template = kind.getSection((String) name);
                    // The position rises before the null check, so non-section keys still use a
                    // place: keys a (section), b (plain value), c (section) give a and c default
                    // codes 1 and 3.
                    ++position;
                    if (template == null) {
                        continue;
                    }
                    ArrayList<TemplateLevel> levels = new ArrayList<>();
                    ArrayList<String> messages = new ArrayList<>();
                    // Index 0 of messages is the template's own message and each level section
                    // adds one after it, so two levels give three messages.
                    messages.add(template.getStringWithDefault(strings[5], null));
                    ConfigNode ladder = template.getSection(strings[4]);
                    if (ladder != null) {
                        for (Object level : ladder.getKeys(false)) {
                            ConfigNode step = ladder.getSection((String) level);
                            if (step != null) {
                                // Each level keeps its reason and permission in that order;
                                // non-section entries under the levels key are skipped and add no
                                // message.
                                levels.add(new TemplateLevel(step.getStringWithDefault(strings[3], null), step.getStringWithDefault(strings[1], null)));
                                messages.add(step.getStringWithDefault(strings[5], null));
                            }
                        }
                    }
                    // The int code is cut to a byte: 200 is stored as -56, and findByTypeAndValue
                    // reads it back as 200 through the 255 mask; codes above 255 wrap, so 300 is
                    // stored as 44.
                    this.entries.add(new PunishmentTemplate(type, (byte) template.getInt(strings[0], position), (String) name,
                            new PunishmentTemplate.Data(template.getStringWithDefault(strings[1], null), template.getStringWithDefault(strings[2], DatabaseSession.GLOBAL),
                                    template.getStringWithDefault(strings[3], null), levels, messages)));
                }
            }
        } catch (Exception e) {
            // With throwOnError set this rethrows and the return below is not reached; otherwise
            // it logs and load returns normally.
            this.handleError(e);
        }
        // Returns the manager so a call can be chained after load().
        return this;
    }

    /**
     * The template of that kind named {@code name} (case aside) as the punish command applies it, or null when there
     * is none: its scope, its permission, its reason and its levels as the templates file gives them.
     */
    @Nullable
    public final AppliedTemplate match(@NotNull BanType type, @NotNull String name) {
        // Uses the same kind-and-name scan, so the first matching template in file order wins.
        PunishmentTemplate entry = this.findByTypeAndName(type, name);
        if (entry == null) {
            return null;
        }
        PunishmentTemplate.Data data = entry.getData();
        // The template's permission and reason go into two separate TemplateLevel objects, one
        // with a null reason and one with a null permission; the code passes through unchanged as
        // a byte.
        return new AppliedTemplate(type, entry.getCode(), data.getScope(), new TemplateLevel(null, data.getPermission()), new TemplateLevel(data.getReason(), null), data.getLevels());
    }
}
