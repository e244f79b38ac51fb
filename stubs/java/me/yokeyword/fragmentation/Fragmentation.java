// Stand-in for the Fragmentation 1.x library (not served): only the members this app calls.
package me.yokeyword.fragmentation;

/** Global settings; the debug stack view itself is not part of the stand-in, so they are only held. */
public class Fragmentation {
    public static final int BUBBLE = 2;

    static Fragmentation instance;
    final boolean debug;
    final int stackViewMode;

    Fragmentation(FragmentationBuilder b) {
        debug = b.debug;
        stackViewMode = b.stackViewMode;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        boolean debug;
        int stackViewMode;

        public FragmentationBuilder stackViewMode(int mode) {
            stackViewMode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            return instance = new Fragmentation(this);
        }
    }
}
