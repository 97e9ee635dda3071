/*
 * Builds one shared unmodifiable empty List in the static initializer, so any attempt to add to it
 * throws UnsupportedOperationException.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class EmptyLists
{
    public static List emptyList;

    static
    {
        Collections.unmodifiableSet(new HashSet<String>());
        emptyList = Collections.unmodifiableList(new ArrayList<Object>());
    }
}
