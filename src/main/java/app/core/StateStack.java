/*
 * Holds the device context whose saved states it stacks; the shown code only keeps that reference.
 */
package app.core;

/**
 * The SaveDC/RestoreDC stack of a device context.
 */
public final class StateStack {
    public DeviceContext context;

    public StateStack(DeviceContext context) {
        this.context = context;
    }
}
