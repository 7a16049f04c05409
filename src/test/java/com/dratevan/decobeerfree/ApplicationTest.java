/*
 * Checks that the Robolectric application is this package's Application with ACRA configured, and
 * that a silent report made through ErrorHelper carries the expected fields and custom data.
 */
package com.dratevan.decobeerfree;

import static org.acra.ReportField.*;
import static org.junit.Assert.*;

import java.util.concurrent.*;

import org.acra.ACRA;
import org.acra.collector.CrashReportData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import com.dratevan.base.helpers.ErrorHelper;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

	@Test
	public void startsWithCrashReporting() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
		assertEquals("YOUR_FORM_KEY", ACRA.getConfig().formKey());
	}

	@Test
	public void reportCarriesListedFieldsAndCustomData() throws Exception {
		BlockingQueue<CrashReportData> reports = new LinkedBlockingQueue<CrashReportData>();
		// A sender that queues each report lets the test wait for the report, which is sent
		// asynchronously.
		ACRA.getErrorReporter().setReportSender(reports::add);
		ErrorHelper.data("k", "v");
		ErrorHelper.logErrorWithReport("failed", java.util.Map.of("c", "d"), new IllegalStateException("boom"));

		// Waits up to 30 seconds; on timeout the report is null and the next line fails.
		CrashReportData report = reports.poll(30, TimeUnit.SECONDS);
		assertEquals("true", report.get(IS_SILENT));
		assertTrue(report.containsKey(INSTALLATION_ID) && report.containsKey(SETTINGS_SECURE));
		assertFalse(report.containsKey(LOGCAT) || report.containsKey(BUILD));
		// Expects the per-call entry and the one from ErrorHelper.data on consecutive lines, c
		// before k.
		assertTrue(report.get(CUSTOM_DATA).contains("c = d\nk = v"));
		assertTrue(report.get(STACK_TRACE).contains("IllegalStateException: boom"));
	}

}
