// Stand-in for Firebase Messaging's TopicOperation: a subscribe ("S") or unsubscribe change to a topic.
package topics;

public final class TopicChange {
    public final String serialized;

    public TopicChange(String operation, String topic) {
        this.serialized = operation + "!" + topic;
    }
}
