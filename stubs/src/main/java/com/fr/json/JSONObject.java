// Stand-in for the host platform's JSONObject: org.json's object with a factory.
package com.fr.json;

public class JSONObject extends org.json.JSONObject {
    public static JSONObject create() {
        return new JSONObject();
    }
}
