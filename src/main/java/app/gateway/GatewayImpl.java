/*
 * Implements Gateway by turning each call into BridgeMessage objects sent through the
 * MessageBridge. No results come back synchronously: register and list always return empty arrays.
 */
package app.gateway;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import app.bridge.BridgeMessage;
import app.bridge.MessageBridge;

public final class GatewayImpl implements Gateway {
    public final MessageBridge bridge;

    public GatewayImpl(MessageBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public String[] register(@NonNull String[] ids) {
        // Register sends two messages for the same ids, in this order, with different leading and
        // trailing arguments.
        bridge.send(BridgeMessage.create(3, null, ids, 0));
        bridge.send(BridgeMessage.create(1, null, ids, 1));
        return new String[0];
    }

    @Override
    public String[] list() {
        bridge.send(BridgeMessage.create(2, null, null, 1));
        return new String[0];
    }

    @Override
    public void save(JsonObject data) {
        // The JSON is sent as its string form in the message's text slot.
        bridge.send(BridgeMessage.create(0, data.toString(), null, 1));
    }

    @Override
    public void ignore(String[] ids) {
        // Intentionally does nothing.
    }
}
