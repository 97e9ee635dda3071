/*
 * Builds static lookup tables, filled once when the class loads, that map setting strings to
 * integer codes for scaling modes, envelope types, compression modes and protection modes, plus a
 * name table of document view types.
 */
package app.chart;

import app.core.NameTable;
import app.core.StringIntMap;

public final class ValueTables {

	public static StringIntMap compressionModes;
	public static StringIntMap protectionModes;
	public static StringIntMap scalingModes;
	public static StringIntMap envelopeTypes;
	public static final NameTable documentViewTypes;

	static {

		scalingModes = new StringIntMap(5);
		scalingModes.put("none", 0);
		scalingModes.put("full-page", 1);
		scalingModes.put("best-fit", 2);
		scalingModes.put("text-fit", 3);

		// Envelope codes start at 1; no string maps to 0.
		envelopeTypes = new StringIntMap(5);
		envelopeTypes.put("letter", 1);
		envelopeTypes.put("e-mail", 2);

		compressionModes = new StringIntMap(5);
		compressionModes.put("CompressPunctuation", 1);
		compressionModes.put("CompressPunctuationAndJapaneseKana", 2);
		// DontCompress maps to 0 though listed last.
		compressionModes.put("DontCompress", 0);

    	protectionModes = new StringIntMap(5);
    	protectionModes.put("tracked-changes", 0);
    	protectionModes.put("comments", 1);
    	protectionModes.put("forms", 2);
    	protectionModes.put("read-only", 3);
    	// "none" maps to -1, while the other four protection modes take 0 to 3.
    	protectionModes.put("none", -1);

    	documentViewTypes = new NameTable("clean", "normal", "print", "outline", "master-pages", "web");
	}

}
