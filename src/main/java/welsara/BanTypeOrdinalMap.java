/*
 * Builds four lookup tables, each indexed by a BanType ordinal, that turn a constant into a small
 * case number: 1 for BAN and 2 for MUTE in every table, and in the fourth table also 3 for WARNING
 * and 4 for KICK. All four tables are filled once, in the static initializer, when the class first
 * loads.
 */
package welsara;

// Ordinal lookup tables for switches over BanType.
final class BanTypeOrdinalMap {
    /**
     * Each array is sized from BanType.values(), so any constant not assigned below reads as 0 in
     * that table.
     */
    protected static final int[] $SwitchMap$welsara$BanType = new int[BanType.values().length];
    protected static final int[] $SwitchMap$welsara$BanType$;
    protected static final int[] $SwitchMap$welsara$BanType$$;
    protected static final int[] $SwitchMap$welsara$BanType$$$;

    static {
        $SwitchMap$welsara$BanType[BanType.BAN.ordinal()] = 1;
        $SwitchMap$welsara$BanType[BanType.MUTE.ordinal()] = 2;
        $SwitchMap$welsara$BanType$ = new int[BanType.values().length];
        $SwitchMap$welsara$BanType$[BanType.BAN.ordinal()] = 1;
        $SwitchMap$welsara$BanType$[BanType.MUTE.ordinal()] = 2;
        $SwitchMap$welsara$BanType$$ = new int[BanType.values().length];
        $SwitchMap$welsara$BanType$$[BanType.BAN.ordinal()] = 1;
        $SwitchMap$welsara$BanType$$[BanType.MUTE.ordinal()] = 2;
        $SwitchMap$welsara$BanType$$$ = new int[BanType.values().length];
        $SwitchMap$welsara$BanType$$$[BanType.BAN.ordinal()] = 1;
        $SwitchMap$welsara$BanType$$$[BanType.MUTE.ordinal()] = 2;
        $SwitchMap$welsara$BanType$$$[BanType.WARNING.ordinal()] = 3;
        $SwitchMap$welsara$BanType$$$[BanType.KICK.ordinal()] = 4;
    }
}
