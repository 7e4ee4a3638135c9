package data;

import my.planner.export.model.ExportData;

/**
 * Stores the contents of a read export.
 */
public interface DataImporter {

    void importData(ExportData data);

}
