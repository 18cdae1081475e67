// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), which the registry does not
// serve: the chart's description text, of which only the switch is used (the chart draws none).
package com.github.mikephil.charting.components;

/**
 * Only the enabled switch is kept. This chart never draws a description, unlike MPAndroidChart.
 */
public class Description extends ComponentBase {
}
