package com.evrovan.media.odomamedia.models;

/**
 * Base of every row in a chat's list: messages (ChatNachrichtBasisklasse) and the rows between
 * them such as date banners. The list adapters tell the kinds apart with instanceof.
 */
public class ChatBasisklasse {

    /**
     * This stays without arguments so that subclasses can keep the no-argument constructor the
     * database mapping needs.
     */
    public ChatBasisklasse() {
    }
}
