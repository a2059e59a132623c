/*
 * Runs each worker's Main against a log file that grows while it runs and checks which lines are
 * sent to Kafka. The test class also acts as a producer interceptor: onSend records every value
 * passed to it, so the assertion can read what was sent. run first writes the starting log text. A
 * helper thread then appends more text after one second and interrupts the test thread one second
 * later. run expects main to return after that interrupt.
 */
package producer.master.worker;

import org.apache.kafka.clients.producer.ProducerInterceptor;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.RecordMetadata;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class WorkerTest implements ProducerInterceptor<String, String> {

    /**
     * The list is static so that whatever interceptor instance the producer creates and the test
     * both use the same list.
     */
    static final List<String> sent = new ArrayList<>();

    public ProducerRecord<String, String> onSend(ProducerRecord<String, String> record) {
        sent.add(record.value());
        return record;
    }

    public void onAcknowledgement(RecordMetadata metadata, Exception exception) {
    }

    public void close() {
    }

    public void configure(Map<String, ?> configs) {
    }

    static List<String> run(Executable main, String before, String after) throws Throwable {
        System.setProperty("user.dir", "src/test/resources");
        Path log = Path.of("target/test.log");
        Files.writeString(log, before);
        // The list is cleared on every run because it is shared across tests.
        sent.clear();
        Thread test = Thread.currentThread();
        new Thread(() -> {
            try {
                Thread.sleep(1000);
                Files.writeString(log, after, StandardOpenOption.APPEND);
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            test.interrupt();
        }).start();
        main.execute();
        return sent;
    }

    @Test
    void accessSendsWholeMatches() throws Throwable {
        // "x [error]" is dropped because only part of it matches. The Chinese text arrives intact,
        // which checks the UTF-8 decoding in LogWorker.
        assertEquals(List.of("[error] 中文", "[error] b"),
                run(() -> producer.master.worker.access.Main.main(null), "[error] 中文\nx [error]\n", "[error] b\n"));
    }

    @Test
    void errorSendsLinesContainingFormat() throws Throwable {
        // "x [error] a" is sent because the format occurs inside it, while "ok" is dropped.
        assertEquals(List.of("x [error] a", "[error] b"),
                run(() -> producer.master.worker.error.Main.main(null), "x [error] a\nok\n", "[error] b\n"));
    }

}
