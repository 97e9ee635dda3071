/*
 * The bytes of several EMF+ records, read one after another.
 */
package app.core;

/**
 * A run of EMF+ records (for example the data of EMF comment records).
 */
public class RecordStream extends BinaryReader {

    public RecordStream(byte[] data) {
        super(data);
    }
}
