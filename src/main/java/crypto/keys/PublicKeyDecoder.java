package crypto.keys;

import java.io.IOException;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * Interface for Public key decoder.
 */
public interface PublicKeyDecoder {

    /**
     * Decode subjectPublicKeyInfo in a public key.
     *
     * @param subjectPublicKeyInfo public key structure containing subjectPublicKeyInfo.
     * @return the public key.
     * @throws IOException IOException.
     */
    PublicKey decodePublicKey(SubjectPublicKeyInfo subjectPublicKeyInfo) throws IOException;
}
