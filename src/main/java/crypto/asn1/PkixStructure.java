package crypto.asn1;

import m3.o_2;

/**
 * PKIX object identifiers shared by the ASN.1 structures of this package.
 */
public interface PkixStructure {

    /**
     * id-mgf1 (RFC 8017), the mask generation function of RSASSA-PSS.
     */
    o_2 ID_MGF1 = OidUtil.fromString("1.2.840.113549.1.1.8");
}
