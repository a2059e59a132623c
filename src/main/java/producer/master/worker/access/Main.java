/*
 * Tails a log file and feeds the newly read range to a worker on a fixed interval. init loads the
 * worker properties, the producer settings and the sleep interval into static fields, so it has to
 * run first. main then builds a LogReader on the configured dir and filename, waits once, and
 * loops forever: each pass hands the reader's current begin, end and file to a fresh LogWorker
 * with an AccessPattern, sleeps, and lets the reader adjust.
 */
package producer.master.worker.access;

import base.productor.LogReader;
import base.productor.LogWorker;
import base.productor.Sender;
import base.productor.WorkerConfig;

import java.util.Properties;

public class Main {

    public static Sender sender;
    public static Properties properties;
    public static int sleeptime;

    public static void main(String[] args) throws Exception {
        init();

        LogReader logReader = new LogReader(properties.getProperty("dir"), properties.getProperty("filename"));
        logReader.checkFile();

        try {
            Thread.sleep(sleeptime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        logReader.adjust4begin();

        try {
            while (true) {     //循环，如果被中断则退出执行
                LogWorker worker = new LogWorker();
                worker.setBeginPoint(logReader.begin);
                worker.setEndPoint(logReader.end);
                worker.setFile(logReader.file);
                worker.setPattern(new AccessPattern(properties.getProperty("format")));
                // run() is called directly, so each pass finishes on this thread before the sleep
                // starts.
                worker.run();

                // An interrupt here throws out of the loop and ends main.
                Thread.sleep(sleeptime);

                logReader.adjust();
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public static void init() throws Exception {
        String strworkspace = System.getProperty("user.dir") + "/";

        String strConfigFile = strworkspace + System.getenv("configFile");
        String strConf4Producor = strworkspace + "etc/producer.xml";

        WorkerConfig config = new WorkerConfig(strConfigFile);
        properties = config.getProperties();

        sender = new Sender(new WorkerConfig(strConf4Producor).getProperties(), properties.getProperty("topic"));

        // The value is in milliseconds, as Thread.sleep expects, and a missing or non-numeric
        // value throws NumberFormatException.
        sleeptime = Integer.valueOf(properties.getProperty("sleeptime"));
    }

}
