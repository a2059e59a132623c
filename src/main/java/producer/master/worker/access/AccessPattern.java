/*
 * Forwards a log line to Main's static sender only when the whole line matches the compiled
 * regular expression.
 */
package producer.master.worker.access;

import base.productor.LogPattern;

import java.util.regex.Pattern;

public class AccessPattern implements LogPattern {

    private final Pattern pattern;

    public AccessPattern(String format) {
        pattern = Pattern.compile(format);
    }

    @Override
    public void deal(String line) {
        // matches needs the entire line to fit the pattern; a hit on only part of the line is not
        // enough.
        if (pattern.matcher(line).matches()) {
            Main.sender.send(line);
        }
    }

}
