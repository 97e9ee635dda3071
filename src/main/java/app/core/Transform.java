/*
 * Affine transform stored as six floats. translate, scale and rotate each wrap a plain matrix and
 * hand it to multiply, whose order argument decides whether it acts before or after the current
 * mapping. transformPoint unpacks a long, maps the point and packs the result.
 */
package app.core;

/**
 * A 2x3 affine matrix with System.Drawing semantics: a point (x, y) maps to
 * (x * scaleX + y * shearX + dx, x * shearY + y * scaleY + dy). Operations take an order:
 * 0 = prepend (the new operation is applied first), 1 = append (applied last). Points are packed
 * in a long (low 32 bits = x float bits, high 32 bits = y).
 */
public final class Transform {
    /** m11 */
    public float scaleX = 1.0F;
    /** m12 */
    public float shearY;
    /** m21 */
    public float shearX;
    /** m22 */
    public float scaleY = 1.0F;
    /**
     * The translation, added after the linear part.
     */
    public float dx;
    public float dy;

    public Transform() {
    }

    /**
     * m12 lands in shearY and m21 in shearX, matching the mapping in the class comment.
     */
    public Transform(float m11, float m12, float m21, float m22, float dx, float dy) {
        this.scaleX = m11;
        this.shearY = m12;
        this.shearX = m21;
        this.scaleY = m22;
        this.dx = dx;
        this.dy = dy;
    }

    public Transform(Transform other) {
        this(other.scaleX, other.shearY, other.shearX, other.scaleY, other.dx, other.dy);
    }

    /** The matrix that maps the rectangle src onto the rectangle dst. */
    public static Transform fromRects(RectangleF src, RectangleF dst) {
        float sx = dst.width / src.width;
        float sy = dst.height / src.height;
        // Maps src onto dst: src (0,0,10,20) to dst (100,50,20,10) gives sx 2, sy 0.5 and offset
        // (100,50), so (10,20) lands on (120,60). A zero-sized src gives an infinite or NaN scale,
        // which isDegenerate reports.
        return new Transform(sx, 0.0F, 0.0F, sy, dst.x - src.x * sx, dst.y - src.y * sy);
    }

    public Transform copy() {
        return new Transform(this);
    }

    public boolean isIdentity() {
        // Uses exact float comparison, so a product that only rounds to identity returns false.
        return scaleX == 1.0F && shearY == 0.0F && shearX == 0.0F && scaleY == 1.0F && dx == 0.0F && dy == 0.0F;
    }

    public void reset() {
        set(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
    }

    /**
     * Writes all six fields; reset, setScale and multiply go through it.
     */
    private void set(float m11, float m12, float m21, float m22, float tx, float ty) {
        scaleX = m11;
        shearY = m12;
        shearX = m21;
        scaleY = m22;
        dx = tx;
        dy = ty;
    }

    /** this = other x this (order 0) or this x other (order 1). */
    public void multiply(Transform other, int order) {
        // Order 0 makes other the first factor, so other acts on points before this; order 1 makes
        // this act first.
        Transform a = order == 1 ? this : other;
        // All six arguments to set are computed before any field is stored, so other may be this
        // itself and no value is read after being overwritten.
        Transform b = order == 1 ? other : this;
        set(a.scaleX * b.scaleX + a.shearY * b.shearX,
                a.scaleX * b.shearY + a.shearY * b.scaleY,
                a.shearX * b.scaleX + a.scaleY * b.shearX,
                a.shearX * b.shearY + a.scaleY * b.scaleY,
                a.dx * b.scaleX + a.dy * b.shearX + b.dx,
                a.dx * b.shearY + a.dy * b.scaleY + b.dy);
    }

    public void translate(float x, float y, int order) {
        // With order 0 the shift is applied to points before the existing mapping.
        multiply(new Transform(1.0F, 0.0F, 0.0F, 1.0F, x, y), order);
    }

    public void translate(float x, float y) {
        translate(x, y, 0);
    }

    public void translateWithOrder(float x, float y, int order) {
        translate(x, y, order);
    }

    public void scale(float sx, float sy, int order) {
        multiply(new Transform(sx, 0.0F, 0.0F, sy, 0.0F, 0.0F), order);
    }

    public void scale(float sx, float sy) {
        scale(sx, sy, 0);
    }

    /** Scales after the current mapping. */
    public void scaleBy(float sx, float sy) {
        // Order 1 applies the scale to points that are already mapped.
        scale(sx, sy, 1);
    }

    /** Resets to a plain scale. */
    public void setScale(float sx, float sy) {
        set(sx, 0.0F, 0.0F, sy, 0.0F, 0.0F);
    }

    /** Rotates by angle degrees (clockwise with the y axis down). */
    public void rotate(float angle, int order) {
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        // With y pointing down, these slots turn (1,0) by 90 degrees to about (0,1).
        multiply(new Transform(cos, sin, -sin, cos, 0.0F, 0.0F), order);
    }

    public void rotate(float angle) {
        rotate(angle, 0);
    }

    /** Rotates by angle degrees about a packed point. */
    public void rotateAt(float angle, long point, int order) {
        float px = Float.intBitsToFloat((int) point);
        // The unsigned shift brings the high half down for y; the int cast keeps the low 32 bits
        // for x.
        float py = Float.intBitsToFloat((int) (point >>> 32));
        Transform r = new Transform();
        // In point order this builds a move by -p, then the rotation, then a move back by +p: +p
        // is appended to the identity, then the rotation and -p are each prepended. Rotating (2,0)
        // about (1,0) by 90 degrees gives about (1,1).
        r.translate(px, py, 1);
        r.rotate(angle, 0);
        r.translate(-px, -py, 0);
        multiply(r, order);
    }

    public void rotateAt(float angle, long point) {
        rotateAt(angle, point, 0);
    }

    /** Rotates about a packed point after the current mapping. */
    public void rotateAround(float angle, long center) {
        rotateAt(angle, center, 1);
    }

    /** Resets to a rotation about a packed point. */
    public void setRotateAround(float angle, long center) {
        // Resets first so the result is the rotation alone.
        reset();
        rotateAt(angle, center, 0);
    }

    private float getDeterminant() {
        return scaleX * scaleY - shearY * shearX;
    }

    public boolean isDegenerate() {
        float det = getDeterminant();
        // Infinity also counts as degenerate here.
        return det == 0.0F || Float.isNaN(det) || Float.isInfinite(det);
    }

    public Transform inverted() {
        float det = getDeterminant();
        if (det == 0.0F || Float.isNaN(det)) {
            throw new IllegalStateException("Matrix is not invertible.");
        }
        // Closed-form inverse of the 2x3 matrix: a scale of 2 with dx 10 inverts to a scale of 0.5
        // with dx -5, which takes 10 back to 0.
        return new Transform(scaleY / det, -shearY / det, -shearX / det, scaleX / det,
                (shearX * dy - scaleY * dx) / det, (shearY * dx - scaleX * dy) / det);
    }

    public long transformPoint(long point) {
        float x = Float.intBitsToFloat((int) point);
        float y = Float.intBitsToFloat((int) (point >>> 32));
        return FloatMath.packPoint(x * scaleX + y * shearX + dx, x * shearY + y * scaleY + dy);
    }

    public void transformPoints(long[] points, int count) {
        // Maps the first count entries in place; a count above points.length throws.
        for (int i = 0; i < count; i++) {
            points[i] = transformPoint(points[i]);
        }
    }

    public void transformPoints(long[] points) {
        transformPoints(points, points.length);
    }

}
