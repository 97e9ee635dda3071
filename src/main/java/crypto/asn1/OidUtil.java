package crypto.asn1;

import m3.o_2;

public final class OidUtil {

    public static o_2 fromString(String identifier) {
        // Callers receive the value returned by B(), not the newly constructed instance.
        return new o_2(identifier).B();
    }
}
