// Stand-in for BouncyCastle's org.bouncycastle.jcajce.provider.config.ConfigurableProvider
// (renamed c5.a_2); the callers use it as a parameter type only.
package c5;

public interface a_2 {
}
