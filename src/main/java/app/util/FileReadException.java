/*
 * Checked exception that carries only a message.
 */
package app.util;

public final class FileReadException extends Exception {
    public FileReadException(String message) {
        super(message);
    }
}
