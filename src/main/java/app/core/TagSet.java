package app.core;

import java.util.HashSet;

/**
 * A set of tag values.
 */
public class TagSet<T> extends HashSet<T> {
}
