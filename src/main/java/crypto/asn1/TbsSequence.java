package crypto.asn1;

import j4.b_2;

import m3.a1_2;
import m3.c_2;
import m3.f0_2;
import m3.f_2;
import m3.l_2;
import m3.n_2;
import m3.o_2;
import m3.r_2;
import m3.v_2;
import m3.x0_2;

import m4.j_2;

/**
 * Fields are typed Object because d() casts them per variant; a value of the wrong type throws
 * ClassCastException when encoding.
 */
public class TbsSequence extends n_2 implements PkixStructure {

    /**
     * Starts as 1, and the constructor leaves it unchanged.
     */
    public l_2 version = new l_2(1L);

    public final int variant;

    public Object issuer;

    public Object signature;

    public Object subject;

    public Object subjectUniqueId;

    public Object extensions;

    public TbsSequence(
            b_2 subject,
            o_2 issuer,
            l_2 subjectUniqueId,
            c_2 extensions,
            j_2 signature
    ) {
        super();
        // d() switches on this value, and 1 selects its default branch.
        this.variant = 1;
        this.subject = subject;
        this.issuer = issuer;
        this.subjectUniqueId = subjectUniqueId;
        this.extensions = extensions;
        this.signature = signature;
    }

    @Override
    public r_2 d() {
        switch (variant) {
            case 0: {
                f_2 v = new f_2(6);

                v.a(version);
                v.a((v_2) subject);
                v.a((AlgorithmSequence) signature);
                v_2 issuerValue = (v_2) this.issuer;
                if (issuerValue != null) {
                    v.a(new a1_2(false, 0, issuerValue));
                }
                v_2 subjectUniqueIdValue = (v_2) this.subjectUniqueId;
                if (subjectUniqueIdValue != null) {
                    v.a(new a1_2(false, 1, subjectUniqueIdValue));
                }
                v.a((v_2) extensions);

                return new f0_2(v);
            }
            // The order is fixed: version, subject, then issuer, unique id and extensions when
            // present, then the signature.
            default: {
                f_2 v = new f_2(6);

                v.a(version);

                v.a((b_2) subject);

                o_2 issuerValue = (o_2) this.issuer;
                if (issuerValue != null) {
                    v.a(issuerValue);
                }

                l_2 subjectUniqueIdValue = (l_2) this.subjectUniqueId;
                if (subjectUniqueIdValue != null) {
                    v.a(subjectUniqueIdValue);
                }

                c_2 extensionsValue = (c_2) this.extensions;
                if (extensionsValue != null && extensionsValue.y()) {
                    v.a((c_2) this.extensions);
                }

                j_2 signatureValue = (j_2) this.signature;

                if (signatureValue != null) {
                    // The signature goes under tag 0 with the first flag false, unlike the true
                    // flag AlgorithmSequence uses for its parameters.
                    v.a(new a1_2(false, 0, signatureValue));
                }

                return new x0_2(v);
            }
        }

    }
}
