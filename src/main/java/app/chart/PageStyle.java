package app.chart;

import app.core.LevelStyle;

public final class PageStyle extends LevelStyle {

    public final int variant;

    public PageStyle(StyleContext p_styleid, int i) {
        super(p_styleid);
        variant = i;
    }

    /**
     * Variant 0 allows levels up to 18, and every other variant allows 16.
     */
    @Override
    public final int getMaxLevel() {
    	switch (variant) {
		case 0:
    		return 18;
    	default:
    		return 16;
    	}
    }

}
