// Stand-in for BouncyCastle's org.bouncycastle.asn1.DERTaggedObject (renamed m3.a1_2).
package m3;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERTaggedObject;

public class a1_2 extends DERTaggedObject implements r_2 {

    public a1_2(boolean explicit, int tagNo, ASN1Encodable obj) {
        super(explicit, tagNo, obj);
    }
}
