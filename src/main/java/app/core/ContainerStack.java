/*
 * Saves and restores transform and clip state for nested containers through one shared SaveStack.
 * beginContainer records the page and world transforms and the clip region and path under an id
 * with kind 1, then composes the container matrix. restore pops the matching entry and writes
 * those four values back.
 */
package app.core;

/**
 * Save/Restore and BeginContainer/EndContainer over the transform and clip state.
 */
public final class ContainerStack {
    public TransformState transforms;
    public ClipState clip;
    public SaveStack stack = new SaveStack();

    public ContainerStack(TransformState transforms, ClipState clip) {
        this.transforms = transforms;
        this.clip = clip;
    }

    /** Saves the state as container id; the container's matrix then applies before the world transform. */
    public void beginContainer(int id, Transform matrix) {
        stack.push(new SavedState(id, 1, new ValuePair(transforms.pageTransform, transforms.worldTransform),
                new ValuePair(clip.region, clip.path)));
        transforms.applyTransform(matrix, 2);
    }

    /** kind 0 restores a Save, kind 1 ends a container; an unknown id changes nothing. */
    public void restore(int id, int kind) {
        SavedState state = stack.pop(id, kind);
        if (state == null) {
            return;
        }
        transforms.pageTransform = (Transform) state.transforms.layout;
        transforms.worldTransform = (Transform) state.transforms.content;
        // Runs only after both matrices are restored, so update sees the restored pair together.
        transforms.update();
        clip.region = (Region) state.clip.layout;
        clip.path = (Path) state.clip.content;
    }
}
