/*
 * Builds the body of a time-stamp request: version, message imprint, optional policy identifier,
 * optional nonce, the certReq flag and optional extensions. The public constructor always sets
 * variant to 1, so encoding takes the default branch and produces a DER sequence. The case 0
 * branch instead expects ASN1Set values and an AlgorithmSequence in the untyped fields and emits a
 * BER sequence with implicitly tagged sets. The fields are public and typed Object, so anything
 * assigned after construction must match the casts of the branch that variant selects.
 */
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
     * Starts at 1 and is public, so it can be replaced before encoding; both branches write it
     * first.
     */
    public ASN1Integer version = new ASN1Integer(1L);

    public final int variant;

    public Object tsaPolicy;

    public Object extensions;

    public Object messageImprint;

    public Object nonce;

    public Object certReq;

    public TbsSequence(
            MessageImprint messageImprint,
            ASN1ObjectIdentifier tsaPolicy,
            ASN1Integer nonce,
            ASN1Boolean certReq,
            Extensions extensions
    ) {
        super();
        // toASN1Primitive() switches on this value, and 1 selects its default branch.
        this.variant = 1;
        this.messageImprint = messageImprint;
        this.tsaPolicy = tsaPolicy;
        this.nonce = nonce;
        this.certReq = certReq;
        this.extensions = extensions;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        switch (variant) {
            case 0: {
                ASN1EncodableVector v = new ASN1EncodableVector(6);

                // In this branch the message imprint and extensions slots are sets and an
                // AlgorithmSequence. Policy and nonce become implicit tags [0] and [1] only when
                // non-null, and certReq is appended last as a set.
                v.add(version);
                v.add((ASN1Set) messageImprint);
                v.add((AlgorithmSequence) extensions);
                ASN1Set tsaPolicyValue = (ASN1Set) this.tsaPolicy;
                if (tsaPolicyValue != null) {
                    v.add(new DERTaggedObject(false, 0, tsaPolicyValue));
                }
                ASN1Set nonceValue = (ASN1Set) this.nonce;
                if (nonceValue != null) {
                    v.add(new DERTaggedObject(false, 1, nonceValue));
                }
                v.add((ASN1Set) certReq);

                return new BERSequence(v);
            }
            // The order is fixed: version, message imprint, then policy, nonce and certReq when
            // present, then the extensions.
            default: {
                ASN1EncodableVector v = new ASN1EncodableVector(6);

                v.add(version);

                // The message imprint is mandatory and is added without a null check.
                v.add((MessageImprint) messageImprint);

                // Policy and nonce are optional; a null value is simply not added, so later
                // elements move up one position.
                ASN1ObjectIdentifier tsaPolicyValue = (ASN1ObjectIdentifier) this.tsaPolicy;
                if (tsaPolicyValue != null) {
                    v.add(tsaPolicyValue);
                }

                ASN1Integer nonceValue = (ASN1Integer) this.nonce;
                if (nonceValue != null) {
                    v.add(nonceValue);
                }

                ASN1Boolean certReqValue = (ASN1Boolean) this.certReq;
                // certReq is written only when it is true. Both null and FALSE are omitted,
                // because DER leaves out a value equal to its default. Example: certReq =
                // ASN1Boolean.FALSE adds nothing to the sequence.
                if (certReqValue != null && certReqValue.isTrue()) {
                    v.add(certReqValue);
                }

                Extensions extensionsValue = (Extensions) this.extensions;

                if (extensionsValue != null) {
                    // The extensions go under tag 0 with the first flag false, unlike the true
                    // flag AlgorithmSequence uses for its parameters.
                    v.add(new DERTaggedObject(false, 0, extensionsValue));
                }

                return new DERSequence(v);
            }
        }

    }
}
