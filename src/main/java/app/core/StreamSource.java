/*
 * Adds raw InputStream access to an object that is both ASN.1 encodable and able to open its
 * content as a primitive.
 */
package app.core;

import java.io.InputStream;

public interface StreamSource extends Asn1Encodable, StreamOpener
{
    InputStream openStream();
}
