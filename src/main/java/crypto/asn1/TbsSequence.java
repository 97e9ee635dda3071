package crypto.asn1;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.tsp.MessageImprint;
import org.bouncycastle.asn1.x509.Extensions;

/**
 * Fields are typed Object because toASN1Primitive() casts them per variant; a value of the wrong
 * type throws ClassCastException when encoding.
 */
public class TbsSequence extends ASN1Object implements PKCSObjectIdentifiers {

    /**
     * Starts as 1, and the constructor leaves it unchanged.
     */
    public ASN1Integer version = new ASN1Integer(1L);

    public final int variant;

    public Object issuer;

    public Object signature;

    public Object subject;

    public Object subjectUniqueId;

    public Object extensions;

    public TbsSequence(
            MessageImprint subject,
            ASN1ObjectIdentifier issuer,
            ASN1Integer subjectUniqueId,
            ASN1Boolean extensions,
            Extensions signature
    ) {
        super();
        // toASN1Primitive() switches on this value, and 1 selects its default branch.
        this.variant = 1;
        this.subject = subject;
        this.issuer = issuer;
        this.subjectUniqueId = subjectUniqueId;
        this.extensions = extensions;
        this.signature = signature;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        switch (variant) {
            case 0: {
                ASN1EncodableVector v = new ASN1EncodableVector(6);

                v.add(version);
                v.add((ASN1Set) subject);
                v.add((AlgorithmSequence) signature);
                ASN1Set issuerValue = (ASN1Set) this.issuer;
                if (issuerValue != null) {
                    v.add(new DERTaggedObject(false, 0, issuerValue));
                }
                ASN1Set subjectUniqueIdValue = (ASN1Set) this.subjectUniqueId;
                if (subjectUniqueIdValue != null) {
                    v.add(new DERTaggedObject(false, 1, subjectUniqueIdValue));
                }
                v.add((ASN1Set) extensions);

                return new BERSequence(v);
            }
            // The order is fixed: version, subject, then issuer, unique id and extensions when
            // present, then the signature.
            default: {
                ASN1EncodableVector v = new ASN1EncodableVector(6);

                v.add(version);

                v.add((MessageImprint) subject);

                ASN1ObjectIdentifier issuerValue = (ASN1ObjectIdentifier) this.issuer;
                if (issuerValue != null) {
                    v.add(issuerValue);
                }

                ASN1Integer subjectUniqueIdValue = (ASN1Integer) this.subjectUniqueId;
                if (subjectUniqueIdValue != null) {
                    v.add(subjectUniqueIdValue);
                }

                ASN1Boolean extensionsValue = (ASN1Boolean) this.extensions;
                if (extensionsValue != null && extensionsValue.isTrue()) {
                    v.add((ASN1Boolean) this.extensions);
                }

                Extensions signatureValue = (Extensions) this.signature;

                if (signatureValue != null) {
                    // The signature goes under tag 0 with the first flag false, unlike the true
                    // flag AlgorithmSequence uses for its parameters.
                    v.add(new DERTaggedObject(false, 0, signatureValue));
                }

                return new DERSequence(v);
            }
        }

    }
}
