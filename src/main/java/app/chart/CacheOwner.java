package app.chart;

/**
 * What a cache belongs to.
 */
public class CacheOwner {
}
