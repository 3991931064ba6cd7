/*
 * Serializable, cloneable object with no fields of its own, written to JSON by the shared
 * JsonUtils instance. Unknown properties are ignored on read, and null ones are skipped.
 */
package com.meldatro.apps.foodexpenseaccountbook.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import common.utils.JsonUtils;

import java.io.Serializable;

// 계산 데이터 //
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class CalculationData implements Serializable, Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    public final String toJsonString() {
        JsonUtils jsonUtils = JsonUtils.Companion.getInstance();
        return jsonUtils.toJson(this);
    }
}
