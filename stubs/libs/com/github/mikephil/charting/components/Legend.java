// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), which the registry does not serve:
// the chart draws each data set's label at the bottom left, after its form (none here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE
    }

    /**
     * Never drawn. MPAndroidChart defaults to SQUARE and draws it.
     */
    private LegendForm form = LegendForm.NONE;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
