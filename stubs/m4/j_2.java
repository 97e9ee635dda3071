// Stand-in for BouncyCastle's org.bouncycastle.asn1.x509.Extensions (renamed m4.j_2).
package m4;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

import m3.e_2;

public class j_2 extends Extensions implements e_2 {

    public j_2(Extension... extensions) {
        super(extensions);
    }
}
