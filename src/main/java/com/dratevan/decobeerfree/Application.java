/*
 * Application class for this package that adds only ACRA crash-report configuration to the base
 * application.
 */
package com.dratevan.decobeerfree;

import com.dratevan.base.BaseApplication;

import org.acra.ReportField;
import org.acra.annotation.ReportsCrashes;

/**
 * Reports include only this process's logcat lines and use a 10-second socket timeout. They carry
 * just the listed fields, among them the custom data stored through ErrorHelper.data and the flag
 * marking silent reports.
 */
@ReportsCrashes (
	formKey = "YOUR_FORM_KEY",
	logcatFilterByPid = true,
	socketTimeout = 10000,
	customReportContent = {
		ReportField.REPORT_ID,
		ReportField.APP_VERSION_CODE,
		ReportField.APP_VERSION_NAME,
		ReportField.PACKAGE_NAME,
        ReportField.PHONE_MODEL,
        ReportField.PRODUCT,
        ReportField.ANDROID_VERSION,
        ReportField.TOTAL_MEM_SIZE,
        ReportField.AVAILABLE_MEM_SIZE,
        ReportField.CUSTOM_DATA,
        ReportField.IS_SILENT,
        ReportField.STACK_TRACE, 
		ReportField.CRASH_CONFIGURATION,
		ReportField.DISPLAY,
		ReportField.DUMPSYS_MEMINFO,
		ReportField.DEVICE_ID,
		ReportField.INSTALLATION_ID,
		ReportField.DEVICE_FEATURES,
		ReportField.ENVIRONMENT,
		ReportField.SETTINGS_SECURE })
public class Application extends BaseApplication {
}
