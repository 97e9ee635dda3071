// Stand-in for BouncyCastle's org.bouncycastle.asn1.ASN1Object (renamed m3.n_2): d() is
// toASN1Primitive().
package m3;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

public abstract class n_2 extends ASN1Object implements e_2 {

    public abstract r_2 d();

    @Override
    public ASN1Primitive toASN1Primitive() {
        return d().toASN1Primitive();
    }
}
