// Stand-in for EpMedia (not served): a picture to draw over a video.
package VideoHandle;

public class EpDraw {

    private final String picturePath;

    /**
     * @param x, y          top left corner in video pixels
     * @param width, height size in video pixels
     * @param animated      whether the picture is an animation
     */
    public EpDraw(String picturePath, int x, int y, float width, float height, boolean animated) {
        this.picturePath = picturePath;
    }

    @Override
    public String toString() {
        return "picture " + picturePath;
    }
}
