/*
 * A resource type that passes its bundle base name and parser context straight to ResourceBase.
 */
package app.core;

public class TextResource extends ResourceBase
{
    public TextResource(String resourceBundleBase, ParserContext context)
    {
        super(resourceBundleBase, context);        
    }
}
