/*
 * Generates pseudo-random numbers from a two-long state with an xorshift-style step. nextLong
 * advances the state, nextInt reduces its output to a bounded non-negative int, and nextBoolean
 * builds on nextInt. The no-argument constructor seeds from System.nanoTime().
 */
package welsara;

class XorShiftRandom {
    private final long[] state;

    public final long[] getState() {
        return this.state;
    }

    public final void setSeed(long seed) {
        // Both words get the same seed, as in the constructor, so reusing a seed replays the same
        // sequence.
        this.state[0] = seed;
        this.state[1] = seed;
    }

    public final long nextLong() {
        long first = this.state[0];
        long second = this.state[1];
        this.state[0] = second;
        long mixed = first ^ first << 23;
        // The shifts are arithmetic, so sign bits propagate. The new word goes to state[1] while
        // the old second word moves to state[0].
        long next = mixed ^ second ^ (mixed >> 17 ^ second >> 26);
        this.state[1] = next;
        // The output is the new word plus the previous second word, wrapping on overflow.
        return next + second;
    }

    public int nextInt(int bound) {
        if (bound <= 0) {
            String message = String.valueOf(bound);
            throw new IllegalArgumentException(message.toString());
        }

        // Truncating to int and taking the remainder gives a value in (-bound, bound), which abs
        // folds into [0, bound). Example: bound 10 with a truncated value of -23 gives -3, then 3.
        int result = Math.abs((int) this.nextLong() % bound);
        if (result < 0) {
            throw new IllegalArgumentException(strings[0]);
        }
        return result;
    }

    public final boolean nextBoolean() {
        return this.nextInt(2) == 0;
    }

    public XorShiftRandom(long seed) {
        this.state = new long[]{seed, seed};
    }

    // Bit 1 of defaultsMask seeds from System.nanoTime().
    public XorShiftRandom(long seed, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? System.nanoTime() : seed);
    }

    public XorShiftRandom() {
        // The 0L seed is ignored because mask bit 1 selects System.nanoTime().
        this(0L, 1, null);
    }

    private static final void initStrings() {
        strings = new String[]{
                StringDecoder.decode("",1657916480)
        };
    }

    static {
        initStrings();
    }

    private static String[] strings;
}
