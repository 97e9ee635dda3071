/*
 * Holds static tag sets and a name table, built once when the class loads and shared by all
 * instances, plus per-instance references to a styles part and a numbering part. validTags holds 0
 * through 9 plus fifteen listed values. fallbackTags holds five listed values, the range 111 to
 * 152, and two more. styleProperties lists style element and attribute names.
 */
package app.chart;

import app.core.NameTable;
import app.core.TagSet;

public final class StyleTables {

	public static TagSet<Integer> validTags;
	public static TagSet<Integer> fallbackTags;
	public static final NameTable styleProperties;

	static {

		validTags = new TagSet<>();

		// Adds ten values, 0 and 9 included.
		for (int i = 0; i <= 9; i++)
			validTags.add(i);

		validTags.add(34);
		validTags.add(62);
		validTags.add(74);
		validTags.add(87);
		validTags.add(88);
		validTags.add(157);
		validTags.add(179);
		validTags.add(180);
		validTags.add(181);
		validTags.add(260);
		validTags.add(261);
		validTags.add(262);
		validTags.add(263);
		validTags.add(264);
		validTags.add(266);

    	// 34 appears in both sets, as does 266.
    	fallbackTags = new TagSet<Integer>();
    	fallbackTags.add(7);
    	fallbackTags.add(8);
    	fallbackTags.add(9);
    	fallbackTags.add(34);
    	fallbackTags.add(105);

    	// Adds 42 values, both ends included.
    	for (int i = 111; i <= 152; i++)
    		fallbackTags.add(i);

    	fallbackTags.add(155);
    	fallbackTags.add(266);

    	styleProperties = new NameTable("versionOfBuiltInStylenames"
    			, "latentStyles", "style", "defLockedState", "latentStyleCount", "lsdException"
    			, "locked", "name", "type", "default", "styleId", "aliases", "basedOn", "next"
    			, "link", "autoRedefine", "hidden", "semiHidden", "personal", "personalCompose", "personalReply"
    			, "rsid", "pPr", "rPr", "uiName", "uiPriority", "qFormat", "tblPr", "trPr", "tcPr", "tblStylePr"
    			);
	}

    public NumberingPart numberingPart;
	public StylesPart stylesPart;

    /**
     * Only stores the two parts; the static tables are not touched here.
     */
    public StyleTables(StylesPart stylesPart, NumberingPart numberingPart) {
        this.stylesPart = stylesPart;
        this.numberingPart = numberingPart;
    }

}
