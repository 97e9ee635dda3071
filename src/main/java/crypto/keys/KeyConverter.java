package crypto.keys;

import c5.a_2;

/**
 * A class capable of converting key information.
 */
public abstract class KeyConverter {

    /**
     * Converts the given key information.
     *
     * @param keyInfo key information.
     */
    public abstract void convert(a_2 keyInfo);
}
