/*
 * Checks that GsonTypeAdapterFactory makes parsing tolerant: a field whose JSON type does not
 * match its Java type is left at its default, while the other fields of the same object are still
 * read.
 */
package com.gallevan.xh.lib_net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gallevan.xh.lib_net.api.BaseResultQly;
import com.gallevan.xh.lib_net.api.GsonTypeAdapterFactory;
import com.gallevan.xh.lib_net.data.CheckEditionData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import org.junit.Test;

public class GsonTypeAdapterFactoryTest {
    /**
     * Only this factory is registered, so any tolerance the test sees comes from it.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();

    @Test
    public void aWronglyTypedFieldBecomesNullAndTheRestIsRead() {
        BaseResultQly<CheckEditionData> result = gson.fromJson(
                "{\"code\":200,\"msg\":\"ok\",\"data\":{\"andriodState\":\"1.0\",\"colorStatus\":\"grey\",\"andriodLink\":{\"url\":\"x\"}}}",
                new TypeToken<BaseResultQly<CheckEditionData>>() {}.getType());
        assertEquals(200, result.getCode());
        assertEquals("1.0", result.getData().getAndriodState());
        // andriodLink arrives as a JSON object and reads as null; colorStatus arrives as the
        // string grey and reads as 0, the int default.
        assertNull(result.getData().getAndriodLink());
        assertEquals(0, result.getData().getColorStatus());
    }
}
