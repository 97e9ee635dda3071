package app.chart;

/**
 * Style names and their style definitions, paired by position.
 */
public class StylePairs {
    public Object names = new StringColumn();
    public Object styles = new StringColumn();
}
