/*
 * Models the PSS signature parameters: hash algorithm, mask generation algorithm, salt length and
 * trailer field. Each has a default: SHA-1, MGF1 over SHA-1, 20 and 1. Values come from the
 * no-argument constructor (all defaults), the four-argument constructor, or parsing a sequence of
 * explicitly tagged elements numbered 0 to 3. getInstance passes existing instances through and
 * sends everything else to the parser. toASN1Primitive() writes back only the fields that differ
 * from their defaults, so an all-default object encodes as an empty DER sequence and parses back
 * to the same values.
 */
package crypto.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class PssParameters extends ASN1Object {

    /**
     * These shared instances are both the field initialisers and the comparison targets in
     * toASN1Primitive(), which compares by equals, not by identity.
     */
    public static final AlgorithmIdentifier DEFAULT_HASH_ALGORITHM = new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1, DERNull.INSTANCE);
    public static final AlgorithmIdentifier DEFAULT_MASK_GEN_ALGORITHM = new AlgorithmIdentifier(PKCSObjectIdentifiers.id_mgf1, DEFAULT_HASH_ALGORITHM);
    public static final ASN1Integer DEFAULT_SALT_LENGTH = new ASN1Integer(20L);
    public static final ASN1Integer DEFAULT_TRAILER_FIELD = new ASN1Integer(1L);

    public AlgorithmIdentifier hashAlgorithm = DEFAULT_HASH_ALGORITHM;
    public AlgorithmIdentifier maskGenAlgorithm = DEFAULT_MASK_GEN_ALGORITHM;
    public ASN1Integer saltLength = DEFAULT_SALT_LENGTH;
    public ASN1Integer trailerField = DEFAULT_TRAILER_FIELD;

    public PssParameters() {
    }

    /**
     * No null checks here; toASN1Primitive() calls equals on every field, so a null argument fails there.
     */
    public PssParameters(AlgorithmIdentifier hashAlgorithm, AlgorithmIdentifier maskGenAlgorithm, ASN1Integer saltLength, ASN1Integer trailerField) {
        this.hashAlgorithm = hashAlgorithm;
        this.maskGenAlgorithm = maskGenAlgorithm;
        this.saltLength = saltLength;
        this.trailerField = trailerField;
    }

    public PssParameters(ASN1Sequence seq) {
        // Fields whose tag is absent keep their defaults. A repeated tag overwrites the earlier
        // value, so the last one wins. An element that is not a tagged object throws
        // ClassCastException.
        for (int i = 0; i != seq.size(); ++i) {
            ASN1TaggedObject tObj = (ASN1TaggedObject) seq.getObjectAt(i);

            switch (tObj.getTagNo()) {
                case 0:
                    hashAlgorithm = AlgorithmIdentifier.getInstance(ASN1Sequence.getInstance(tObj, true));
                    break;
                case 1:
                    maskGenAlgorithm = AlgorithmIdentifier.getInstance(ASN1Sequence.getInstance(tObj, true));
                    break;
                case 2:
                    saltLength = ASN1Integer.getInstance(tObj, true);
                    break;
                case 3:
                    trailerField = ASN1Integer.getInstance(tObj, true);
                    break;
                default:
                    // A tag outside 0 to 3 rejects the whole input rather than being skipped.
                    throw new IllegalArgumentException("unknown tag");
            }
        }
    }

    public static PssParameters getInstance(Object obj) {
        if (obj instanceof PssParameters) {
            return (PssParameters) obj;
        }

        // Anything that is not already a PssParameters is turned into a sequence by
        // ASN1Sequence.getInstance and then parsed tag by tag.
        return new PssParameters(ASN1Sequence.getInstance(obj));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(4);

        // Only values that differ from the defaults are encoded.
        if (!hashAlgorithm.equals(DEFAULT_HASH_ALGORITHM)) {
            v.add(new DERTaggedObject(true, 0, hashAlgorithm));
        }

        if (!maskGenAlgorithm.equals(DEFAULT_MASK_GEN_ALGORITHM)) {
            v.add(new DERTaggedObject(true, 1, maskGenAlgorithm));
        }

        // Example: a salt length of 32 is written as [2] INTEGER 32. A salt length of 20 is left
        // out and reads back as the default 20.
        if (!saltLength.equals(DEFAULT_SALT_LENGTH)) {
            v.add(new DERTaggedObject(true, 2, saltLength));
        }

        if (!trailerField.equals(DEFAULT_TRAILER_FIELD)) {
            v.add(new DERTaggedObject(true, 3, trailerField));
        }

        // Elements appear in ascending tag order because the checks run in order 0, 1, 2, 3.
        return new DERSequence(v);
    }

}
