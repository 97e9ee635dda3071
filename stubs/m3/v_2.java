// Stand-in for BouncyCastle's org.bouncycastle.asn1.ASN1Set (renamed m3.v_2), as a DER set.
package m3;

import org.bouncycastle.asn1.DERSet;

public class v_2 extends DERSet implements r_2 {

    public v_2(f_2 elements) {
        super(elements);
    }
}
