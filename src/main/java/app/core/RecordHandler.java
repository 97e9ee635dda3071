/*
 * Base of handlers that apply the import record at an index to an ImportSession.
 */
package app.core;

import app.chart.ImportSession;

/**
 * Applies one kind of import record to an import session; code tells the handler families apart.
 */
public abstract class RecordHandler {
    public final int code;

    public RecordHandler(int code) {
        this.code = code;
    }

    public abstract void apply(ImportSession session, int index);
}
