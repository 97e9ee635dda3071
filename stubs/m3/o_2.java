// Stand-in for BouncyCastle's org.bouncycastle.asn1.ASN1ObjectIdentifier (renamed m3.o_2): B() is
// intern(), with its own pool so that the interned instance is an o_2 too.
package m3;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class o_2 extends ASN1ObjectIdentifier implements r_2 {

    private static final ConcurrentMap<String, o_2> POOL = new ConcurrentHashMap<>();

    public o_2(String identifier) {
        super(identifier);
    }

    public o_2 B() {
        o_2 first = POOL.putIfAbsent(getId(), this);
        return first == null ? this : first;
    }
}
