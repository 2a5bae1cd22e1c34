package com.example.a14409.countdownday.entity;

/**
 * A message posted on greenrobot's EventBus; subscribers switch on its text.
 */
public class EventMessage {
    private final String message;

    public EventMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
