/*
 * Callback interface with one method that receives a ChartEvent.
 */
package app.chart;

public interface Listener {

	void onEvent(ChartEvent event);

}
