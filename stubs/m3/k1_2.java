// Stand-in for BouncyCastle's org.bouncycastle.asn1.DLSequence (renamed m3.k1_2).
package m3;

import org.bouncycastle.asn1.DLSequence;

public class k1_2 extends DLSequence implements s_2 {

    public k1_2(f_2 elements) {
        super(elements);
    }
}
