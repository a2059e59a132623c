/*
 * Callback that receives each decoded log line a worker reads.
 */
package base.productor;

public interface LogPattern {

    void deal(String line);

}
