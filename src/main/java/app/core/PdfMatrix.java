package app.core;

/**
 * A PDF transformation matrix [a b c d e f].
 */
public final class PdfMatrix {

    public float a, b, c, d, e, f;

    public PdfMatrix(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
