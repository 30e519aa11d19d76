// Stand-in for the crash reporter's serializer (the Sentry internal shrunk into this package; not served under this name): writes a payload's fields as JSON.
package reporting;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

public class Serializer {
    private final Gson gson = new Gson();

    public void serialize(Payload payload, Writer writer) throws IOException {
        gson.toJson(payload, writer);
        writer.flush();
    }
}
