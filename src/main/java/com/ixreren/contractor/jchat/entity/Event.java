/*
 * Carries a chat event type and its conversation, and cannot be changed once built. The Builder
 * gathers both values before build creates the Event.
 */
package com.ixreren.contractor.jchat.entity;

import cn.jpush.im.android.api.model.Conversation;

/**
 * A chat event posted to the chat screens, built with Event.Builder.
 */
public class Event {
    private final EventType type;
    private final Conversation conversation;

    private Event(EventType type, Conversation conversation) {
        this.type = type;
        this.conversation = conversation;
    }

    public static class Builder {
        /**
         * Each setter returns the builder, so calls can be chained.
         */
        private EventType type;
        private Conversation conversation;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        /**
         * Fields never set stay null; build does no checking.
         */
        public Event build() {
            return new Event(type, conversation);
        }
    }
}
