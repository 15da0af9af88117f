package com.ixreren.contractor.jchat.application;

/**
 * State of the chat part: registerOrLogin is odd while the app signs in to chat (rather than registering).
 */
public class JGApplication {
    public static int registerOrLogin = 1;
}
