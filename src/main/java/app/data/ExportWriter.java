/*
 * Contract for serialising an ExportData snapshot to a character stream, with I/O failures passed
 * on to the caller.
 */
package app.data;

import java.io.IOException;
import java.io.Writer;

import my.planner.export.model.ExportData;

public interface ExportWriter {

	void write(ExportData exp, Writer out) throws IOException;

}
