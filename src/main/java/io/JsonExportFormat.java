package io;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import app.data.ExportWriter;
import my.planner.export.model.ExportData;

/**
 * Writes and reads an export as JSON with Gson.
 */
public class JsonExportFormat implements ExportWriter, ExportReader {

    private final Gson gson = new Gson();

    /**
     * Flushes the writer but leaves it open.
     */
    @Override
    public void write(ExportData exp, Writer out) throws IOException {
        gson.toJson(exp, out);
        out.flush();
    }

    /**
     * Throws when the text is not JSON (JsonParseException) or holds no export lists.
     */
    @Override
    public ExportData read(Reader in) throws IOException {
        ExportData data = gson.fromJson(in, ExportData.class);
        if (data == null || data.getTaskCategories() == null || data.getTasks() == null
                || data.getHours() == null) {
            throw new IOException("not an export");
        }
        return data;
    }
}
