package app.gateway;

import com.google.gson.JsonObject;

/**
 * Registers, lists, saves and ignores entries by id.
 */
public interface Gateway {

    /**
     * Ids go in and come out as plain String arrays throughout.
     */
    String[] register(String[] ids);

    String[] list();

    void save(JsonObject data);

    void ignore(String[] ids);
}
