/*
 * Maps each BanType ordinal to a switch case number, MUTE 1 through KICK 4, with any other
 * constant left at 0.
 */
package welsara;

final class SwitchMapHolder {
   protected static final int[] $SwitchMap$welsara$BanType = new int[BanType.values().length];

   static {
      $SwitchMap$welsara$BanType[BanType.MUTE.ordinal()] = 1;
      $SwitchMap$welsara$BanType[BanType.WARNING.ordinal()] = 2;
      $SwitchMap$welsara$BanType[BanType.BAN.ordinal()] = 3;
      $SwitchMap$welsara$BanType[BanType.KICK.ordinal()] = 4;
   }
}
