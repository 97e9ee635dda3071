/*
 * Pairs the XML reader of a part with that part's relationship map, so that parsers can turn
 * relationship ids into targets.
 */
package app.chart;

import app.core.Relationship;
import app.core.RelationshipMap;

/**
 * The reader of a part and the part's relationships, through which r:id values are resolved.
 */
public class ParseContext {
    public XmlReader reader;
    public RelationshipMap relationships;

    public ParseContext(XmlReader reader, RelationshipMap relationships) {
        this.reader = reader;
        this.relationships = relationships;
    }

    /**
     * The target of the relationship with this id, or null.
     */
    public String resolve(String relId) {
        // Returns null both when no map is present and when the id is unknown, so callers cannot
        // tell those two cases apart.
        Relationship relationship = relationships == null ? null : relationships.byId.get(relId);
        return relationship == null ? null : relationship.target;
    }
}
