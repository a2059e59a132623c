/*
 * Forwards a log line to Main's static sender when the compiled regular expression occurs anywhere
 * in the line.
 */
package producer.master.worker.error;

import base.productor.LogPattern;

import java.util.regex.Pattern;

public class ErrorPattern implements LogPattern {

    private final Pattern pattern;

    public ErrorPattern(String format) {
        pattern = Pattern.compile(format);
    }

    @Override
    public void deal(String line) {
        // find accepts a match anywhere in the line, so extra text around the match does not
        // matter.
        if (pattern.matcher(line).find()) {
            Main.sender.send(line);
        }
    }

}
