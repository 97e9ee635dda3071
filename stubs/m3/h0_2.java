// Stand-in for BouncyCastle's org.bouncycastle.asn1.BERTaggedObject (renamed m3.h0_2).
package m3;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.BERTaggedObject;

public class h0_2 extends BERTaggedObject implements r_2 {

    public h0_2(boolean explicit, int tagNo, ASN1Encodable obj) {
        super(explicit, tagNo, obj);
    }
}
