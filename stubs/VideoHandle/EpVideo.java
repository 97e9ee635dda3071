// Stand-in for EpMedia's EpVideo (VideoHandle): one input video and the ffmpeg filters
// EpEditor.exec applies to it.
package VideoHandle;

public class EpVideo {

    final String videoPath;
    final StringBuilder filters = new StringBuilder();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    /** Appends one ffmpeg video filter ("hue=s=0", "eq=contrast=1.3"…); filters run in order. */
    public EpVideo addFilter(String filter) {
        if (filters.length() > 0) {
            filters.append(',');
        }
        filters.append(filter);
        return this;
    }
}
