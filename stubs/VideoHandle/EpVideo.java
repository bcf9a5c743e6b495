// Stand-in for EpMedia (not served): a video file with the pictures and text to draw over it.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {

    final String path;
    final List<Object> overlays = new ArrayList<>();

    public EpVideo(String path) {
        this.path = path;
    }

    public void addDraw(EpDraw draw) {
        overlays.add(draw);
    }

    public void addText(EpText text) {
        overlays.add(text);
    }
}
