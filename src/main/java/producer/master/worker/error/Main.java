/*
 * Follows the same cycle as the access worker but parses lines with an ErrorPattern. init fills
 * the static properties, sender and sleeptime from the configFile environment variable and
 * etc/producer.xml under the working directory. main then waits once, calls adjust4begin, and
 * repeats run, sleep and adjust on one LogReader until an interrupt ends it.
 */
package producer.master.worker.error;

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
                // The ErrorPattern is rebuilt on every pass from the same format property.
                worker.setPattern(new ErrorPattern(properties.getProperty("format")));
                worker.run();

                Thread.sleep(sleeptime);

                logReader.adjust();
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public static void init() throws Exception {
        String strworkspace = System.getProperty("user.dir") + "/";

        // If configFile is unset, getenv returns null and the path ends in the text "null".
        String strConfigFile = strworkspace + System.getenv("configFile");
        String strConf4Producor = strworkspace + "etc/producer.xml";

        WorkerConfig config = new WorkerConfig(strConfigFile);
        properties = config.getProperties();

        sender = new Sender(new WorkerConfig(strConf4Producor).getProperties(), properties.getProperty("topic"));

        sleeptime = Integer.valueOf(properties.getProperty("sleeptime"));
    }

}
