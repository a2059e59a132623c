/*
 * Wraps a Kafka producer that sends string messages to one fixed topic, using string serializers
 * for both key and value.
 */
package base.productor;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;

import java.util.Properties;

public class Sender {

    private final KafkaProducer<String, String> producer;
    private final String topic;

    public Sender(Properties properties, String topic) {
        producer = new KafkaProducer<>(properties, new StringSerializer(), new StringSerializer());
        this.topic = topic;
    }

    public void send(String message) {
        // The record has no key, so the producer's partitioner chooses the partition, and the call
        // does not wait for delivery.
        producer.send(new ProducerRecord<>(topic, message));
    }

}
