package crypto.keys;

import java.io.IOException;
import java.security.PublicKey;

import m4.r_2;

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
    PublicKey decodePublicKey(r_2 subjectPublicKeyInfo) throws IOException;
}
