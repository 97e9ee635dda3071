/*
 * Base for resources backed by a public byte array, leaving color space lookup to subclasses.
 */
package app.core;

public abstract class ByteBackedResource {

    public byte[] data;
    public ColorSpaceData colorSpace;

    public ByteBackedResource(byte[] data) {
        this.data = data;
    }

    abstract public ColorSpaceData getColorSpace();
}
