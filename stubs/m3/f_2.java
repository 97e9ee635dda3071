// Stand-in for BouncyCastle's org.bouncycastle.asn1.ASN1EncodableVector (renamed m3.f_2): a() is add().
package m3;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;

public class f_2 extends ASN1EncodableVector {

    public f_2(int initialCapacity) {
        super(initialCapacity);
    }

    public void a(ASN1Encodable element) {
        add(element);
    }
}
