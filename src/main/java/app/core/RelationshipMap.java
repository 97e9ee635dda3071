/*
 * Keeps relationships in two collections at once: byId, keyed by id, and byTarget, keyed by a
 * target-then-type string. add is where both collections are filled. getOrAddId returns the id of
 * an existing relationship when its lookup key is present and otherwise creates one with a
 * generated id. copy builds a separate map holding copied relationships, and iteration goes over
 * byId's values.
 */
package app.core;

import app.util.MapUtils;

import java.util.Iterator;
import java.util.Map;

public final class RelationshipMap implements Cloneable, Iterable<Relationship>
{
    public KeyedCollection<Relationship> byId;
    public KeyedCollection<Relationship> byTarget;
    public String basePath;
    
    public RelationshipMap(String path)
    {
        this.basePath = path;
        this.byId = new KeyedCollection<>(true);
        this.byTarget = new KeyedCollection<>(false);
    }

    @Override
    public final Iterator<Relationship> iterator()
    {
        return this.byId.values().iterator();
    }

    public final Relationship findByTarget(String relationshipType)
    {
        // Scans byId in its iteration order and returns the first relationship whose type equals
        // the argument, or null when none matches.
        for (HashDictionary.EntryIterator entries = (HashDictionary.EntryIterator) byId.iterator(); entries.hasNext(); )
        {
            Map.Entry localEntry = (Map.Entry)entries.next();
            if (StringUtils.areEqual(((Relationship)localEntry.getValue()).type, relationshipType))
                return (Relationship)localEntry.getValue();
        }
        return null;
    }

    public final void add(Relationship relationship)
    {
        byId.put(relationship.id, relationship);
        byTarget.put(StringUtils.format("{0}{1}", relationship.target, relationship.type), relationship);
    }

    public final String getOrAddId(String targetPath, String relationshipType, boolean isExternal)
    {
        // An external value with a colon prefix, or an absolute or UNC form, goes through
        // UriUtils.toFileUri or toFilePath and is then normalized. An internal value is resolved
        // against basePath.
        if (isExternal)
        {
            if (UriUtils.hasColonPrefix(relationshipType))
                relationshipType = UriUtils.normalize(UriUtils.toFileUri(relationshipType));
            else if (UriUtils.isAbsoluteIncludingUnc(relationshipType))
                relationshipType = UriUtils.normalize(UriUtils.toFilePath(relationshipType));
        }
        else
        {
            relationshipType = PartPaths.resolve(this.basePath, relationshipType);
        }

        Relationship rel = MapUtils.getOrNull(this.byTarget, StringUtils.format("{0}{1}", relationshipType, targetPath));

        if (rel != null)
            return rel.id;
        
        // The new id counts the entries in byTarget: with two stored, the id is "rId3".
        String newId = StringUtils.format("rId{0}", this.byTarget.count + 1);
        this.addRelationship(newId, targetPath, relationshipType, isExternal);
        return newId;
    }

    public final void addRelationship(String id, String targetPath, String relationshipType, boolean isExternal)
    {
        // For internal values, backslashes become forward slashes, so media\a.png becomes
        // media/a.png; external values are kept as given.
        if (!isExternal)
            relationshipType = relationshipType.replace("\\", "/");

        this.add(new Relationship(id, targetPath, relationshipType, isExternal));
    }

    public final RelationshipMap copy()
    {
        try
        {
            RelationshipMap obj = (RelationshipMap)this.clone();
            // clone copies fields shallowly, so both collections are replaced before refilling.
            // Without this, the copy and the original would share them, and adding to one would
            // change the other.
            obj.byId = new KeyedCollection<>(true);
            obj.byTarget = new KeyedCollection<>(false);
            
            for (Relationship relationship : this.byId.values())
                obj.add( relationship.copy());

            return obj;
        }
        catch (CloneNotSupportedException s)
        {
            // This cannot be reached through Object.clone, because the class implements Cloneable.
            throw new IllegalStateException(s);
        }
    }
}
