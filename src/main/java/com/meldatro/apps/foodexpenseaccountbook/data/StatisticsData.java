/*
 * Holds a list of ExpenseItem notes that is written to JSON under "notes" by the shared JsonUtils
 * instance. Unknown properties are ignored on read, and a null list is left out of the JSON.
 */
package com.meldatro.apps.foodexpenseaccountbook.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import common.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.ExpenseItem;

// 세부내역 데이터 //
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class StatisticsData implements Serializable, Cloneable  {

    @JsonProperty("notes")
    private List<ExpenseItem> notes = new ArrayList<>();

    public StatisticsData() {
        notes = new ArrayList<>();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so a clone shares the same notes list with the original.
        return super.clone();
    }
    public final String toJsonString() {
        JsonUtils jsonUtils = JsonUtils.Companion.getInstance();
        return jsonUtils.toJson(this);
    }

    public final List<ExpenseItem> getNotes() {
        return this.notes;
    }

    public final void setNotes(List<ExpenseItem> notes) {
        // Stores the given list reference as is. Passing null makes toJsonString omit "notes"
        // because of NON_NULL.
        this.notes = notes;
    }

    @Override
    public String toString() {
        return "StatisticsData(notes=" + this.notes + ")";
    }

}
