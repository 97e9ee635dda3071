package crypto.asn1;

import java.util.Enumeration;

import m3.e_2;
import m3.f0_2;
import m3.f_2;
import m3.h0_2;
import m3.k1_2;
import m3.n_2;
import m3.o_2;
import m3.r_2;
import m3.s_2;
import m3.y_2;

/**
 * Encodes the identifier, followed by the parameters under explicit tag 0 only when they are
 * present.
 */
public class AlgorithmSequence extends n_2 implements PkixStructure {

    // Selects the sequence type used when encoding; follows the type of the parsed sequence.
    public boolean constructed = true;

    // Object identifier.
    public o_2 identifier;

    // Optional tagged content.
    public e_2 parameters;

    public AlgorithmSequence(
            s_2 value) {
        // The first element is required; at most one more is read, and any further elements are
        // ignored.
        Enumeration items = value.z();

        this.identifier = (o_2)items.nextElement();
        if (items.hasMoreElements()) {
            this.parameters = ((y_2)items.nextElement()).x();
        }
        // Recorded so that d() rebuilds the same sequence type it was parsed from.
        constructed = value instanceof f0_2;
    }

    @Override
    public r_2 d() {
        f_2 value = new f_2(2);

        value.a(identifier);
        if (parameters != null) {
            value.a(new h0_2(true, 0, parameters));
        }
        if (constructed) {
            return new f0_2(value);
        }
        return new k1_2(value);
    }
}
