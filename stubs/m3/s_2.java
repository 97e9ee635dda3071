// Stand-in for BouncyCastle's org.bouncycastle.asn1.ASN1Sequence (renamed m3.s_2): z() is
// getObjects(), y() getObjectAt(), w() and x() getInstance(). Implemented by the stand-in
// sequences f0_2, x0_2 and k1_2; elements handed out are wrapped in the stand-in types.
package m3;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.DERSequence;

public interface s_2 extends r_2 {

    int size();

    default Enumeration z() {
        Enumeration items = ((ASN1Sequence) this).getObjects();
        return new Enumeration() {
            public boolean hasMoreElements() {
                return items.hasMoreElements();
            }

            public Object nextElement() {
                return Wrap.element(items.nextElement());
            }
        };
    }

    default Object y(int index) {
        return Wrap.element(((ASN1Sequence) this).getObjectAt(index));
    }

    /**
     * The sequence for obj (a sequence, its encoding or an object encoding as one), rebuilt as the
     * stand-in of the same kind: BER, DER, otherwise DL.
     */
    static s_2 w(Object obj) {
        if (obj instanceof s_2) {
            return (s_2) obj;
        }
        ASN1Sequence seq = ASN1Sequence.getInstance(obj);
        f_2 v = new f_2(seq.size());
        for (int i = 0; i != seq.size(); i++) {
            v.a(seq.getObjectAt(i));
        }
        if (seq instanceof BERSequence) {
            return new f0_2(v);
        }
        if (seq instanceof DERSequence) {
            return new x0_2(v);
        }
        return new k1_2(v);
    }

    static s_2 x(y_2 obj, boolean explicit) {
        return w(ASN1Sequence.getInstance(obj.tagged, explicit));
    }
}
