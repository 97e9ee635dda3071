// Stand-in for the stark framework's MediaMetadataInfo: a media file's metadata (bitrate, frame size).
package stark.common.basic.media;

public class MediaMetadataInfo {

    private final int bitrate;
    private final int width, height;

    public MediaMetadataInfo(int bitrate, int width, int height) {
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }

    /** Bits per second. */
    public int getBitrate() {
        return bitrate;
    }

    /** The video's frame width in px, 0 when unknown. */
    public int getWidth() {
        return width;
    }

    /** The video's frame height in px, 0 when unknown. */
    public int getHeight() {
        return height;
    }
}
