// Stand-in for BouncyCastle's OIWObjectIdentifiers (renamed e4.a_2): e is idSHA1.
package e4;

import m3.o_2;

public interface a_2 {

    o_2 e = new o_2("1.3.14.3.2.26").B();
}
