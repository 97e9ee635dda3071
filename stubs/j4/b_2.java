// Stand-in for BouncyCastle's org.bouncycastle.asn1.tsp.MessageImprint (renamed j4.b_2).
package j4;

import org.bouncycastle.asn1.tsp.MessageImprint;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import m3.e_2;

public class b_2 extends MessageImprint implements e_2 {

    public b_2(AlgorithmIdentifier hashAlgorithm, byte[] hashedMessage) {
        super(hashAlgorithm, hashedMessage);
    }
}
