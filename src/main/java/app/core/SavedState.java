/*
 * A snapshot stored on the SaveStack; the ValuePairs group the two transforms and the two clip
 * forms for restoring.
 */
package app.core;

/**
 * A Save (kind 0) or BeginContainer (kind 1) entry: its id, the page and world transforms
 * (transforms.layout, transforms.content) and the clip (clip.layout region, clip.content path).
 */
public final class SavedState {
    public int id;
    public int kind;
    public ValuePair transforms;
    public ValuePair clip;

    public SavedState(int id, int kind, ValuePair transforms, ValuePair clip) {
        this.id = id;
        this.kind = kind;
        this.transforms = transforms;
        this.clip = clip;
    }
}
