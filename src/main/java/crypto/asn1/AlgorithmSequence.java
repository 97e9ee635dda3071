/*
 * Wraps an ASN.1 sequence made of an object identifier and optional explicitly tagged parameters.
 * The constructor parses such a sequence into the public fields. toASN1Primitive() rebuilds it
 * from those fields, so any change made between the two calls shows up in the encoding. Whether
 * the output is a BER or a DL sequence follows the constructed flag, which parsing sets from the
 * input's type.
 */
package crypto.asn1;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.BERTaggedObject;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public class AlgorithmSequence extends ASN1Object implements PKCSObjectIdentifiers {

    // Selects the sequence type used when encoding; follows the type of the parsed sequence.
    public boolean constructed = true;

    // Object identifier.
    public ASN1ObjectIdentifier identifier;

    // Optional tagged content.
    public ASN1Encodable parameters;

    public AlgorithmSequence(
            ASN1Sequence value) {
        Enumeration items = value.getObjects();

        // The first element must be an object identifier, or the cast throws ClassCastException.
        this.identifier = (ASN1ObjectIdentifier)items.nextElement();
        if (items.hasMoreElements()) {
            // A second element must be a tagged object; only its inner object is kept, and any
            // elements after it are not read.
            this.parameters = ((ASN1TaggedObject)items.nextElement()).getExplicitBaseObject();
        }
        // Recorded so that toASN1Primitive() rebuilds the same sequence type it was parsed from.
        constructed = value instanceof BERSequence;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector value = new ASN1EncodableVector(2);

        value.add(identifier);
        if (parameters != null) {
            // Parameters are always re-wrapped explicitly under tag 0, whatever tag number they
            // carried when parsed.
            value.add(new BERTaggedObject(true, 0, parameters));
        }
        if (constructed) {
            return new BERSequence(value);
        }
        return new DLSequence(value);
    }
}
