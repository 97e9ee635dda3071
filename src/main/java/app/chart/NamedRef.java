package app.chart;

/**
 * Holds an id and a display name; the constructor accepts either as null.
 */
public class NamedRef {

	public String id;
	public String displayName;

	public NamedRef(StyleContext context, String id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

}
