/*
 * Runs once app settings are available: with null settings it logs a warning and finishes without
 * uploading, otherwise it writes the organization id into each Java report file, prepares and
 * starts an asynchronous upload of the reports, has the reporting coordinator send reports on the
 * given executor, and completes reportsHandled.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.DataTransportState;
import com.google.firebase.crashlytics.internal.report.model.Report;
import com.google.firebase.crashlytics.internal.settings.model.AppSettingsData;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public class ReportUploadContinuation implements SuccessContinuation<AppSettingsData, Void> {
	public final ReportSender controller;
	public final List reports;
	public final boolean sendImmediately;
	public final Executor executor;

	public ReportUploadContinuation(ReportSender controller, List reports, boolean sendImmediately, Executor executor) {
		this.controller = controller;
		this.reports = reports;
		this.sendImmediately = sendImmediately;
		this.executor = executor;
	}

	@Override
	@NonNull
	public Task<Void> then(@Nullable AppSettingsData appSettingsData) throws Exception {
		// Null settings still yield a finished task, so chained work does not wait; reportsHandled
		// is left unset in this branch.
		if (appSettingsData == null) {
			Logger.getLogger().w("Received null app settings, cannot send reports during app startup.");
			return Tasks.forResult(null);
		} else {
			Iterator reportsIterator = reports.iterator();

			while (reportsIterator.hasNext()) {
				Report reportToProcess = (Report) reportsIterator.next();
				// Only JAVA reports get the organization id; reports of other types are passed to
				// the uploader unchanged.
				if (reportToProcess.getType() == Report.Type.JAVA) {
					ReportController.appendOrganizationId(appSettingsData.organizationId, reportToProcess.getFile());
				}
			}

			// The ids are written before the upload starts, so the uploaded files carry them, and
			// preparation runs before the uploader is created.
			ReportController.prepareUpload(controller.owner.controller);
			// sendImmediately is forwarded unchanged, and the delay used is the owner's
			// uploadDelay.
			ReportController.getReportUploaderProvider(controller.owner.controller).createReportUploader(appSettingsData).uploadReportsAsync(reports, sendImmediately, controller.owner.uploadDelay);
			ReportController.getReportingCoordinator(controller.owner.controller).sendReports(executor, DataTransportState.getState(appSettingsData));
			controller.owner.controller.reportsHandled.trySetResult(null);
			return Tasks.forResult(null);
		}
	}
}
