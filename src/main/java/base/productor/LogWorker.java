/*
 * Reads the lines in a byte range of a file and hands each one to a LogPattern. Before handing it
 * on, each line is decoded again as UTF-8. All four setters must be called before run, because run
 * uses every field.
 */
package base.productor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class LogWorker implements Runnable {

    private long beginPoint;
    private long endPoint;
    private File file;
    private LogPattern pattern;

    public void setBeginPoint(long beginPoint) {
        this.beginPoint = beginPoint;
    }

    public void setEndPoint(long endPoint) {
        this.endPoint = endPoint;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setPattern(LogPattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public void run() {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(beginPoint);
            String line;
            // The bound is checked before each read, so a line that starts before endPoint is read
            // in full even if it runs past endPoint. Reading also stops at the end of the file.
            while (raf.getFilePointer() < endPoint && (line = raf.readLine()) != null) {
                // readLine reads each byte as one char; decode the bytes again as UTF-8
                pattern.deal(new String(line.getBytes(ISO_8859_1), UTF_8));
            }
        } catch (IOException e) {
            // An IO failure ends this run after printing the trace; lines already delivered are
            // not taken back.
            e.printStackTrace();
        }
    }

}
