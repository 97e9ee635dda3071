package crypto.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class OidUtil {

    public static ASN1ObjectIdentifier fromString(String identifier) {
        // Callers receive the value returned by intern(), not the newly constructed instance.
        return new ASN1ObjectIdentifier(identifier).intern();
    }
}
