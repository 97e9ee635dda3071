/*
 * Compares the project's ASN.1 types with Bouncy Castle's own classes by their encoded bytes. It
 * covers OidUtil's shared identifiers, AlgorithmSequence re-encoding a parsed content sequence,
 * PssParameters leaving out defaults and parsing back, and TbsSequence matching TimeStampReq.
 */
package crypto.asn1;

import static org.junit.Assert.*;

import java.math.BigInteger;

import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSASSAPSSparams;
import org.bouncycastle.asn1.tsp.MessageImprint;
import org.bouncycastle.asn1.tsp.TimeStampReq;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.junit.Test;

public class CryptoAsn1Test {

    @Test
    public void oidIsInternedPerString() {
        // fromString hands back the same instance for equal strings and distinct instances for
        // different strings.
        assertSame(OidUtil.fromString("1.2.840.113549.1.7.2"), OidUtil.fromString("1.2.840.113549.1.7.2"));
        assertNotSame(OidUtil.fromString("1.2.3"), OidUtil.fromString("1.2.4"));
        // An empty arc between dots is rejected.
        assertThrows(IllegalArgumentException.class, () -> OidUtil.fromString("1..2"));
    }

    @Test
    public void contentInfoKeepsBerOrDefiniteEncoding() throws Exception {
        // The BER classes give indefinite-length encodings, so this checks that parsing keeps that
        // form.
        byte[] ber = new BERSequence(new ASN1Encodable[]{PKCSObjectIdentifiers.data,
                new BERTaggedObject(0, new BEROctetString(new byte[]{1, 2, 3}))}).getEncoded();
        AlgorithmSequence parsed = new AlgorithmSequence(ASN1Sequence.getInstance(ber));
        assertEquals(PKCSObjectIdentifiers.data, parsed.identifier);
        // Re-encoding reproduces the BER input byte for byte, as ContentInfo does.
        assertArrayEquals(ber, parsed.getEncoded());
        assertArrayEquals(ContentInfo.getInstance(ber).getEncoded(), parsed.getEncoded());

        byte[] der = ContentInfo.getInstance(ber).getEncoded(ASN1Encoding.DER);
        // A definite-length DER input also re-encodes unchanged.
        assertArrayEquals(der, new AlgorithmSequence(ASN1Sequence.getInstance(der)).getEncoded());
    }

    @Test
    public void pssParamsLeaveOutDefaults() throws Exception {
        // With every field at its default the sequence is empty: tag 0x30, length 0.
        assertArrayEquals(new byte[]{0x30, 0x00}, new PssParameters().getEncoded());

        AlgorithmIdentifier sha256 = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE);
        AlgorithmIdentifier mgf = new AlgorithmIdentifier(PKCSObjectIdentifiers.id_mgf1, sha256);
        byte[] encoded = new PssParameters(sha256, mgf, new ASN1Integer(32), new ASN1Integer(1)).getEncoded();
        // Bouncy Castle's RSASSAPSSparams is the reference; both must give the same bytes for the
        // same four fields.
        assertArrayEquals(new RSASSAPSSparams(sha256, mgf, new ASN1Integer(32), new ASN1Integer(1)).getEncoded(), encoded);

        PssParameters back = PssParameters.getInstance(encoded);
        assertEquals(sha256, back.hashAlgorithm);
        assertEquals(mgf, back.maskGenAlgorithm);
        assertEquals(BigInteger.valueOf(32), back.saltLength.getValue());
        // Parsing and encoding again gives the same bytes, so nothing is lost in the round trip.
        assertArrayEquals(encoded, back.getEncoded());
    }

    @Test
    public void timeStampReqEncoding() throws Exception {
        AlgorithmIdentifier sha256 = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
        byte[] hash = new byte[32];
        ASN1ObjectIdentifier policy = new ASN1ObjectIdentifier("1.2.3.4");
        Extension ext = new Extension(Extension.keyUsage, false, new byte[]{3, 2, 7, (byte) 0x80});
        // Both certReq values are run, because a false flag may encode differently from a true
        // one; TbsSequence must match TimeStampReq either way.
        for (boolean certReq : new boolean[]{true, false}) {
            TbsSequence req = new TbsSequence(new MessageImprint(sha256, hash), OidUtil.fromString("1.2.3.4"),
                    new ASN1Integer(42), ASN1Boolean.getInstance(certReq), new Extensions(ext));
            TimeStampReq expected = new TimeStampReq(new MessageImprint(sha256, hash), policy,
                    new ASN1Integer(42), ASN1Boolean.getInstance(certReq), new Extensions(ext));
            assertArrayEquals(expected.getEncoded(), req.getEncoded());
        }
    }
}
