package crypto.keys;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * A class capable of converting key information.
 */
public abstract class KeyConverter {

    /**
     * Converts the given key information.
     *
     * @param keyInfo key information.
     */
    public abstract void convert(ConfigurableProvider keyInfo);
}
