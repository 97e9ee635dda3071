// Stand-in for BouncyCastle's org.bouncycastle.asn1.x509.AlgorithmIdentifier (renamed m4.a_2):
// j() is getInstance().
package m4;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import m3.e_2;

public class a_2 extends AlgorithmIdentifier implements e_2 {

    public a_2(ASN1ObjectIdentifier algorithm, ASN1Encodable parameters) {
        super(algorithm, parameters);
    }

    public static a_2 j(Object obj) {
        if (obj instanceof a_2) {
            return (a_2) obj;
        }
        AlgorithmIdentifier id = AlgorithmIdentifier.getInstance(obj);
        return new a_2(id.getAlgorithm(), id.getParameters());
    }
}
