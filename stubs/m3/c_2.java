// Stand-in for BouncyCastle's org.bouncycastle.asn1.ASN1Boolean (renamed m3.c_2), wrapping it:
// y() is isTrue().
package m3;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

public class c_2 extends ASN1Object implements e_2 {

    private final ASN1Boolean value;

    public c_2(boolean value) {
        this.value = ASN1Boolean.getInstance(value);
    }

    public boolean y() {
        return value.isTrue();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return value;
    }
}
