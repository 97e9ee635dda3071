package crypto.asn1;

import m3.a1_2;
import m3.f_2;
import m3.l_2;
import m3.n_2;
import m3.r0_2;
import m3.r_2;
import m3.s_2;
import m3.x0_2;
import m3.y_2;

public class PssParameters extends n_2 {

    /**
     * Fields start at these defaults, so a field absent from a parsed sequence keeps its default,
     * such as salt length 20 and trailer field 1.
     */
    public static final m4.a_2 DEFAULT_HASH_ALGORITHM = new m4.a_2(e4.a_2.e, r0_2.a);
    public static final m4.a_2 DEFAULT_MASK_GEN_ALGORITHM = new m4.a_2(PkixStructure.ID_MGF1, DEFAULT_HASH_ALGORITHM);
    public static final l_2 DEFAULT_SALT_LENGTH = new l_2(20L);
    public static final l_2 DEFAULT_TRAILER_FIELD = new l_2(1L);

    public m4.a_2 hashAlgorithm = DEFAULT_HASH_ALGORITHM;
    public m4.a_2 maskGenAlgorithm = DEFAULT_MASK_GEN_ALGORITHM;
    public l_2 saltLength = DEFAULT_SALT_LENGTH;
    public l_2 trailerField = DEFAULT_TRAILER_FIELD;

    public PssParameters() {
    }

    /**
     * No null checks here; d() calls equals or o() on every field, so a null argument fails there.
     */
    public PssParameters(m4.a_2 hashAlgorithm, m4.a_2 maskGenAlgorithm, l_2 saltLength, l_2 trailerField) {
        this.hashAlgorithm = hashAlgorithm;
        this.maskGenAlgorithm = maskGenAlgorithm;
        this.saltLength = saltLength;
        this.trailerField = trailerField;
    }

    public PssParameters(s_2 seq) {
        // Each element must carry tag 0 to 3; any other tag throws, and a repeated tag overwrites
        // the earlier value.
        for (int i = 0; i != seq.size(); ++i) {
            y_2 tObj = (y_2) seq.y(i);

            switch (tObj.a_5) {
                case 0:
                    hashAlgorithm = m4.a_2.j(s_2.x(tObj, true));
                    break;
                case 1:
                    maskGenAlgorithm = m4.a_2.j(s_2.x(tObj, true));
                    break;
                case 2:
                    saltLength = l_2.x(tObj, true);
                    break;
                case 3:
                    trailerField = l_2.x(tObj, true);
                    break;
                default:
                    throw new IllegalArgumentException("unknown tag");
            }
        }
    }

    public static PssParameters getInstance(Object obj) {
        // An existing instance is returned as is rather than re-parsed.
        if (obj instanceof PssParameters) {
            return (PssParameters) obj;
        }

        return new PssParameters(s_2.w(obj));
    }

    @Override
    public r_2 d() {
        // Fields are added in tag order 0 to 3, so the parsing constructor reads them back into
        // the same fields.
        f_2 v = new f_2(4);

        // Only values that differ from the defaults are encoded.
        if (!hashAlgorithm.equals(DEFAULT_HASH_ALGORITHM)) {
            v.a(new a1_2(true, 0, hashAlgorithm));
        }

        if (!maskGenAlgorithm.equals(DEFAULT_MASK_GEN_ALGORITHM)) {
            v.a(new a1_2(true, 1, maskGenAlgorithm));
        }

        if (!saltLength.o(DEFAULT_SALT_LENGTH)) {
            v.a(new a1_2(true, 2, saltLength));
        }

        if (!trailerField.o(DEFAULT_TRAILER_FIELD)) {
            v.a(new a1_2(true, 3, trailerField));
        }

        return new x0_2(v);
    }

}
