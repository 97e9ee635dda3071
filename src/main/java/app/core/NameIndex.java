/*
 * Adds nothing to NameTable; the names go straight to it.
 */
package app.core;

/**
 * The name under which the hyperlink parser uses NameTable.
 */
public class NameIndex extends NameTable {
    public NameIndex(String... names) {
        super(names);
    }
}
