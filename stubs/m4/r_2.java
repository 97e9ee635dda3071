// Stand-in for BouncyCastle's org.bouncycastle.asn1.x509.SubjectPublicKeyInfo (renamed m4.r_2).
package m4;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import m3.e_2;

public class r_2 extends SubjectPublicKeyInfo implements e_2 {

    public r_2(AlgorithmIdentifier algorithm, byte[] publicKey) {
        super(algorithm, publicKey);
    }
}
