package com.ixreren.contractor.jchat.entity;

/**
 * What a chat Event is about.
 */
public enum EventType {
    createConversation
}
