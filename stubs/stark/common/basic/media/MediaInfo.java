// Stand-in for the stark framework's MediaInfo: one file found by MediaLoader.
package stark.common.basic.media;

public class MediaInfo {

    private final String path;

    public MediaInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
