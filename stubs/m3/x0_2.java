// Stand-in for BouncyCastle's org.bouncycastle.asn1.DERSequence (renamed m3.x0_2).
package m3;

import org.bouncycastle.asn1.DERSequence;

public class x0_2 extends DERSequence implements s_2 {

    public x0_2(f_2 elements) {
        super(elements);
    }
}
