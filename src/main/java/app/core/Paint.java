/*
 * getTransform creates a default Transform on the first call and returns that same instance
 * afterwards, so it never returns null.
 */
package app.core;

/**
 * A fill source (solid colour, pattern, image or gradient) with its own transform, created on
 * first request.
 */
public abstract class Paint {
    public Transform transform;

    public Transform getTransform() {
        if (this.transform == null) {
            this.transform = new Transform();
        }
        return this.transform;
    }
}
