/*
 * Extends CacheBase, passing the owner and a new CacheMap built with 5.
 */
package app.chart;

import app.core.CacheBase;
import app.core.CacheMap;

public final class DefaultCache extends CacheBase {

	public DefaultCache(CacheOwner style) {

		super(style, new CacheMap(5));
	}

}
