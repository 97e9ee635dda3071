// Stand-in for BouncyCastle's org.bouncycastle.asn1.BERSequence (renamed m3.f0_2).
package m3;

import org.bouncycastle.asn1.BERSequence;

public class f0_2 extends BERSequence implements s_2 {

    public f0_2(f_2 elements) {
        super(elements);
    }
}
