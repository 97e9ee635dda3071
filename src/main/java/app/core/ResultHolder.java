package app.core;

/**
 * The result of a parse.
 */
public final class ResultHolder {
    public OutlineBuilder outline;

    public ResultHolder(OutlineBuilder outline) {
        this.outline = outline;
    }
}
