/*
 * Runnable that exports data to a content URI. It opens the URI for writing, builds the
 * ExportData, writes it through the ExportWriter, and then calls the callback with true. Any
 * exception on the way is reported to ErrorReporter and the callback gets false instead. Once the
 * descriptor has been opened, the finally block closes it on both paths.
 */
package app.planner.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileWriter;

import app.data.ExportDataBuilder;
import app.data.ExportWriter;
import app.attrs.ErrorReporter;
import my.planner.export.model.ExportData;

public class ExportTask implements Runnable {
    private ExportWriter writer;
    private ExportDataBuilder dataSource;
    private ResultCallback callback;
    private Uri uri;
    private Context context;

    public ExportTask(ExportDataBuilder dataSource, ExportWriter writer, Uri uri, ResultCallback callback, Context context) {
        this.dataSource = dataSource;
        this.writer = writer;
        this.context = context;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        ParcelFileDescriptor pfd = null;
        try {
            // Opening comes before building, so a URI that cannot be opened fails before any
            // export data is gathered.
            pfd = this.context.getContentResolver().openFileDescriptor(uri, "w");

            ExportData data = this.dataSource.build();

            // The writer wraps the raw descriptor. Closing pfd in finally releases that
            // descriptor.
            FileWriter out = new FileWriter(pfd.getFileDescriptor());

            writer.write(data, out);

            // The callback runs on whatever thread executes run.
            callback.onResult(true);

        } catch (Exception e) {
            ErrorReporter.getInstance().report(context,"export",true,e);
            callback.onResult(false);
        }
        finally {
            if (pfd != null) {
                try {
                    pfd.close();
                }
                catch (Exception e) {
                    // A close failure is only reported, because the callback has already received
                    // its result.
                    ErrorReporter.getInstance().report(context, "closing file descr", true, e);
                }
            }
        }
    }
}
