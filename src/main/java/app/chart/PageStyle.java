package app.chart;

import app.core.LevelStyle;

public final class PageStyle extends LevelStyle {

    public final int variant;

    public PageStyle(StyleContext context, int variant) {
        super(context);
        this.variant = variant;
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
