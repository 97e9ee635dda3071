/*
 * Keeps the world and page matrices and the combined device matrix. applyTransform makes a new
 * world matrix and calls update, which recombines world then page into transform.
 */
package app.core;

/**
 * The world and page transforms; the device transform maps world space through both.
 * Matrices are replaced, never changed in place, so saved states can keep them.
 */
public final class TransformState {
    public ProcessorContext context;
    public Transform worldTransform = new Transform();
    public Transform pageTransform = new Transform();
    public float pageScale = 1.0F;
    /**
     * Recomputed only by update, so a direct assignment to worldTransform or pageTransform needs
     * an update call afterwards.
     */
    public Transform transform = new Transform();

    public TransformState(ProcessorContext context) {
        this.context = context;
    }

    /** op: 1 reset, 2 prepend (matrix applies first), 3 append, 4 set the world transform. */
    public void applyTransform(Transform matrix, int op) {
        Transform world;
        switch (op) {
            case 1:
                world = new Transform();
                break;
            case 2:
                // Copied so a saved state that still holds the old matrix keeps its value.
                world = worldTransform.copy();
                // Prepend: matrix maps points before the existing world transform.
                world.multiply(matrix, 0);
                break;
            case 3:
                world = worldTransform.copy();
                world.multiply(matrix, 1);
                break;
            case 4:
                // Copied so later changes to the caller's matrix cannot reach this state.
                world = matrix.copy();
                break;
            default:
                // An unknown op throws before worldTransform is touched.
                throw new IllegalArgumentException("Unknown transform operation " + op + ".");
        }
        worldTransform = world;
        update();
    }

    public void update() {
        Transform combined = worldTransform.copy();
        // World applies first, then page, which gives the device mapping.
        combined.multiply(pageTransform, 1);
        transform = combined;
    }

    public Transform getTransform() {
        return transform;
    }
}
