package welsara;

import java.nio.charset.Charset;

/** A {@link Codec} backed by a JDK charset; useReplacement says whether bad input is replaced instead of rejected. */
final class CharsetCodec implements Codec {
   private final Charset charset;
   private final boolean useReplacement;

   CharsetCodec(Charset charset, boolean useReplacement) {
      this.charset = charset;
      this.useReplacement = useReplacement;
   }
}
