// Stand-in for BouncyCastle's org.bouncycastle.asn1.ASN1Encodable (renamed m3.e_2).
package m3;

import org.bouncycastle.asn1.ASN1Encodable;

public interface e_2 extends ASN1Encodable {
}
