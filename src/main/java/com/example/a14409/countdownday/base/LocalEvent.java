package com.example.a14409.countdownday.base;

import com.google.common.eventbus.EventBus;

/**
 * The app-wide bus that tells open screens the background or theme changed ("change").
 */
public class LocalEvent {
    public static final EventBus theme = new EventBus("theme");
}
