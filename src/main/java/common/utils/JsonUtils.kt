/*
 * Wraps one lazily built Jackson ObjectMapper behind a singleton, and all reads and writes share
 * it. fromJson and readValue do the same thing, and Jackson's exceptions on bad JSON pass through
 * to the caller.
 */
package common.utils

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature

/**
 * One shared Jackson ObjectMapper that ignores unknown properties and serialises empty beans.
 */
class JsonUtils private constructor() {

    private val mapper: ObjectMapper = ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)

    fun toJson(obj: Any?): String {
        return mapper.writeValueAsString(obj)
    }

    fun <T> fromJson(json: String?, typeReference: TypeReference<T>): T? {
        return mapper.readValue(json, typeReference)
    }

    fun <T> readValue(json: String?, typeReference: TypeReference<T>): T? {
        return fromJson(json, typeReference)
    }

    fun readTree(json: String?): JsonNode? {
        // A null input gives null instead of reaching Jackson.
        return if (json == null) null else mapper.readTree(json)
    }

    companion object {
        /**
         * Built on first access by the thread-safe lazy delegate, so the mapper is configured
         * once.
         */
        private val sInstance: JsonUtils by lazy { JsonUtils() }

        @JvmStatic
        fun getInstance(): JsonUtils? = sInstance
    }
}
