// Stand-in for BouncyCastle's org.bouncycastle.asn1.ASN1TaggedObject (renamed m3.y_2), wrapping a
// tagged object: a_5 is the tag number, x() getExplicitBaseObject().
package m3;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;

public class y_2 extends ASN1Object implements e_2 {

    public final ASN1TaggedObject tagged;

    public final int a_5;

    public y_2(ASN1TaggedObject tagged) {
        this.tagged = tagged;
        this.a_5 = tagged.getTagNo();
    }

    public e_2 x() {
        return Wrap.encodable(tagged.getExplicitBaseObject());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return tagged;
    }
}
