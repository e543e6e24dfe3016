package com.gallevan.xh.lib_net.api

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson 解析异常容错处理
 */
class GsonTypeAdapterFactory : TypeAdapterFactory{
    /**
     * Every type gets wrapped, so a value that fails to parse becomes null instead of failing the
     * whole response.
     */
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T> {
        // The delegate lookup skips this factory, so the wrapper never wraps itself again.
        val adapter = gson?.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>(){
            override fun write(out: JsonWriter?, value: T) {
                 adapter?.write(out,value)
            }

            override fun read(jr: JsonReader): T? {
                var res : T? = null
                try {
                    res = adapter?.read(jr)
                }catch (throwable: Throwable){
                    // Moves the reader past the token where parsing stopped, so reading can go on
                    // with the next field.
                    consumeAll(jr)
                }
                return res
            }

            private fun consumeAll(jr: JsonReader) {
                if (jr.hasNext()) {
                    val token = jr.peek()
                    when {
                        token == JsonToken.STRING      -> {
                            jr.nextString()
                        }
                        token == JsonToken.BEGIN_ARRAY -> {
                            jr.beginArray()
                            consumeAll(jr)
                            jr.endArray()
                        }
                        token == JsonToken.BEGIN_OBJECT-> {
                            jr.beginObject()
                            consumeAll(jr)
                            jr.endObject()
                        }
                        token == JsonToken.END_ARRAY   -> {
                            jr.endArray()
                        }
                        token == JsonToken.END_OBJECT  -> {
                            jr.endObject()
                        }
                        token == JsonToken.NUMBER      -> {
                            // Numbers are read as strings, so values too large for long are still
                            // consumed.
                            jr.nextString()
                        }
                        token == JsonToken.BOOLEAN     -> {
                            jr.nextBoolean()
                        }
                        token == JsonToken.NAME        -> {
                            // A name is consumed together with the value that follows it.
                            jr.nextName()
                            consumeAll(jr)
                        }
                        token == JsonToken.NULL        -> {
                            jr.nextNull()
                        }
                    }
                }
            }

        }
    }
}
