// Stand-in for EpMedia (not served): a line of text to draw over a video for a while.
package VideoHandle;

public class EpText {

    private final String text;
    private final Time time;

    /**
     * @param x, y     top left corner in video pixels
     * @param size     font size in pixels
     * @param fontPath a font file
     */
    public EpText(int x, int y, float size, Color color, String fontPath, String text, Time time) {
        this.text = text;
        this.time = time;
    }

    @Override
    public String toString() {
        return "text '" + text + "' " + time;
    }

    public enum Color {
        White
    }

    /** From start to end, in seconds such as "1.5". */
    public static class Time {

        private final String start;
        private final String end;

        public Time(String start, String end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public String toString() {
            return start + "-" + end + " s";
        }
    }
}
