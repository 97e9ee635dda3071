/*
 * Pairs a resource bundle base name with the parser context it was read in; both are fixed.
 */
package app.core;

/**
 * A resource bundle base name read in a parser context.
 */
public class ResourceBase {

    public final String resourceBundleBase;
    public final ParserContext context;

    public ResourceBase(String resourceBundleBase, ParserContext context) {
        this.resourceBundleBase = resourceBundleBase;
        this.context = context;
    }
}
