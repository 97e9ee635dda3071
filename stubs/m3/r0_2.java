// Stand-in for BouncyCastle's org.bouncycastle.asn1.DERNull (renamed m3.r0_2): a is INSTANCE.
package m3;

import org.bouncycastle.asn1.DERNull;

public final class r0_2 {

    public static final DERNull a = DERNull.INSTANCE;
}
