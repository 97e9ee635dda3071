// Part of the stand-ins for BouncyCastle's org.bouncycastle.asn1 (m3): gives objects parsed by
// BouncyCastle the stand-in types the callers cast them to.
package m3;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;

public final class Wrap extends ASN1Object implements e_2 {

    private final ASN1Encodable value;

    private Wrap(ASN1Encodable value) {
        this.value = value;
    }

    static Object element(Object obj) {
        if (obj instanceof ASN1ObjectIdentifier && !(obj instanceof o_2)) {
            return new o_2(((ASN1ObjectIdentifier) obj).getId());
        }
        if (obj instanceof ASN1TaggedObject) {
            return new y_2((ASN1TaggedObject) obj);
        }
        return obj;
    }

    static e_2 encodable(ASN1Encodable obj) {
        Object element = element(obj);
        return element instanceof e_2 ? (e_2) element : new Wrap((ASN1Encodable) element);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return value.toASN1Primitive();
    }
}
