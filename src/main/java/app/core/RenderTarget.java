/*
 * Bundles the drawing state that the records change. The container stack holds the same transform
 * and clip objects, so saves and restores act on them.
 */
package app.core;

/**
 * Where the records draw: the element sink and the transform, clip and container state.
 */
public final class RenderTarget {
    public ProcessorContext context;
    public TransformState transform;
    public ClipState clip = new ClipState();
    public ContainerStack containers;
    public ElementSink output;

    public RenderTarget(ProcessorContext context) {
        this.context = context;
        this.transform = new TransformState(context);
        // Built after transform and clip so that it receives these instances.
        this.containers = new ContainerStack(transform, clip);
        this.output = new ElementSink(this);
    }

    /** Combines a world-space region into the clip. */
    public void setClipRegion(Region region, int mode) {
        // Mapped by the current world transform before combining. Region.transform returns a copy,
        // so the caller's region is unchanged.
        clip.combine(region.transform(transform.getTransform()), mode);
    }
}
