/*
 * Pairs a topic with its Message as the item carried on BaseDataProviderImpl's subject, where
 * subscriptions filter by getTopic.
 */
package com.melnofen.android.appkit.dataprovider;

public final class Event {

    public static final Event EMPTY_EVENT = new Event(null, null);

    public String topic;
    public Message message;

    public Event(final String topic, final Message message) {
        this.topic = topic;
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public String getTopic() {
        return topic;
    }
}
