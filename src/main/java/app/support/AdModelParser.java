package app.support;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.vungle.warren.VungleLogger;

import ads4.AdMarkup;
import ads4.BaseMarkup;
import ads4.ServerAdMarkup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class AdModelParser {

    /**
     * Transforms the ad model in string (extracted from Vungle's ad server response) into a
     * {@link BaseMarkup} class in memory
     *
     * @param adModelString the ad model json string by Vungle ad server
     * @return A {@link BaseMarkup} class that store all the ad model related data
     */
    @Nullable
    public static BaseMarkup parseAdModel(@Nullable String adModelString) {

        if (adModelString == null) {
            return null;
        }

        try {
            JsonElement root = JsonParser.parseString(adModelString);

            // Valid JSON that is not an object, such as an array or a number, yields null rather
            // than an error.
            if (!root.isJsonObject()) {
                return null;
            }

            JsonObject rootJsonObject = root.getAsJsonObject();
            // "version" picks the format. Version 1 is parsed from the raw string and version 2
            // from the parsed object. Any other version gives null.
            int version = root.getAsJsonObject().get("version").getAsInt();

            switch (version) {
                case 1:
                    return AdMarkup.fromJson2(adModelString);
                case 2:
                    return parseAdModelV2(rootJsonObject);
                default:
                    return null;
            }
        } catch (JsonSyntaxException e) {
            VungleLogger.c(AdModelParser.class.getName(),
                    "Encountered issue serializing models");
            return null;
        }
    }

    /**
     * Version 2 layout: "impression" is an array of strings, copied in order, and "adunit" is
     * base64 text holding gzip data that inflates to a JSON object.
     */
    public static ServerAdMarkup parseAdModelV2(JsonObject rootJsonObject) {

        // parsing process for ad model version 2
        // 1.base64 decode
        // 2.gzip decompression
        // 3.json.parse
        String adUnitCompressed = rootJsonObject.get("adunit").getAsString();

        JsonArray impJsonArr = rootJsonObject.get("impression")
                .getAsJsonArray();
        String[] impressions = new String[impJsonArr.size()];

        for (int i = 0; i < impJsonArr.size(); i++) {
            impressions[i] = impJsonArr.get(i).getAsString();
        }

        byte[] adUnitCompressedArr = Base64.decode(adUnitCompressed, Base64.DEFAULT);
        ByteArrayInputStream in;
        try {
            in = new ByteArrayInputStream(adUnitCompressedArr);
            // The stream is read through a 32-byte buffer. Each chunk's bytes are collected and
            // the whole is turned into text once the stream ends.
            GZIPInputStream gzip = new GZIPInputStream(in, 32);
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            int size = 32;
            int offset = 0;
            byte[] g = new byte[size];

            int len;
            // read returns -1 only at the end of the stream, and len can be below 32 on the last
            // chunk.
            while ((len = gzip.read(g)) != -1) {
                out.write(g, offset, len);
            }

            gzip.close();
            in.close();

            String s = out.toString();
            // The inflated text must be a JSON object to build the markup.
            JsonObject adUnit = JsonParser.parseString(s).getAsJsonObject();
            return new ServerAdMarkup(adUnit, impressions);
        } catch (IOException e) {
            VungleLogger.c(AdModelParser.class.getName(),
                    "Encountered issue serializing models");
            return null;
        }
    }
}
