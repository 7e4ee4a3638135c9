package io;

import java.io.IOException;
import java.io.Reader;

import my.planner.export.model.ExportData;

/**
 * Reads an export written by the matching ExportWriter; fails on anything else.
 */
public interface ExportReader {

    ExportData read(Reader in) throws IOException;

}
