// Stand-in for BouncyCastle's org.bouncycastle.asn1.ASN1Primitive (renamed m3.r_2). BouncyCastle's
// class can't be subclassed outside its package, so this marks the stand-in primitives instead.
package m3;

public interface r_2 extends e_2 {
}
