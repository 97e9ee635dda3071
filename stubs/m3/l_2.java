// Stand-in for BouncyCastle's org.bouncycastle.asn1.ASN1Integer (renamed m3.l_2): x() is
// getInstance(tagged, explicit), o() equals().
package m3;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;

public class l_2 extends ASN1Integer implements r_2 {

    public l_2(long value) {
        super(value);
    }

    public l_2(BigInteger value) {
        super(value);
    }

    public static l_2 x(y_2 obj, boolean explicit) {
        return new l_2(ASN1Integer.getInstance(obj.tagged, explicit).getValue());
    }

    public boolean o(l_2 other) {
        return equals(other);
    }
}
