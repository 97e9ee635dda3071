// Stand-in for the stark picture-select library's SelectMediaEntity: one image or video found
// by media.MediaScanner, with its selection state.
package com.stark.picselect.entity;

public class SelectMediaEntity {

    private final String path;
    private final String uri;
    private final String mediaName;
    private final long size;
    private boolean checked;

    public SelectMediaEntity(String path, String uri, String mediaName, long size) {
        this.path = path;
        this.uri = uri;
        this.mediaName = mediaName;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    /** The content (or file) Uri as a string. */
    public String getUri() {
        return uri;
    }

    public String getMediaName() {
        return mediaName;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
