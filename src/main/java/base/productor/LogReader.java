/*
 * Tracks a file and a byte window over it. adjust4begin covers the whole current file, and each
 * later adjust moves the window to cover only the bytes appended since the previous end.
 */
package base.productor;

import java.io.File;
import java.io.FileNotFoundException;

public class LogReader {

    public File file;
    public long begin;
    public long end;

    public LogReader(String dir, String filename) {
        file = new File(dir, filename);
    }

    public void checkFile() throws FileNotFoundException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
    }

    public void adjust4begin() {
        begin = 0;
        end = file.length();
    }

    public void adjust() {
        // Order matters here: begin must take the old end before end is refreshed, or the window
        // would always be empty.
        begin = end;
        end = file.length();
    }

}
