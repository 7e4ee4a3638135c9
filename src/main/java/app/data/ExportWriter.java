package app.data;

import my.planner.export.model.ExportData;

/**
 * Receives a fully built ExportData, as produced by ExportDataBuilder.build.
 */
public interface ExportWriter {

	void write(ExportData exp);

}
