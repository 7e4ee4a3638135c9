/*
 * Runnable that imports data from a content URI. It opens the URI for reading and refuses files
 * that are too large. It parses the contents with an ExportReader and passes the resulting
 * ExportData to the DataImporter. The callback gets true after a complete import. It gets false
 * for an oversized file or any exception, and exceptions are also reported to ErrorReporter. The
 * finally block closes the descriptor whenever it was opened.
 */
package app.planner.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileReader;

import data.DataImporter;
import io.ExportReader;
import app.attrs.ErrorReporter;
import my.planner.export.model.ExportData;

public class ImportTask implements Runnable {
    private DataImporter importer;
    private ExportReader reader;
    private ResultCallback callback;
    private Context context;
    private Uri uri;

    public ImportTask(DataImporter importer, ExportReader reader, ResultCallback callback, Uri uri, Context context) {
        this.importer = importer;
        this.reader = reader;
        this.callback = callback;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public void run() {
        ParcelFileDescriptor pfd = null;
        try {
            // Opened read-only. A missing or unreadable URI throws and lands in the catch block.
            pfd = context.getContentResolver().openFileDescriptor(uri, "r");
            // files larger than about 2 MB are refused
            if (pfd.getStatSize() > 2000000L) {
                // Signals failure without reporting an error. The finally block still closes the
                // descriptor after this return.
                callback.onResult(false);
                return;
            }

            // Parsing happens before any data is handed to the importer, so a parse failure
            // imports nothing.
            ExportData data = reader.read(new FileReader(pfd.getFileDescriptor()));

            // An exception thrown partway through importData leads to a false result. Whatever the
            // importer stored before the failure is not undone here.
            importer.importData(data);

            callback.onResult(true);

        } catch (Exception e) {
            ErrorReporter.getInstance().report(context,"import",true,e);
            callback.onResult(false);
        }
        finally {
            if (pfd != null) {
                try {
                    pfd.close();
                }
                catch (Exception ex) {
                    // A close failure is only reported; the result has already been sent.
                    ErrorReporter.getInstance().report(context, "closing file descr", true, ex);
                }
            }
        }
    }
}
