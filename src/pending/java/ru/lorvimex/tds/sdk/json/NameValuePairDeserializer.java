/*
 * Builds a NameValuePair from the node the parser's codec yields: if that node is a p_2, the key
 * of its last entry becomes the name and that entry's converted value becomes the value.
 */
package ru.lorvimex.tds.sdk.json;

import h7.p_2;

import java.io.IOException;
import java.util.Map;

import n6.o_2;

import ru.lorvimex.tds.sdk.model.NameValuePair;

import u6.i_2;
import u6.j_2;

/**
 * Custom Jackson deserializer class to parse NameValuePair values
 */
public class NameValuePairDeserializer extends i_2<NameValuePair> {

    @Override
    public NameValuePair deserialize(n6.f_2 jp, u6.f_2 ctxt) throws IOException {

        n6.i_2 codec = jp.q();
        // Without a codec no node can be read, so this fails fast with IllegalStateException
        // rather than returning null.
        if (codec == null) {
            throw new IllegalStateException("No ObjectCodec defined for parser, needed for deserialization");
        }

        o_2 node = codec.a(jp);
        j_2 jsonNode = (j_2) node;

        // An empty p_2, or a node of any other type, leaves this null, and null is returned.
        NameValuePair nameValuePair = null;
        if (jsonNode instanceof p_2) {
            p_2 objectNode = (p_2) node;

            // The last field of the object becomes the name/value pair
            for (Map.Entry<String, j_2> field : objectNode.c.entrySet()) {
                nameValuePair = new NameValuePair(field.getKey(), field.getValue().e());
            }
        }

        return nameValuePair;
    }
}
