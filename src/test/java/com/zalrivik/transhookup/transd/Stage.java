package com.zalrivik.transhookup.transd;

import standin.ApiServer;
import standin.ChatServer;

/** Starts the stand-in servers on loopback and points the app's settings at them. */
public final class Stage {
    public static void up() {
        String host = "127.0.0.1";
        int api = ApiServer.start(0);
        int chat = ChatServer.start(0);
        System.setProperty("transd.api.url", "http://" + host + ":" + api + ApiServer.PREFIX);
        System.setProperty("transd.media.url", "http://" + host + ":" + api + ApiServer.MEDIA);
        System.setProperty("transd.geocode.url", "http://" + host + ":" + api + "/reverse");
        System.setProperty("transd.chat.host", host);
        System.setProperty("transd.chat.port", Integer.toString(chat));
        System.setProperty("transd.chat.domain", "im-server.example");
    }
}
