/*
 * Loads the properties from an XML file in the format Properties.loadFromXML reads, and exposes
 * them.
 */
package base.productor;

import java.io.FileInputStream;
import java.util.Properties;

public class WorkerConfig {

    private final Properties properties = new Properties();

    public WorkerConfig(String path) throws Exception {
        // Any read or parse error is thrown out of the constructor.
        properties.loadFromXML(new FileInputStream(path));
    }

    public Properties getProperties() {
        return properties;
    }

}
