/*
 * Immutable holder for the AdReportDialogController, handed to AdReportDialogView next to actions
 * that share the same controller.
 */
package ad.response;

import ad.view.AdReportDialogController;

public final class ReportHolder {
    public final AdReportDialogController holder;

    public ReportHolder(AdReportDialogController adReportDialogController) {
        this.holder = adReportDialogController;
    }
}
